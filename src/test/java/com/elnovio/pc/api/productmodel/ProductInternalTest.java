/*
 * Loads two products with no lookup rows from files, then commits product lookup rows straight
 * into the store through a bundle. The test asks for each product's availability on different
 * dates with an empty lookup root. One row makes AvProduct available from the start of 2020
 * onward. The other, marked unavailable, withdraws AvWithdrawn even years after its start.
 */
package com.elnovio.pc.api.productmodel;

import static com.elnovio.pc.domain.productmodel.TestProductModel.write;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.domain.productmodel.TestProductModel;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import gw.api.productmodel.LookupRoot;
import gw.api.productmodel.Product;
import gw.api.productmodel.ProductLookup;
import gw.lang.reflect.IType;

import java.nio.file.Path;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import typekey.AvailabilityType;

class ProductInternalTest {

  @TempDir
  Path productModelDir;

  @Test
  void aProductIsAvailableFromTheDateItsLookupRowGivesAndNotWhereTheRowSaysUnavailable() throws Exception {
    write(productModelDir, "products/AvProducts.xml", "<import>"
        + "<Product public-id=\"AvProduct\" codeIdentifier=\"AvProduct\" priority=\"1\"/>"
        + "<Product public-id=\"AvWithdrawn\" codeIdentifier=\"AvWithdrawn\" priority=\"2\"/></import>");
    TestProductModel.load(productModelDir);
    EntityBundleImpl bundle = new EntityBundleImpl();
    // AvProduct becomes available from 1 January 2020.
    row(bundle, "AvProduct", AvailabilityType.TC_AVAILABLE, date(2020));
    // The unavailable row starts in 2000, long before the dates asked below.
    row(bundle, "AvWithdrawn", AvailabilityType.TC_UNAVAILABLE, date(2000));
    // Committing makes both rows visible to the availability lookups that follow.
    bundle.commit();

    Product product = ProductLookup.getByCodeIdentifier("AvProduct");

    // 2021 falls after the 2020 start, so the product is available. 2019 falls before it, so the
    // product is not.
    assertTrue(product.getAvailabilityInfo(anywhere(), date(2021)).isAvailable());
    assertFalse(product.getAvailabilityInfo(anywhere(), date(2019)).isAvailable());
    // A matching row whose availability is unavailable overrides an early start date.
    assertFalse(ProductLookup.getByCodeIdentifier("AvWithdrawn").getAvailabilityInfo(anywhere(), date(2021)).isAvailable());
  }

  /**
   * Adds one product lookup row to the bundle. The row is only stored when the bundle commits.
   * LookupTableCode and SourceFile record the table and file the row is filed under, next to the
   * product code, availability and start date.
   */
  private static void row(EntityBundleImpl bundle, String productCode, AvailabilityType availability, Date start) {
    entity.ProductLookup row = bundle.add(new entity.ProductLookup());
    row.setFieldValue("ProductCode", productCode);
    row.setFieldValue("Availability", availability);
    row.setFieldValue("StartEffectiveDate", start);
    row.setFieldValue("LookupTableCode", "ProductLookup");
    row.setFieldValue("SourceFile", "products/AvProducts-lookups.xml");
  }

  /** The root of a new submission with no state, as the product lookup table reads it. */
  private static LookupRoot anywhere() {
    return new LookupRoot() {
      @Override
      public IType lookupType() {
        // Both methods return null, so the root has no type and no field values for the lookup to
        // narrow rows by.
        return null;
      }

      @Override
      public Object getValue(String field, String rootName) {
        return null;
      }
    };
  }

  private static Date date(int year) {
    // GregorianCalendar months start at 0, so this is midnight on 1 January of the year in the
    // default time zone.
    return new GregorianCalendar(year, 0, 1).getTime();
  }
}
