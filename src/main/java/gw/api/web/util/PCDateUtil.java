package gw.api.web.util;

import com.elnovio.pl.system.util.DateTimeUtil;

import gw.api.util.DateUtil;
import gw.date.GosuDateUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Contains useful methods on java.util.Date and Calendar.
 */
public class PCDateUtil {
  private static final int DAY = 1000 * 60 * 60 * 24; // milliseconds in a day (24h * 60m * 60s * 1000ms)

  /**
   * Compares two Date datetimes, ignoring the time part (hours, minutes, seconds and milliseconds).
   *
   * @param date1 a not null first Date
   * @param date2 a not null second Date
   * @return +1 if date1 is at a later date than date2, -1 if earlier, and 0 if they have the same date.
   */
  public static int compareIgnoreTime(Date date1, Date date2) {
    if (date1 == null) {
      throw new IllegalArgumentException("Null date1");
    }
    if (date2 == null) {
      throw new IllegalArgumentException("Null date2");
    }
    // Adding the zone's offset at each instant, daylight saving included, shifts UTC milliseconds
    // to local time before integer division counts whole days.
    long numberOfDays1 = (date1.getTime() + TimeZone.getDefault().getOffset(date1.getTime())) / DAY;
    long numberOfDays2 = (date2.getTime() + TimeZone.getDefault().getOffset(date2.getTime())) / DAY;
    long delta = numberOfDays1 - numberOfDays2;
    return delta < 0 ? -1 : delta > 0 ? +1 : 0;
  }

  /**
   * Compares two Date datetimes, ignoring the time part (hours, minutes, seconds and milliseconds).
   *
   * @param date1 a possibly null first Date
   * @param date2 a possibly null second Date
   * @return whether date1 has the same date (year, month and day) as date2. If both are null, returns true;
   *         If both are non-null, returns the result of compareIgnoreTime() == 0.
   * @see PCDateUtil#compareIgnoreTime(Date, Date)
   */
  public static boolean equalsIgnoreTime(Date date1, Date date2) {
    if (date1 == null) {
      return date2 == null;
    }
    return date2 != null && compareIgnoreTime(date1, date2) == 0;
  }


  /**
   * If the start is the last day of its month, the result is the last day of its month, so Feb 28
   * (non-leap) plus one month gives Mar 31. Otherwise the start day is kept where it fits. For
   * example, Jan 30 plus one month clamps to Feb 28.
   */
  public static Date addMonthsWithEndOfMonthReconciliation(Date date, int months) {
    return reconcileDateDrift(date, DateUtil.addMonths(date, months));
  }

  private static Date reconcileDateDrift(Date basedOn, Date toBeReconciled) {
    if (shouldReconcileToLastDayOfMonth(basedOn, toBeReconciled)) {
      return setToEndOfMonth(toBeReconciled);
    } else {
      return setToDayOfMonth(toBeReconciled, GosuDateUtil.getDayOfMonth(basedOn));
    }
  }

  public static Date setToEndOfMonth(Date date) {
      return setToDayOfMonth(date, getDaysInMonth(date));
    }

  public static Date setToDayOfMonth(Date date, int dayOfMonth) {
    // The calendar uses the default time zone and locale.
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);
    // The day is clamped because a lenient Calendar would roll an overflowing day, such as Apr 31,
    // into May 1.
    if (dayOfMonth > cal.getActualMaximum(Calendar.DAY_OF_MONTH)) {
      dayOfMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
    cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
    return cal.getTime();
  }

  public static boolean shouldReconcileToLastDayOfMonth(Date startDate, Date endDate) {
    return isLastDayOfMonth(startDate) || DateUtil.getDayOfMonth(startDate) > getDaysInMonth(endDate);
  }

  public static Date mergeDateAndTime(Date dateSource,
                                      Date timeSource) {
    return DateTimeUtil.setHourMinuteSecondFromDate(dateSource, timeSource);
  }

  private static int getDaysInMonth(Date date) {
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);
    return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
  }

  private static boolean isLastDayOfMonth(Date date) {
    return DateUtil.getDayOfMonth(date) == getDaysInMonth(date);
  }
}
