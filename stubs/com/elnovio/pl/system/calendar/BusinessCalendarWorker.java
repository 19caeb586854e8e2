// Stand-in for the host platform's BusinessCalendarWorker: a plain calendar whose business days are Monday to Friday.
package com.elnovio.pl.system.calendar;

import java.util.Calendar;
import java.util.Date;

public class BusinessCalendarWorker {
  public enum Direction {
    FORWARD,
    BACKWARD
  }

  /** Moves the date by the given number of business days (backwards when negative). */
  public Date addDays(Date date, int days) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    Direction direction = days >= 0 ? Direction.FORWARD : Direction.BACKWARD;
    for (int i = 0; i < Math.abs(days); i++) {
      incBusinessDay(calendar, direction);
    }
    return calendar.getTime();
  }

  /** The Monday of the week of the date, at midnight. */
  public Date getStartBusinessWeek(Date date) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
      calendar.add(Calendar.DAY_OF_MONTH, -1);
    }
    return gw.api.util.DateUtil.trimToMidnight(calendar.getTime());
  }

  /** Moves the calendar to the next business day in the direction, and returns it. */
  public Calendar incBusinessDay(Calendar calendar, Direction direction) {
    int step = direction == Direction.BACKWARD ? -1 : 1;
    do {
      calendar.add(Calendar.DAY_OF_MONTH, step);
    } while (!isBusinessDay(calendar.getTime()));
    return calendar;
  }

  public boolean isBusinessDay(Date date) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    int day = calendar.get(Calendar.DAY_OF_WEEK);
    return day != Calendar.SATURDAY && day != Calendar.SUNDAY;
  }
}
