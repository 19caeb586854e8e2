/*
 * Wraps a BigDecimal as a MonetaryAmount, either in a given currency or in the default currency
 * from CurrencyUtil.
 */
package gw.lang.enhancements;

import gw.api.util.CurrencyUtil;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.pl.currency.MonetaryAmount;

import java.math.BigDecimal;

import typekey.Currency;

public class PCBigDecimalEnhancement {
  private static BigDecimal enhancedType;

  static {
    GosuClassPathThing.init();
  }

  public static MonetaryAmount ofCurrency(BigDecimal thisPtr, Currency currency) {
    return new MonetaryAmount(thisPtr, currency);
  }

  /**
   * The default currency is looked up on every call, not cached.
   */
  public static MonetaryAmount ofDefaultCurrency(BigDecimal thisPtr) {
    return new MonetaryAmount(thisPtr, CurrencyUtil.getDefaultCurrency());
  }
}
