// Stand-in for the host platform's GWBaseDateCoreEnhancement: only the members this code base calls.
package gw.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class GWBaseDateCoreEnhancement {
  /** The start of the given day; the month counts from 1. */
  public static Date createDateInstance(int month, int day, int year) {
    Calendar c = Calendar.getInstance();
    c.clear();
    c.set(year, month - 1, day);
    return c.getTime();
  }

  public static int daysBetween(Date date1, Date date2) {
    return gw.api.util.DateUtil.daysBetween(date1, date2);
  }

  /** Formats by a style name (short, medium, long, full) or else by a date pattern. */
  public static String format(Date date, String format) {
    switch (format) {
      case "short": return DateFormat.getDateInstance(DateFormat.SHORT).format(date);
      case "medium": return DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
      case "long": return DateFormat.getDateInstance(DateFormat.LONG).format(date);
      case "full": return DateFormat.getDateInstance(DateFormat.FULL).format(date);
      default: return new SimpleDateFormat(format).format(date);
    }
  }

  public static Date getCurrentDate() {
    return new Date();
  }

  public static Integer getYearOfDate(Date date) {
    Calendar c = Calendar.getInstance();
    c.setTime(date);
    return c.get(Calendar.YEAR);
  }

  public static Date trimToMidnight(Date date) {
    Calendar c = Calendar.getInstance();
    c.setTime(date);
    c.set(Calendar.HOUR_OF_DAY, 0);
    c.set(Calendar.MINUTE, 0);
    c.set(Calendar.SECOND, 0);
    c.set(Calendar.MILLISECOND, 0);
    return c.getTime();
  }
}
