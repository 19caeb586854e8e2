// Stand-in for the host platform's CurrencyFormatUtil: only the members this code base calls.
package com.elnovio.pl.system.util;

import java.math.BigDecimal;
import typekey.Currency;

public class CurrencyFormatUtil {
  public static String render(BigDecimal bigDecimal, Currency currency, boolean b) {
    return null;
  }

  public static String renderAsCurrency(BigDecimal bigDecimal, Currency currency, Object o, boolean b) {
    return null;
  }

  public static String renderForInput(BigDecimal bigDecimal, Currency currency) {
    return null;
  }
}
