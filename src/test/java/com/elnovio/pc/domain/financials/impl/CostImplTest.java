package com.elnovio.pc.domain.financials.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.system.integration.plugins.PCPluginConfig;

import entity.Cost;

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

  private static Date date(int year, int month, int day) {
    return new GregorianCalendar(year, month, day).getTime();
  }
}
