// Stand-in for the host platform's QuerySupport: only the members this code base calls.
package com.elnovio.pl.system.database;

public class QuerySupport {
  public int getMaxNumberOfBindVariables() {
    return 1000;
  }

  public String getSelectLimitedByRowCount(String query, int rowCount) {
    return query + " FETCH FIRST " + rowCount + " ROWS ONLY";
  }
}
