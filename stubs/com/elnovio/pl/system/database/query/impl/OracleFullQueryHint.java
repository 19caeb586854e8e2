// Stand-in for the host platform's OracleFullQueryHint: only the members this code base calls.
package com.elnovio.pl.system.database.query.impl;

import entity.PolicyPeriod;
import gw.api.database.Table;

public class OracleFullQueryHint {
  public void setTable(Table<PolicyPeriod> table) {
  }
}
