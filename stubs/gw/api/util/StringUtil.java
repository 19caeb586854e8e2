// Stand-in for the host platform's StringUtil: only the members this code base calls.
package gw.api.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class StringUtil {
  /** The date in a style (full, long, medium, short) or a date pattern; "#Error" for a format that is neither. */
  public static String formatDate(Date date, String s) {
    if (date == null) {
      return null;
    }
    int style = List.of("full", "long", "medium", "short").indexOf(s);
    try {
      return (style >= 0 ? DateFormat.getDateInstance(style) : new SimpleDateFormat(s)).format(date);
    } catch (IllegalArgumentException e) {
      return "#Error";
    }
  }

  public static String formatTime(Date date, String s) {
    return null;
  }
}
