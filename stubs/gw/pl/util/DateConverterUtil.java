// Stand-in for the host platform's DateConverterUtil: dates in the database string form.
package gw.pl.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateConverterUtil {
  private static final DateConverterUtil INSTANCE = new DateConverterUtil();
  private static final String[] FORMATS = {"yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};

  public static DateConverterUtil getSharedInstance() {
    return INSTANCE;
  }

  /** Parses the database form of a date; throws IllegalArgumentException for any other text. */
  public Date convertStringToDate(String value) {
    for (String format : FORMATS) {
      try {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        dateFormat.setLenient(false);
        return dateFormat.parse(value);
      } catch (ParseException e) {
        // try the next form
      }
    }
    throw new IllegalArgumentException("Not a date: " + value);
  }
}
