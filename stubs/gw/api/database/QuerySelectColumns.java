// Stand-in for the host platform's QuerySelectColumns: only the members this code base calls.
package gw.api.database;

import com.elnovio.pl.system.bundle.BeanStore;

public class QuerySelectColumns {
  public static IQuerySelectColumn path(Object path) {
    return new IQuerySelectColumn(BeanStore.nameOf(path), path);
  }

  public static IQuerySelectColumn pathWithAlias(String alias, Object path) {
    return new IQuerySelectColumn(alias, path);
  }
}
