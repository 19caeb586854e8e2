package com.elnovio.pc.domain.productmodel.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elnovio.pc.domain.productmodel.ProductModelAvailabilityReloadException;
import com.elnovio.pc.domain.productmodel.ProductModelMode;
import com.elnovio.pc.domain.productmodel.ProductModelNodeLoaderImpl;
import com.elnovio.pc.domain.productmodel.impl.upgrade.ProductModelUpgradeUtil;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.dependency.PCTypeloaderDependencies;
import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pc.system.locale.ProductModelDisplayKeysImpl;
import com.elnovio.pc.system.lookuptables.AvailabilityLookupTableManagerImpl;

import entity.QuestionLookup;

import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.system.PCConfigParameters;
import gw.api.tools.ProductModelToolsUtil;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import typekey.AvailabilityType;

class ProductModelImplReloadTest {

  @TempDir
  Path root;

  @Test
  void availabilityIsReloadedFromTheExternalDirectoryAndRefusedWithoutOne() throws Exception {
    Path sample = Paths.get("src/main/resources/config/resources/productmodel");
    Path productModelDir = root.resolve("productmodel");
    try (Stream<Path> files = Files.walk(sample)) {
      for (Path from : (Iterable<Path>) files::iterator) {
        Files.copy(from, productModelDir.resolve(sample.relativize(from).toString()));
      }
    }
    PCPluginConfig.init();
    ((AvailabilityLookupTableManagerImpl) AvailabilityLookupTableManagerImpl.init()).start();
    PCTypeloaderDependencies.setProductModelNodeLoader(new ProductModelNodeLoaderImpl(productModelDir.toFile()));
    ProductModelImpl.init(ProductModelMode.SERVER);
    ProductModelUpgradeUtil.init();
    ProductModelDisplayKeysImpl.initialize();
    ProductModelImpl productModel = (ProductModelImpl) PCDependencies.getProductModel();
    productModel.synchronizeLookupTablesWithFiles(productModelDir.toFile(), true);

    assertThrows(ProductModelAvailabilityReloadException.class, ProductModelToolsUtil::reloadAvailability);

    Path lookups = productModelDir.resolve("questionsets/SampleQS-lookups.xml");
    Files.writeString(lookups, Files.readString(lookups).replace("<QuestionCode>SamplePriorLosses</QuestionCode><Availability>Available", "<QuestionCode>SamplePriorLosses</QuestionCode><Availability>Unavailable"));
    PCConfigParameters.ExternalProductModelDirectory.setValue(productModelDir.toString());
    try {
      ProductModelToolsUtil.reloadAvailability();
    } finally {
      PCConfigParameters.ExternalProductModelDirectory.setValue(null);
    }

    QuestionLookup row = (QuestionLookup) Query.make(QuestionLookup.TYPE.get()).compare(QuestionLookup.QUESTIONCODE_PROP.get(), Relop.Equals, "SamplePriorLosses").select().getAtMostOneRow();
    assertEquals(AvailabilityType.TC_UNAVAILABLE, row.getAvailability());
  }
}
