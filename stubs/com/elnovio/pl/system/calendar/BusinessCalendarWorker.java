// Stand-in for the host platform's BusinessCalendarWorker: only the members this code base calls.
package com.elnovio.pl.system.calendar;

import java.util.Calendar;
import java.util.Date;

public class BusinessCalendarWorker {
  public Date addDays(Date date, int i) {
    return null;
  }

  public Date getStartBusinessWeek(Date date) {
    return null;
  }

  public Object incBusinessDay(Calendar calendar, Object o) {
    return null;
  }

  public boolean isBusinessDay(Date date) {
    return false;
  }

  public static class Direction {
    public static Object BACKWARD;
    public static Object FORWARD;
  }
}
