// Stand-in for the host platform's GosuDateUtil: only the members this code base calls.
package gw.date;

import java.util.Calendar;
import java.util.Date;

public class GosuDateUtil {
  public static int getDayOfMonth(Date date) {
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);
    return cal.get(Calendar.DAY_OF_MONTH);
  }
}
