/*
 * Checks how a form pattern's availability on a date follows its lookup rows. A row applies from
 * its start date up to, but not including, its end date. An unavailable row overrides an available
 * row in force on the same date, and a date with no row in force, or a pattern with no rows at
 * all, is unavailable.
 */
package com.elnovio.pc.domain.form.impl;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import entity.FormPattern;
import entity.FormPatternLookup;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

import org.junit.jupiter.api.Test;

import typekey.AvailabilityType;

class FormPatternImplTest {

  @Test
  void availabilityFollowsTheLookupRowsInForceOnTheDateAndAnUnavailableRowWinsATie() {
    FormPattern pattern = new FormPattern.Instance();
    // The available row covers January 1 to July 1, and the unavailable row sits inside it, June 1
    // to June 30.
    pattern.setFieldValue("Lookups", new FormPatternLookup[] {
        lookup(AvailabilityType.TC_AVAILABLE, date(2024, 1, 1), date(2024, 7, 1)),
        lookup(AvailabilityType.TC_UNAVAILABLE, date(2024, 6, 1), date(2024, 6, 30))});
    FormPatternImpl formPattern = new FormPatternImpl(pattern);

    // The day before the available row starts has no row in force.
    assertFalse(formPattern.isAvailable(null, date(2023, 12, 31), null));
    // The start date is inclusive.
    assertTrue(formPattern.isAvailable(null, date(2024, 1, 1), null));
    // Both rows are in force, and the unavailable one wins.
    assertFalse(formPattern.isAvailable(null, date(2024, 6, 15), null));
    // The unavailable row's end date is exclusive, while the available row still runs until July
    // 1.
    assertTrue(formPattern.isAvailable(null, date(2024, 6, 30), null));
    // The available row's end date is exclusive too, so no row is in force.
    assertFalse(formPattern.isAvailable(null, date(2024, 7, 1), null));

    FormPattern withoutLookups = new FormPattern.Instance();
    withoutLookups.setFieldValue("Lookups", new FormPatternLookup[0]);
    // An empty lookup array gives unavailable on any date.
    assertFalse(new FormPatternImpl(withoutLookups).isAvailable(null, date(2024, 3, 1), null));
  }

  private static FormPatternLookup lookup(AvailabilityType availability, Date start, Date end) {
    FormPatternLookup lookup = new FormPatternLookup();
    lookup.setFieldValue("Availability", availability);
    lookup.setFieldValue("StartEffectiveDate", start);
    lookup.setFieldValue("EndEffectiveDate", end);
    return lookup;
  }

  private static Date date(int year, int month, int day) {
    // Midnight in the system zone, built the same way for the rows and for the queried dates, so
    // boundary days compare exactly.
    return Date.from(LocalDate.of(year, month, day).atStartOfDay(ZoneId.systemDefault()).toInstant());
  }
}
