// Stand-in for the host platform's GosuDateUtil: only the members this code base calls.
package gw.date;

import java.util.Date;

public class GosuDateUtil {
  public static int getDayOfMonth(Date date) {
    return 0;
  }
}
