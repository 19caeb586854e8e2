package gw.api.lob.common;

import entity.DBTerritory;

import gw.api.database.ISelectQueryBuilder;
import gw.api.database.Relop;

import typekey.Jurisdiction;

/**
 * Static helpers that add conditions to the caller's query in place. Calling both narrows the
 * query by jurisdiction and by policy line.
 */
public class DBTerritoryQueryRestrictor {
  
  /**
   * Restrict a query for DBTerritory by Jurisdiction.
   *
   * @param query        The query to be restricted.
   * @param jurisdiction The Jurisdiction to filter by.
   */
  public static void restrictDBTerritoryQueryByJurisdiction(ISelectQueryBuilder<DBTerritory> query, Jurisdiction jurisdiction) {
    query.compare(DBTerritory.STATE_PROP.get(), Relop.Equals, jurisdiction);
  }

  /**
   * Restrict a query for DBTerritory by PolicyLinePatternCode.
   *
   * @param query The query to be restricted.
   * @param code  The code the PolicyLine pattern code must start with.
   */
  public static void restrictDBTerritoryQueryByPolicyLinePattern(ISelectQueryBuilder<DBTerritory> query, String code) {
    // A prefix match rather than equality, so one code selects every pattern code that begins with
    // it.
    query.startsWith(DBTerritory.POLICYLINEPATTERNCODE_PROP.get(), code, true);
  }
}
