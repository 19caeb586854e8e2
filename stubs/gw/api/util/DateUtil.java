// Stand-in for the host platform's DateUtil: only the members this code base calls.
package gw.api.util;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
  public static Date addDays(Date date, int i) {
    Calendar c = Calendar.getInstance();
    c.setTime(date);
    c.add(Calendar.DAY_OF_MONTH, i);
    return c.getTime();
  }

  public static Date addMonths(Date date, int i) {
    return add(date, Calendar.MONTH, i);
  }

  public static Date addSeconds(Date date, int i) {
    return add(date, Calendar.SECOND, i);
  }

  public static Date addYears(Date date, int i) {
    return add(date, Calendar.YEAR, i);
  }

  private static Date add(Date date, int field, int amount) {
    Calendar c = Calendar.getInstance();
    c.setTime(date);
    c.add(field, amount);
    return c.getTime();
  }

  /**
   * Compares the calendar days of the dates, ignoring the time of day.
   */
  public static int compareIgnoreTime(Date date1, Date date2) {
    return trimToMidnight(date1).compareTo(trimToMidnight(date2));
  }

  /** The date of the month (1 to 12), day and year. */
  public static Date createDateInstance(Object o, int i1, int i2) {
    return gw.util.GWBaseDateCoreEnhancement.createDateInstance(((Number) o).intValue(), i1, i2);
  }

  /** Now, by the server's clock. */
  public static Date currentDate() {
    return com.elnovio.pl.system.dependency.PLDependencies.getSystemClock().getDateTime();
  }

  /**
   * The number of calendar days from the first date to the second (negative when the second comes
   * first), ignoring the time of day.
   */
  public static int daysBetween(Date date1, Date date2) {
    LocalDate d1 = trimToMidnight(date1).toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    LocalDate d2 = trimToMidnight(date2).toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    return (int) ChronoUnit.DAYS.between(d1, d2);
  }

  /** The last millisecond of the date's day. */
  public static Date endOfDay(Date date) {
    return new Date(addDays(trimToMidnight(date), 1).getTime() - 1);
  }

  public static int getDayOfMonth(Date date) {
    Calendar c = Calendar.getInstance();
    c.setTime(date);
    return c.get(Calendar.DAY_OF_MONTH);
  }

  /** The month of the date, 1 to 12. */
  public static Object getMonth(Date date) {
    Calendar c = Calendar.getInstance();
    c.setTime(date);
    return c.get(Calendar.MONTH) + 1;
  }

  public static int getYear(Date date) {
    Calendar c = Calendar.getInstance();
    c.setTime(date);
    return c.get(Calendar.YEAR);
  }

  /**
   * The day of date1 at the time of day of date2.
   */
  public static Date mergeDateAndTime(Date date1, Date date2) {
    Calendar time = Calendar.getInstance();
    time.setTime(date2);
    Calendar c = Calendar.getInstance();
    c.setTime(date1);
    for (int field : new int[] {Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND}) {
      c.set(field, time.get(field));
    }
    return c.getTime();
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
