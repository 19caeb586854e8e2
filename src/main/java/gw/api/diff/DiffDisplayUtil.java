package gw.api.diff;

import gw.api.system.PCConfigParameters;
import gw.api.util.StringUtil;

import java.util.Date;

public class DiffDisplayUtil {
  /**
   * Helps with formatting the difference between two bean properties.
   *
   * @param date The date to format.
   * @return The formatted date string.
   */
  public static String formatDateForDiffDisplay(Date date) {
    // Every diff date uses the DefaultDiffDateFormat config parameter, so all of them display
    // alike.
    String defaultFormat = (String) PCConfigParameters.DefaultDiffDateFormat.getValue();
    return StringUtil.formatDate(date, defaultFormat);
  }
}
