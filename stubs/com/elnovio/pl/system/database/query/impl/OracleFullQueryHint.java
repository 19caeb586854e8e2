// Stand-in for the host platform's OracleFullQueryHint: only the members this code base calls.
package com.elnovio.pl.system.database.query.impl;

import entity.PolicyPeriod;
import gw.api.database.Table;

/** A request for a full scan of a table; the in-memory store scans every table anyway. */
public class OracleFullQueryHint extends gw.api.database.QueryHint {
  public void setTable(Table<PolicyPeriod> table) {
  }
}
