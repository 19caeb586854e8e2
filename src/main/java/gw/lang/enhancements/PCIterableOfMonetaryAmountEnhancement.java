/*
 * Totals an iterable of MonetaryAmount values, which may carry different currencies, into one
 * amount in a target currency through MultiCurrencySummation. The two overloads collect the
 * amounts the same way and differ only in the final sum call; the second also passes an FX rate
 * market and a date.
 */
package gw.lang.enhancements;

import gw.api.util.MultiCurrencySummation;
import gw.lang.function.Procedure1;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.pl.currency.MonetaryAmount;

import java.util.Date;

import typekey.Currency;
import typekey.FXRateMarket;

public class PCIterableOfMonetaryAmountEnhancement {
  private static Iterable<gw.pl.currency.MonetaryAmount> enhancedType;

  static {
    GosuClassPathThing.init();
  }

  public static MonetaryAmount sumDifferentCurriences(Iterable items, Currency currency) {
    // A one-element array lets the anonymous callback add to the summation through a final local
    // variable.
    final gw.api.util.MultiCurrencySummation[] mcs =
      new gw.api.util.MultiCurrencySummation[] { new MultiCurrencySummation() };

    CoreIterableEnhancement.each(items, new Procedure1() {
        @Override
        public void invoke(Object o) {
          MonetaryAmount c = (MonetaryAmount) o;
          mcs[0].add(c);
        }
      });
    return mcs[0].sum(currency);
  }

  public static MonetaryAmount sumDifferentCurrencies(Iterable items, Currency currency, FXRateMarket fxRateMarket, Date date) {
    final gw.api.util.MultiCurrencySummation[] mcs =
      new gw.api.util.MultiCurrencySummation[] { new MultiCurrencySummation() };

    CoreIterableEnhancement.each(items, new Procedure1() {
        @Override
        public void invoke(Object o) {
          MonetaryAmount c = (MonetaryAmount) o;
          mcs[0].add(c);
        }
      });
    // The amounts are collected as in the overload above; only the conversion inputs passed to sum
    // differ.
    return mcs[0].sum(currency, fxRateMarket, date);
  }
}
