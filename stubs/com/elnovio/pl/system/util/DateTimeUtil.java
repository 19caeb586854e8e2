// Stand-in for the host platform's DateTimeUtil: only the members this code base calls.
package com.elnovio.pl.system.util;

import java.util.Calendar;
import java.util.Date;

public class DateTimeUtil {
  public static Date addDays(Date date, int i, boolean b) {
    return null;
  }

  public static int getDifferenceInDays(Date date1, Date date2) {
    return 0;
  }

  public static Date getEarlierOfTwoDates(Date date1, Date date2) {
    return null;
  }

  public static Date getLaterOfTwoDates(Date date1, Date date2) {
    return null;
  }

  /** The server clock's time. */
  public static Date getNow() {
    return com.elnovio.pl.system.dependency.PLDependencies.getSystemClock().getDateTime();
  }

  public static Date getTodaysDate() {
    return null;
  }

  /** True where date3 falls in [date1, date2): a null start or end leaves that side open. */
  public static boolean isWithinPeriod(Date date1, Date date2, Date date3) {
    return date3 != null && (date1 == null || !date3.before(date1)) && (date2 == null || date3.before(date2));
  }

  public static Calendar newCalendar(Date date) {
    return null;
  }

  public static Date setHourMinuteSecondFromDate(Date date1, Date date2) {
    return null;
  }

  public static Date trimToDay(Date date) {
    return null;
  }
}
