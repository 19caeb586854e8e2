// Stand-in for the host platform's CoreDateEnhancement: only the members this code base calls.
package gw.lang.enhancements;

import java.util.Calendar;
import java.util.Date;

public class CoreDateEnhancement {
  private static Date add(Date date, int field, int amount) {
    Calendar c = toCalendar(date);
    c.add(field, amount);
    return c.getTime();
  }

  public static Date addDays(Date date, int days) {
    return add(date, Calendar.DAY_OF_MONTH, days);
  }

  public static Date addSeconds(Date date, int seconds) {
    return add(date, Calendar.SECOND, seconds);
  }

  public static int getDayOfMonth(Date date) {
    return toCalendar(date).get(Calendar.DAY_OF_MONTH);
  }

  /** The month of the year, January being 1. */
  public static int getMonthOfYear(Date date) {
    return toCalendar(date).get(Calendar.MONTH) + 1;
  }

  public static Date getNow() {
    return new Date();
  }

  /** The start of the current day. */
  public static Date getToday() {
    Calendar c = toCalendar(new Date());
    c.set(Calendar.HOUR_OF_DAY, 0);
    c.set(Calendar.MINUTE, 0);
    c.set(Calendar.SECOND, 0);
    c.set(Calendar.MILLISECOND, 0);
    return c.getTime();
  }

  public static Calendar toCalendar(Date date) {
    Calendar c = Calendar.getInstance();
    c.setTime(date);
    return c;
  }
}
