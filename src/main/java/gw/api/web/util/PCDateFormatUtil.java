package gw.api.web.util;

import com.elnovio.pl.system.util.DateFormatUtil;

import gw.i18n.DateTimeFormat;

import java.text.Format;

public class PCDateFormatUtil {

  /**
   * Gets an output date format for the given <code>dateType</code> and <code>timeType</code>.
   * <code>dateType</code> and <code>timeType</code> define both representation and length (e.g. short, medium etc.).
   *
   * @param dateType the expected date representation style or length (e.g. short, medium etc.)
   * @param timeType the expected time representation style or length (e.g. short, medium etc.)
   * @return the outputDateFormat
   */
  public static Format getOutputDateFormat(DateTimeFormat dateType, DateTimeFormat timeType) {
    // Both styles are passed through unchanged, and no defaulting is done here.
    return DateFormatUtil.getOutputDateFormat(dateType, timeType);
  }

}
