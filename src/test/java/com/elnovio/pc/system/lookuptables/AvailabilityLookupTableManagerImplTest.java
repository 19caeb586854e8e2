/*
 * Checks that the availability lookup table manager returns product lookup rows only for dates
 * inside each row's effective range. Two ProductLookup rows are stored with the row helper, and
 * the manager is made by init and then started. The results of lookups at two dates are reduced by
 * codes to a sorted list of this test's codes. An unknown table code is rejected.
 */
package com.elnovio.pc.system.lookuptables;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.AvailabilityLookup;
import entity.PolicyProductRoot;
import entity.ProductLookup;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

import typekey.AvailabilityType;

class AvailabilityLookupTableManagerImplTest {

  @Test
  void aProductIsAvailableOnlyBetweenItsRowsStartAndEndDates() throws Exception {
    EntityBundleImpl bundle = new EntityBundleImpl();
    row(bundle, "AvlFrom2020", "2020-01-01", null);
    // The first row is open-ended from 2020; the second runs from 2019 to 2021.
    row(bundle, "AvlUntil2021", "2019-01-01", "2021-01-01");
    bundle.commit();
    LookupTableManager manager = AvailabilityLookupTableManagerImpl.init();
    manager.start();

    // On 2020-06-01 both ranges hold the date; on 2022-06-01 only the open-ended row does, as the
    // second ended on 2021-01-01.
    assertEquals(List.of("AvlFrom2020", "AvlUntil2021"), codes(manager.lookup("ProductLookup", new PolicyProductRoot(), date("2020-06-01"))));
    assertEquals(List.of("AvlFrom2020"), codes(manager.lookup("ProductLookup", new PolicyProductRoot(), date("2022-06-01"))));
    assertThrows(IllegalArgumentException.class, () -> manager.lookup("NoSuchTable", new PolicyProductRoot(), date("2022-06-01")));
  }

  private static void row(EntityBundleImpl bundle, String code, String start, String end) {
    ProductLookup row = bundle.newBeanInstance(ProductLookup.TYPE.get());
    row.setFieldValue("ProductCode", code);
    row.setLookupTableCode("ProductLookup");
    row.setFieldValue("SourceFile", "products/Avl-lookups.xml");
    // Every row is marked available, so the result depends on the dates alone.
    row.setAvailability(AvailabilityType.TC_AVAILABLE);
    row.setStartEffectiveDate(date(start));
    // Leaving the end unset gives a row with no end date.
    if (end != null) {
      row.setEndEffectiveDate(date(end));
    }
  }

  /**
   * Casts each result to ProductLookup and keeps codes starting with Avl in a TreeSet, which sorts
   * them and drops duplicates. The assertions therefore depend neither on the order the manager
   * returns nor on other stored rows.
   */
  private static List<String> codes(Object[] lookups) {
    TreeSet<String> codes = new TreeSet<>();
    for (Object lookup : lookups) {
      String code = ((ProductLookup) lookup).getProductCode();
      if (code.startsWith("Avl")) {
        codes.add(code);
      }
    }
    return List.copyOf(codes);
  }

  /**
   * Parses an ISO date and returns the start of that day in the system default time zone.
   */
  private static Date date(String text) {
    return Date.from(LocalDate.parse(text).atStartOfDay(ZoneId.systemDefault()).toInstant());
  }
}
