// Stand-in for the host platform's CurrencyFormatUtil: only the members this code base calls.
package com.elnovio.pl.system.util;

import gw.api.util.CurrencyUtil;
import java.math.BigDecimal;
import java.text.NumberFormat;
import typekey.Currency;

/** Amounts in the number format of the current locale, with their currency's fraction digits ("1,000.00"). */
public class CurrencyFormatUtil {
  public static String render(BigDecimal bigDecimal, Currency currency, boolean b) {
    if (bigDecimal == null) {
      return null;
    }
    NumberFormat format = NumberFormatUtil.getNumberFormat().getJavaNumberFormat();
    int digits = currency == null ? 2 : CurrencyUtil.getStorageScale(currency);
    format.setMinimumFractionDigits(digits);
    format.setMaximumFractionDigits(digits);
    return format.format(bigDecimal);
  }

  public static String renderAsCurrency(BigDecimal bigDecimal, Currency currency, Object o, boolean b) {
    return null;
  }

  public static String renderForInput(BigDecimal bigDecimal, Currency currency) {
    return null;
  }
}
