// Stand-in for the host platform's DBFunction: only the members this code base calls.
package gw.api.database;

public class DBFunction {
  public static Object Count(Object o) {
    return null;
  }

  public static Object Max(ColumnRef columnRef) {
    return null;
  }
}
