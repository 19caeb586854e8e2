// Stand-in for the host platform's IQuerySelectColumn: only the members this code base calls.
package gw.api.database;

public class IQuerySelectColumn {
  private final String _alias;
  private final Object _path;

  public IQuerySelectColumn(String alias, Object path) {
    _alias = alias;
    _path = path;
  }

  public String getAlias() {
    return _alias;
  }

  public Object getPath() {
    return _path;
  }
}
