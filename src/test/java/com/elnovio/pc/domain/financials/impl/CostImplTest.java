/*
 * Three tests on CostImpl wrapping a Cost. A cost in effect for part of its rated term is prorated
 * by days in effect. The amount is rounded with the caller's rounding mode. Two costs are equal
 * when basis and rates match in value whatever their scale.
 */
package com.elnovio.pc.domain.financials.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.system.integration.plugins.PCPluginConfig;

import entity.Cost;

import gw.pl.currency.MonetaryAmount;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

import typekey.Currency;

class CostImplTest {

  @Test
  void aCostInEffectForPartOfItsRatedTermIsProratedByTheDaysInEffect() {
    PCPluginConfig.init();
    Cost cost = new Cost();
    cost.setFieldValue("NumDaysInRatedTerm", 366);
    // GregorianCalendar months start at 0, so month 6 is July. July 1 to the next January 1 spans
    // 184 days, giving a proration of 184/366.
    cost.setEffectiveDate(date(2024, 6, 1));
    cost.setExpirationDate(date(2025, 0, 1));
    CostImpl halfYear = new CostImpl(cost);

    assertTrue(halfYear.isProrated());
    assertEquals(184.0 / 366, halfYear.getProration(), 1e-9);

    // With the effective date moved to January 1, the cost covers all 366 days, so the proration
    // is 1 and the cost is not prorated.
    cost.setEffectiveDate(date(2024, 0, 1));
    assertFalse(halfYear.isProrated());
    assertEquals(1.0, halfYear.getProration(), 1e-9);
  }

  @Test
  void theAmountOfACostIsRoundedAsTheCallerAsks() {
    Cost cost = new Cost();
    cost.setFieldValue("NumDaysInRatedTerm", 365);
    // The term amount in USD that the proration scales.
    cost.setFieldValue("ActualTermAmount", new MonetaryAmount(new BigDecimal("1000.00"), Currency.TC_USD));
    cost.setEffectiveDate(date(2025, 0, 1));
    // January 1 to January 3 gives two days in effect.
    cost.setExpirationDate(date(2025, 0, 3));
    CostImpl twoDays = new CostImpl(cost);

    // 1000.00 × 2 / 365 = 5.479...
    twoDays.updateAmount(RoundingMode.DOWN);
    // DOWN truncates 5.479 to 5.47; the expected values have scale 2.
    assertEquals(new BigDecimal("5.47"), cost.getActualAmount().getAmount());
    twoDays.updateAmount(RoundingMode.HALF_UP);
    // HALF_UP rounds the same 5.479 to 5.48.
    assertEquals(new BigDecimal("5.48"), cost.getActualAmount().getAmount());
  }

  @Test
  void costsPricedAlikeAreEqualWhateverTheScaleOfTheirRates() {
    Cost first = priced("100", "1.50");
    // Same values as the first cost, differing only in scale.
    Cost second = priced("100.0", "1.5");

    assertTrue(new CostImpl(first).isCostEqual(second));
    // Changing the basis to 200 makes the costs unequal.
    second.setFieldValue("Basis", new BigDecimal("200"));
    assertFalse(new CostImpl(first).isCostEqual(second));
  }

  /**
   * Sets the basis and both the base and adjusted rate from the strings, with a 365-day rated
   * term.
   */
  private static Cost priced(String basis, String rate) {
    Cost cost = new Cost();
    cost.setFieldValue("Basis", new BigDecimal(basis));
    cost.setFieldValue("ActualBaseRate", new BigDecimal(rate));
    cost.setFieldValue("ActualAdjRate", new BigDecimal(rate));
    cost.setFieldValue("NumDaysInRatedTerm", 365);
    return cost;
  }

  /**
   * The month is zero-based, as GregorianCalendar takes it.
   */
  private static Date date(int year, int month, int day) {
    return new GregorianCalendar(year, month, day).getTime();
  }
}
