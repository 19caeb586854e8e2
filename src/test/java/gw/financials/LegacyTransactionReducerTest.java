/*
 * Checks that the legacy transaction reducer, given a year's term premium and a negative change
 * from July, offsets the overlap so that only the January-to-July segment remains, prorated by
 * days. The reducer is built with a day-based prorater and a function that returns the first of a
 * collection of wrapped transactions. Transactions are added in a chain, and reduce returns the
 * segments that are left.
 */
package gw.financials;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gw.lang.function.IFunction1;
import gw.pl.currency.MonetaryAmount;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.Test;

import typekey.Currency;

class LegacyTransactionReducerTest {

  @Test
  void offsettingChangeLeavesOnlyTheUnchangedSegment() {
    Currency usd = Currency.getTypeKey("usd");
    // Months start at 0, so 0 is January and 6 is July.
    Date jan1 = new GregorianCalendar(2024, 0, 1).getTime();
    Date jul1 = new GregorianCalendar(2024, 6, 1).getTime();
    Date nextJan1 = new GregorianCalendar(2025, 0, 1).getTime();
    // Given a collection of wrapped transactions, returns the first one; the payloads here are
    // plain string labels.
    IFunction1<Object, Collection<WrappedProratable<String>>> first = txns -> txns.iterator().next();

    // 2024 is a leap year, so 366.00 over 366 days is 1.00 a day; the -184.00 removal spans the
    // 184 days from 1 July to 1 January.
    List<WrappedProratable<String>> reduced = new LegacyTransactionReducer<String>(ProraterTest.byDays(), first)
        .add(new WrappedProratable<>("term premium", jan1, nextJan1, new MonetaryAmount(new BigDecimal("366.00"), usd), null))
        .add(new WrappedProratable<>("coverage removed", jul1, nextJan1, new MonetaryAmount(new BigDecimal("-184.00"), usd), null))
        .reduce();

    // From July the removal offsets the term premium, so only January to July is left, prorated.
    assertEquals(1, reduced.size());
    assertEquals(jan1, reduced.get(0).getStart());
    assertEquals(jul1, reduced.get(0).getEnd());
    // 1 January to 1 July 2024 is 31+29+31+30+31+30 = 182 days at 1.00 a day, giving 182.00.
    assertEquals(new BigDecimal("182.00"), reduced.get(0).getAmount().getAmount());
  }
}
