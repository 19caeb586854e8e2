// Stand-in for the host platform's StringUtil: only the members this code base calls.
package gw.api.util;

import java.util.Date;

public class StringUtil {
  public static String formatDate(Date date, String s) {
    return null;
  }

  public static String formatTime(Date date, String s) {
    return null;
  }
}
