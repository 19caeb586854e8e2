// Stand-in for the host platform's DBSupport: only the members this code base calls.
// A plain ANSI SQL dialect: the program's SQL text is built with it; the stand-in runs no SQL.
package com.elnovio.pl.system.database;

import com.google.gdata.util.common.base.Pair;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DBSupport {
  /** CASE WHEN w1 THEN t1 ... ELSE e END. */
  public String buildSearchedCaseExpression(List<Pair<String, String>> list, String s) {
    StringBuilder sql = new StringBuilder("CASE");
    for (Pair<String, String> whenThen : list) {
      sql.append(" WHEN ").append(whenThen.getFirst()).append(" THEN ").append(whenThen.getSecond());
    }
    if (s != null) {
      sql.append(" ELSE ").append(s);
    }
    return sql.append(" END").toString();
  }

  /** EXTRACT(part FROM expression). */
  public String getDatePart(Object o, String s) {
    return "EXTRACT(" + o + " FROM " + s + ")";
  }

  public QuerySupport getQuerySupport() {
    return new QuerySupport();
  }

  /** The SQL literal of a value: a bit as 1 or 0, a number as it is, text quoted, a date as a timestamp. */
  public String getSQLStringValue(Object o1, Object o2) {
    if (o1 == null) {
      return "NULL";
    }
    if (o1 instanceof Boolean) {
      return (Boolean) o1 ? "1" : "0";
    }
    if (o1 instanceof Number) {
      return o1.toString();
    }
    if (o1 instanceof Date) {
      return getTimestampExpressionSQL((Date) o1);
    }
    return "'" + o1.toString().replace("'", "''") + "'";
  }

  /** TIMESTAMP 'yyyy-MM-dd HH:mm:ss.SSS'. */
  public String getTimestampExpressionSQL(Date date) {
    return "TIMESTAMP '" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(date) + "'";
  }
}
