package gw.financials;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pc.system.integration.plugins.PCPluginConfig;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

import typekey.ProrationMethod;

class ProraterTest {

  /** The pro-rata-by-days prorater that the registered proration plugin gives for cents. */
  static Prorater byDays() {
    PCPluginConfig.init();
    return Prorater.forRounding(2, RoundingMode.HALF_UP, ProrationMethod.TC_PRORATABYDAYS);
  }

  @Test
  void aRangeIsProratedWithinTheTermAndKeepsTheSignOfTheAmount() {
    Date termStart = date(2024, 0, 1);
    Date termEnd = date(2025, 0, 1);
    BigDecimal premium = new BigDecimal("366.00");

    assertEquals(new BigDecimal("184.00"), byDays().prorate(termStart, termEnd, date(2024, 6, 1), termEnd, premium));
    // Days before the term start count for nothing.
    assertEquals(new BigDecimal("31.00"), byDays().prorate(termStart, termEnd, date(2023, 11, 1), date(2024, 1, 1), premium));
    // A range ending on the last day of the term, at any time of that day, takes the rest of the amount.
    assertEquals(new BigDecimal("184.00"), byDays().prorate(termStart, termEnd, date(2024, 6, 1), new GregorianCalendar(2025, 0, 1, 18, 0).getTime(), premium));
    // Beyond the term end the share goes on growing.
    assertEquals(new BigDecimal("397.00"), byDays().prorate(termStart, termEnd, termStart, date(2025, 1, 1), premium));
    assertEquals(new BigDecimal("-184.00"), byDays().prorate(termStart, termEnd, date(2024, 6, 1), termEnd, premium.negate()));
  }

  private static Date date(int year, int month, int day) {
    return new GregorianCalendar(year, month, day).getTime();
  }
}
