// Stand-in for the host platform's DBDateRange: only the members this code base calls.
package gw.api.database;

import java.util.Date;

public class DBDateRange extends Relop {
  public DBDateRange(Date date1, Date date2, boolean b) {
  }

  public Object getBeginDate() {
    return null;
  }

  public Object getEndDate() {
    return null;
  }

  public boolean isAllTime() {
    return false;
  }

  public boolean isLowerBounded() {
    return false;
  }

  public boolean isUpperBounded() {
    return false;
  }
}
