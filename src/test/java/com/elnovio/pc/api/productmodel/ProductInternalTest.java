package com.elnovio.pc.api.productmodel;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.domain.productmodel.ProductModelMode;
import com.elnovio.pc.domain.productmodel.ProductModelNodeLoaderImpl;
import com.elnovio.pc.domain.productmodel.impl.ProductModelImpl;
import com.elnovio.pc.system.dependency.PCTypeloaderDependencies;
import com.elnovio.pc.system.lookuptables.AvailabilityLookupTableManagerImpl;
import com.elnovio.pl.system.bundle.EntityBundleImpl;


import gw.api.productmodel.LookupRoot;
import gw.api.productmodel.Product;
import gw.api.productmodel.ProductLookup;
import gw.lang.reflect.IType;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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
    ((AvailabilityLookupTableManagerImpl) AvailabilityLookupTableManagerImpl.init()).start();
    Files.createDirectories(productModelDir.resolve("products"));
    Files.write(productModelDir.resolve("products").resolve("AvProducts.xml"), ("<import>"
        + "<Product public-id=\"AvProduct\" codeIdentifier=\"AvProduct\" priority=\"1\"/>"
        + "<Product public-id=\"AvWithdrawn\" codeIdentifier=\"AvWithdrawn\" priority=\"2\"/></import>").getBytes(StandardCharsets.UTF_8));
    PCTypeloaderDependencies.setProductModelNodeLoader(new ProductModelNodeLoaderImpl(productModelDir.toFile()));
    ProductModelImpl.init(ProductModelMode.SERVER);
    EntityBundleImpl bundle = new EntityBundleImpl();
    row(bundle, "AvProduct", AvailabilityType.TC_AVAILABLE, date(2020));
    row(bundle, "AvWithdrawn", AvailabilityType.TC_UNAVAILABLE, date(2000));
    bundle.commit();

    Product product = ProductLookup.getByCodeIdentifier("AvProduct");

    assertTrue(product.getAvailabilityInfo(anywhere(), date(2021)).isAvailable());
    assertFalse(product.getAvailabilityInfo(anywhere(), date(2019)).isAvailable());
    assertFalse(ProductLookup.getByCodeIdentifier("AvWithdrawn").getAvailabilityInfo(anywhere(), date(2021)).isAvailable());
  }

  private static void row(EntityBundleImpl bundle, String productCode, AvailabilityType availability, Date start) {
    entity.ProductLookup row = bundle.add(new entity.ProductLookup());
    row.setFieldValue("ProductCode", productCode);
    row.setFieldValue("Availability", availability);
    row.setFieldValue("StartEffectiveDate", start);
    row.setFieldValue("LookupTableCode", "ProductLookup");
  }

  /** The root of a new submission with no state, as the product lookup table reads it. */
  private static LookupRoot anywhere() {
    return new LookupRoot() {
      @Override
      public IType lookupType() {
        return null;
      }

      @Override
      public Object getValue(String field, String rootName) {
        return null;
      }
    };
  }

  private static Date date(int year) {
    return new GregorianCalendar(year, 0, 1).getTime();
  }
}
