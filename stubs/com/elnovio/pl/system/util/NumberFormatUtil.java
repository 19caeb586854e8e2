// Stand-in for the host platform's NumberFormatUtil: only the members this code base calls.
package com.elnovio.pl.system.util;

import com.elnovio.commons.metadata.i18n.config.GWNumberFormat;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;
import org.apache.commons.beanutils.ConversionException;

public class NumberFormatUtil {
  public static GWNumberFormat getNumberFormat() {
    return null;
  }

  /** The number a text gives in the one locale of the stand-in (US: "1,100,000.50"); ConversionException where it gives none. */
  public static BigDecimal parse(String s) {
    if (s == null) {
      return null;
    }
    try {
      return new BigDecimal(s.trim().replace(",", ""));
    } catch (NumberFormatException e) {
      throw new ConversionException("Not a number: " + s, e);
    }
  }

  public static int parseInt(String s) {
    return parse(s).intValueExact();
  }

  /** The number as shown to a user, with grouping separators: "1,100,000.5". */
  public static String render(Number number) {
    return number == null ? null : NumberFormat.getNumberInstance(Locale.US).format(number);
  }

  /** The number as typed into a field, without grouping separators: "1100000.5". */
  public static String renderForInput(Number number, boolean b) {
    return number == null ? null : new BigDecimal(number.toString()).toPlainString();
  }
}
