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

  public static Date getNow() {
    return null;
  }

  public static Date getTodaysDate() {
    return null;
  }

  public static boolean isWithinPeriod(Date date1, Date date2, Date date3) {
    return false;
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
