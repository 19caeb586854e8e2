// Stand-in for the host platform's NumberFormatUtil: only the members this code base calls.
package com.elnovio.pl.system.util;

import com.elnovio.commons.metadata.i18n.config.GWNumberFormat;
import gw.api.util.LocaleUtil;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import org.apache.commons.beanutils.ConversionException;

/** Numbers parsed and rendered in the number format of the current locale (the stand-in's one locale). */
public class NumberFormatUtil {
  public static GWNumberFormat getNumberFormat() {
    return LocaleUtil.getDefaultLocale().getNumberFormat();
  }

  /**
   * The number the text gives, with the locale's group and decimal symbols ("1,234.50"), or in
   * plain form ("1e3"); null for blank text. Other text throws ConversionException.
   */
  public static BigDecimal parse(String s) {
    if (s == null || s.trim().isEmpty()) {
      return null;
    }
    String text = s.trim();
    NumberFormat format = getNumberFormat().getJavaNumberFormat();
    if (format instanceof DecimalFormat) {
      ((DecimalFormat) format).setParseBigDecimal(true);
    }
    ParsePosition position = new ParsePosition(0);
    Number number = format.parse(text, position);
    if (number != null && position.getIndex() == text.length()) {
      return number instanceof BigDecimal ? (BigDecimal) number : new BigDecimal(number.toString());
    }
    try {
      return new BigDecimal(text);
    } catch (NumberFormatException e) {
      throw new ConversionException("\"" + s + "\" is not a number", e);
    }
  }

  /** The integer the text gives; text that is no number, or not a whole one in int range, throws NumberFormatException. */
  public static int parseInt(String s) {
    try {
      BigDecimal value = parse(s);
      if (value == null) {
        throw new NumberFormatException("\"" + s + "\" is not an integer");
      }
      return value.intValueExact();
    } catch (ConversionException | ArithmeticException e) {
      throw new NumberFormatException("\"" + s + "\" is not an integer");
    }
  }

  /** The number with the locale's separators and every significant fraction digit ("1,234.5" for 1234.50). */
  public static String render(Number number) {
    if (number == null) {
      return null;
    }
    NumberFormat format = getNumberFormat().getJavaNumberFormat();
    format.setMaximumFractionDigits(Integer.MAX_VALUE);
    return format.format(number);
  }

  /**
   * The number for an input field, with the locale's separators; with significant digits only,
   * trailing fraction zeros are dropped, else a BigDecimal keeps its scale ("1,100,000.00").
   */
  public static String renderForInput(Number number, boolean b) {
    if (number == null) {
      return null;
    }
    if (b || !(number instanceof BigDecimal)) {
      return render(number);
    }
    NumberFormat format = getNumberFormat().getJavaNumberFormat();
    int scale = Math.max(((BigDecimal) number).scale(), 0);
    format.setMinimumFractionDigits(scale);
    format.setMaximumFractionDigits(scale);
    return format.format(number);
  }
}
