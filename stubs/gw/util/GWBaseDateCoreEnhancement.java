// Stand-in for the host platform's GWBaseDateCoreEnhancement: only the members this code base calls.
package gw.util;

import java.util.Date;

public class GWBaseDateCoreEnhancement {
  public static Date createDateInstance(int i1, int i2, int i3) {
    return null;
  }

  public static int daysBetween(Date date1, Date date2) {
    return 0;
  }

  public static String format(Date date, String s) {
    return null;
  }

  public static Date getCurrentDate() {
    return null;
  }

  public static Integer getYearOfDate(Date date) {
    return null;
  }

  public static Date trimToMidnight(Date date) {
    return null;
  }
}
