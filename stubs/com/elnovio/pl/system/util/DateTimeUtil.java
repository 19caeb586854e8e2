// Stand-in for the host platform's DateTimeUtil: only the members this code base calls.
package com.elnovio.pl.system.util;

import java.util.Calendar;
import java.util.Date;

public class DateTimeUtil {
  public static Date addDays(Date date, int i, boolean b) {
    Calendar c = newCalendar(date);
    c.add(Calendar.DAY_OF_MONTH, i);
    return c.getTime();
  }

  /** Whole days from the first date's day to the second's. */
  public static int getDifferenceInDays(Date date1, Date date2) {
    return (int) java.time.temporal.ChronoUnit.DAYS.between(
        trimToDay(date1).toInstant().atZone(java.time.ZoneId.systemDefault()).toLocalDate(),
        trimToDay(date2).toInstant().atZone(java.time.ZoneId.systemDefault()).toLocalDate());
  }

  public static Date getEarlierOfTwoDates(Date date1, Date date2) {
    return date1 == null ? date2 : date2 == null || !date2.before(date1) ? date1 : date2;
  }

  public static Date getLaterOfTwoDates(Date date1, Date date2) {
    return date1 == null ? date2 : date2 == null || !date2.after(date1) ? date1 : date2;
  }

  /** The server clock's time. */
  public static Date getNow() {
    return com.elnovio.pl.system.dependency.PLDependencies.getSystemClock().getDateTime();
  }

  /** The server clock's date, at the start of the day. */
  public static Date getTodaysDate() {
    return trimToDay(getNow());
  }

  /** True where date3 falls in [date1, date2): a null start or end leaves that side open. */
  public static boolean isWithinPeriod(Date date1, Date date2, Date date3) {
    return date3 != null && (date1 == null || !date3.before(date1)) && (date2 == null || date3.before(date2));
  }

  public static Calendar newCalendar(Date date) {
    Calendar c = Calendar.getInstance();
    c.setTime(date);
    return c;
  }

  /** The first date's day at the second date's time of day. */
  public static Date setHourMinuteSecondFromDate(Date date1, Date date2) {
    Calendar day = newCalendar(date1);
    Calendar time = newCalendar(date2);
    for (int field : new int[] {Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND}) {
      day.set(field, time.get(field));
    }
    return day.getTime();
  }

  /** The start of the date's day. */
  public static Date trimToDay(Date date) {
    return date == null ? null : gw.api.util.DateUtil.trimToMidnight(date);
  }
}
