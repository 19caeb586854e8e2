// Stand-in for the host platform's DBFunction: only the members this code base calls.
package gw.api.database;

public class DBFunction {
  private final String _function;
  private final Object _column;

  private DBFunction(String function, Object column) {
    _function = function;
    _column = column;
  }

  public static DBFunction Count(Object column) {
    return new DBFunction("Count", column);
  }

  public static DBFunction Max(ColumnRef columnRef) {
    return new DBFunction("Max", columnRef);
  }

  String getFunction() {
    return _function;
  }

  Object getColumn() {
    return _column;
  }
}
