package com.elnovio.pc.domain.productmodel.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elnovio.pc.domain.productmodel.ProductModelAvailabilityReloadException;
import com.elnovio.pc.domain.productmodel.TestProductModel;

import entity.QuestionLookup;

import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.system.PCConfigParameters;
import gw.api.tools.ProductModelToolsUtil;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import typekey.AvailabilityType;

class ProductModelImplReloadTest {

  @TempDir
  Path root;

  @Test
  void availabilityIsReloadedFromTheExternalDirectoryAndRefusedWithoutOne() throws Exception {
    Path productModelDir = TestProductModel.copySample(root.resolve("productmodel"));
    TestProductModel.load(productModelDir).synchronizeLookupTablesWithFiles(productModelDir.toFile(), true);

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
