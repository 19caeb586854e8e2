// Stand-in for the host platform's QueryHints: only the members this code base calls.
package gw.api.database;

import gw.entity.IEntityPropertyInfo;

public class QueryHints {
  public static QueryHint createOracleFullHint() {
    return new com.elnovio.pl.system.database.query.impl.OracleFullQueryHint();
  }

  public static QueryHint createOracleIndexFFSHint(IEntityPropertyInfo[] iEntityPropertyInfos) {
    return null;
  }

  public static QueryHint createOracleIndexHint(IEntityPropertyInfo[] iEntityPropertyInfos) {
    return null;
  }
}
