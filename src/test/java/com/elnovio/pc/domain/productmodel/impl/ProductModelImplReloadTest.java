package com.elnovio.pc.domain.productmodel.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.domain.productmodel.ProductModelAvailabilityReloadException;
import com.elnovio.pc.domain.productmodel.TestProductModel;
import com.elnovio.pc.domain.systables.FileDefinition;
import com.elnovio.pc.domain.systables.file.impl.SystemTableFileDefinition;

import entity.KeyableBean;
import entity.QuestionLookup;
import entity.RefDateTypeLookup;

import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.system.PCConfigParameters;
import gw.api.tools.ProductModelToolsUtil;

import java.nio.file.Files;
import java.io.StringReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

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
    Files.writeString(lookups, Files.readString(lookups).replace("<QuestionCode>SamplePriorLosses</QuestionCode><Availability>Available", "<QuestionCode>SamplePriorLosses</QuestionCode><Availability>Unavailable")
        .replaceAll("  <QuestionLookup public-id=\"SampleConstruction_avail\">.*</QuestionLookup>\n", ""));
    PCConfigParameters.ExternalProductModelDirectory.setValue(productModelDir.toString());
    try {
      ProductModelToolsUtil.reloadAvailability();
    } finally {
      PCConfigParameters.ExternalProductModelDirectory.setValue(null);
    }

    QuestionLookup row = (QuestionLookup) Query.make(QuestionLookup.TYPE.get()).compare(QuestionLookup.QUESTIONCODE_PROP.get(), Relop.Equals, "SamplePriorLosses").select().getAtMostOneRow();
    assertEquals(AvailabilityType.TC_UNAVAILABLE, row.getAvailability());
    assertTrue(Query.make(QuestionLookup.TYPE.get()).compare(QuestionLookup.QUESTIONCODE_PROP.get(), Relop.Equals, "SampleConstruction").select().isEmpty());
  }

  @Test
  void aSystemTableResyncDeletesOnlyTheRowsGoneFromItsFile() throws Exception {
    ProductModelImpl productModel = TestProductModel.load(TestProductModel.SAMPLE);
    FileDefinition file = productModel.getSystablesDefinition().getFileDefinitions().get(0);
    String row = "<RefDateTypeLookup public-id='resync_%s'><PolicyLinePatternCode>ResyncLine</PolicyLinePatternCode><ReferenceDateType>WrittenDate</ReferenceDateType>"
        + "<Availability>Available</Availability><StartEffectiveDate>2000-01-01</StartEffectiveDate></RefDateTypeLookup>";
    for (String rows : new String[] {row.formatted("CA") + row.formatted("NY"), row.formatted("CA")}) {
      ProductModelImpl.ProductModelImportResults results = productModel.syncFile(false, new SystemTableFileDefinition(file), file.getFile().getPath(),
          ProductModelImpl.getSystemTableDirPrefix(), new StringReader("<import>" + rows + "</import>"), new ProductModelImpl.ProductModelPublicIdFinder(false), false, false);
      assertFalse(results.hasErrors());
    }

    List<String> stored = new ArrayList<>();
    for (Object bean : Query.make(RefDateTypeLookup.TYPE.get()).select()) {
      stored.add(((KeyableBean) bean).getPublicID());
    }
    assertEquals(List.of("resync_CA"), stored);
  }
}
