// Stand-in for the host platform's DateUtil: only the members this code base calls.
package gw.api.util;

import java.util.Date;

public class DateUtil {
  public static Date addDays(Date date, int i) {
    return null;
  }

  public static Date addMonths(Date date, int i) {
    return null;
  }

  public static Date addSeconds(Date date, int i) {
    return null;
  }

  public static Date addYears(Date date, int i) {
    return null;
  }

  public static int compareIgnoreTime(Date date1, Date date2) {
    return 0;
  }

  public static Date createDateInstance(Object o, int i1, int i2) {
    return null;
  }

  public static Date currentDate() {
    return null;
  }

  public static int daysBetween(Date date1, Date date2) {
    return 0;
  }

  public static Date endOfDay(Date date) {
    return null;
  }

  public static int getDayOfMonth(Date date) {
    return 0;
  }

  public static Object getMonth(Date date) {
    return null;
  }

  public static int getYear(Date date) {
    return 0;
  }

  public static Date mergeDateAndTime(Date date1, Date date2) {
    return null;
  }

  public static Date trimToMidnight(Date date) {
    return null;
  }
}
