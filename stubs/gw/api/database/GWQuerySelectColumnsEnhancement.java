// Stand-in for the host platform's GWQuerySelectColumnsEnhancement: only the members this code base calls.
package gw.api.database;

public class GWQuerySelectColumnsEnhancement {
  public static IQuerySelectColumn path(Object path) {
    return QuerySelectColumns.path(path);
  }
}
