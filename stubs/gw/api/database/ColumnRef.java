// Stand-in for the host platform's ColumnRef: only the members this code base calls.
package gw.api.database;

public class ColumnRef {
  private final Object _column;

  public ColumnRef(Object column) {
    _column = column;
  }

  public Object getColumn() {
    return _column;
  }

  @Override
  public String toString() {
    return com.elnovio.pl.system.bundle.BeanStore.nameOf(_column);
  }
}
