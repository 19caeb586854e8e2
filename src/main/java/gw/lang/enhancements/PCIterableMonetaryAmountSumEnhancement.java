/*
 * Sums an iterable's elements as money across currencies. The caller's function maps each element
 * to a MonetaryAmount, the amounts are collected in a MultiCurrencySummation, and the total is
 * given in the requested currency.
 */
package gw.lang.enhancements;

import gw.api.util.MultiCurrencySummation;
import gw.internal.gosu.ir.transform.statement.ForEachStatementTransformer;
import gw.lang.function.IFunction1;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.pl.currency.MonetaryAmount;

import java.util.Iterator;

import typekey.Currency;

public class PCIterableMonetaryAmountSumEnhancement<T> {
  private static Iterable<Object> enhancedType;
  LazyTypeResolver typeResolverT;

  static {
    GosuClassPathThing.init();
  }

  public static MonetaryAmount sumDifferentCurriences(Iterable thisPtr, Currency currency, IFunction1 mapper) {
    MultiCurrencySummation mcs = new MultiCurrencySummation();

    // a null iterable yields no iterator and is summed as empty
    Iterator iterator = ForEachStatementTransformer.makeIterator(thisPtr, true);
    if (iterator != null) {
      while (iterator.hasNext()) {
        Object elem = iterator.next();
        // The mapper must return a MonetaryAmount; any other result makes this cast throw
        // ClassCastException.
        MonetaryAmount ma = (MonetaryAmount) mapper.invoke(elem);
        mcs.add(ma);
      }
    }

    // An empty or null iterable reaches here with nothing added to the summation.
    return mcs.sum(currency);
  }
}
