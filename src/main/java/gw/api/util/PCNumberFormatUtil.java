package gw.api.util;

import com.elnovio.commons.metadata.i18n.config.GWNumberFormat;
import com.elnovio.pl.system.util.NumberFormatUtil;

import java.math.BigDecimal;

/**
 * Contains methods for formatting numbers for display in the UI. All formatting done through this class is locale
 * sensitive.
 */
public class PCNumberFormatUtil {
  /**
   * Parses the given string as a number.
   *
   * @param valueAsString The value to be parsed as a number.
   * @return The parsed number.
   */
  public static BigDecimal parse(String valueAsString) {
    // The result depends on the current user's locale, so the same text may parse differently for
    // users with other locales.
    return NumberFormatUtil.parse(valueAsString);
  }

  /**
   * Returns a string representation of a number, including separators as appropriate for the current user's locale.
   * For example, in the US, the given value <code>1234567.89</code> would produce a result of "1,234,567.89", while in
   * Germany that same value would produce the result "1.234.567,89".
   *
   * @param value The number to be converted to a String.
   * @return A String representation of the given value.
   */
  public static String render(Number value) {
    // The output follows the locale, so do not feed it to parsers that expect a fixed format, such
    // as Integer.parseInt or new BigDecimal(String).
    return NumberFormatUtil.render(value);
  }

  /**
   * get the number format for the current user locale
   *
   * @return GWNumberFormat of the current locale
   * @see GWNumberFormat
   */
  public static GWNumberFormat getNumberFormat() {
    // The format belongs to the current user's locale, so one held on to may not match a later
    // user.
    return NumberFormatUtil.getNumberFormat();
  }

  /**
   * Parses an integer typed in by the user. Differs from <code>Integer.parseInt(String)</code> in that this one is
   * localized and will accept strings typed in by the user according to the current user's locale (such as strings
   * containing group and decimal separators). The <code>Integer.parseInt(String)</code> method, on the other hand,
   * only accepts strings of digits.
   *
   * @param valueAsString The String typed in by the user to be parsed as a number.
   * @return The parsed number.
   * @throws NumberFormatException If the String value cannot be parsed as an integer, or if the parsed value is not an
   *                               integer.
   */
  public static int parseInt(String valueAsString) throws NumberFormatException {
    return NumberFormatUtil.parseInt(valueAsString);
  }
  
  /**
   * Returns a string representation of a number, including separators that are appropriate for the current user's
   * locale, suitable for use in text input fields in the UI.
   *
   * @param value  The value to be rendered as a String.
   * @param significantDigits passed on to NumberFormatUtil.renderForInput.
   * @return A String representation of the given value.
   */
  public static String renderForInput(Number value, boolean significantDigits) {
    //e.g. 1,100,000.00 in US, 1.100.000,00 in DE
    return NumberFormatUtil.renderForInput(value, significantDigits);
  }


}
