// Stand-in for the host platform's DBSupport: only the members this code base calls.
package com.elnovio.pl.system.database;

import com.google.gdata.util.common.base.Pair;
import java.util.Date;
import java.util.List;

public class DBSupport {
  public String buildSearchedCaseExpression(List<Pair<String, String>> list, String s) {
    return null;
  }

  public boolean getDatePart(Object o, String s) {
    return false;
  }

  public QuerySupport getQuerySupport() {
    return new QuerySupport();
  }

  public String getSQLStringValue(Object o1, Object o2) {
    return null;
  }

  public String getTimestampExpressionSQL(Date date) {
    return null;
  }
}
