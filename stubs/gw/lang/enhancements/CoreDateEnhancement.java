// Stand-in for the host platform's CoreDateEnhancement: only the members this code base calls.
package gw.lang.enhancements;

import java.util.Calendar;
import java.util.Date;

public class CoreDateEnhancement {
  public static Date addDays(Date date, int i) {
    return null;
  }

  public static Date addSeconds(Date date, int i) {
    return null;
  }

  public static int getDayOfMonth(Date date) {
    return 0;
  }

  public static int getMonthOfYear(Date date) {
    return 0;
  }

  public static Date getNow() {
    return null;
  }

  public static Date getToday() {
    return null;
  }

  public static Calendar toCalendar(Date date) {
    return null;
  }
}
