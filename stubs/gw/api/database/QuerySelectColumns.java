// Stand-in for the host platform's QuerySelectColumns: only the members this code base calls.
package gw.api.database;

public class QuerySelectColumns {
  public static IQuerySelectColumn path(Object o) {
    return null;
  }

  public static IQuerySelectColumn[] pathWithAlias(String s, Object o) {
    return null;
  }
}
