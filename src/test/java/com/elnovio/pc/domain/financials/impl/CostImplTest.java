package com.elnovio.pc.domain.financials.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.system.integration.plugins.PCPluginConfig;

import entity.Cost;

import java.math.BigDecimal;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

class CostImplTest {

  @Test
  void aCostInEffectForPartOfItsRatedTermIsProratedByTheDaysInEffect() {
    PCPluginConfig.init();
    Cost cost = new Cost();
    cost.setFieldValue("NumDaysInRatedTerm", 366);
    cost.setEffectiveDate(date(2024, 6, 1));
    cost.setExpirationDate(date(2025, 0, 1));
    CostImpl halfYear = new CostImpl(cost);

    assertTrue(halfYear.isProrated());
    assertEquals(184.0 / 366, halfYear.getProration(), 1e-9);

    cost.setEffectiveDate(date(2024, 0, 1));
    assertFalse(halfYear.isProrated());
    assertEquals(1.0, halfYear.getProration(), 1e-9);
  }

  @Test
  void costsPricedAlikeAreEqualWhateverTheScaleOfTheirRates() {
    Cost first = priced("100", "1.50");
    Cost second = priced("100.0", "1.5");

    assertTrue(new CostImpl(first).isCostEqual(second));
    second.setFieldValue("Basis", new BigDecimal("200"));
    assertFalse(new CostImpl(first).isCostEqual(second));
  }

  private static Cost priced(String basis, String rate) {
    Cost cost = new Cost();
    cost.setFieldValue("Basis", new BigDecimal(basis));
    cost.setFieldValue("ActualBaseRate", new BigDecimal(rate));
    cost.setFieldValue("ActualAdjRate", new BigDecimal(rate));
    cost.setFieldValue("NumDaysInRatedTerm", 365);
    return cost;
  }

  private static Date date(int year, int month, int day) {
    return new GregorianCalendar(year, month, day).getTime();
  }
}
