/*
 * Exercises product model reloading and synchronization against the database. It covers
 * availability reload from an external directory, the directory structure check, the stored
 * configuration fingerprint, system table resync with and without deletion of vanished rows,
 * jurisdiction folder placement of lookup rows and the cluster update lock. Several tests set
 * PCConfigParameters values or insert SystemParameter rows and restore them in finally blocks,
 * since those values are global and would carry into later tests. syncFile reads its rows from a
 * StringReader over inline XML, while the path passed with it decides which folder the rows count
 * as coming from.
 */
package com.elnovio.pc.domain.productmodel.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.domain.productmodel.ProductModelAvailabilityReloadException;
import com.elnovio.pc.domain.productmodel.TestProductModel;
import com.elnovio.pc.domain.systables.FileDefinition;
import com.elnovio.pc.domain.systables.file.impl.SystemTableFileDefinition;
import com.elnovio.pc.system.productmodel.file.impl.LookupTableFileDefinition;
import com.elnovio.pl.domain.upgrader.impl.SystemParameterImpl;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.database.DatabaseDependencies;

import entity.KeyableBean;
import entity.QuestionLookup;
import entity.RefDateTypeLookup;

import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.api.system.PCConfigParameters;
import gw.api.tools.ProductModelToolsUtil;

import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import typekey.AvailabilityType;

class ProductModelImplReloadTest {

  /**
   * JUnit gives each test a fresh directory, and tests that edit model files work on a copy of the
   * sample under it.
   */
  @TempDir
  Path root;

  @Test
  void availabilityIsReloadedFromTheExternalDirectoryAndRefusedWithoutOne() throws Exception {
    Path productModelDir = TestProductModel.copySample(root.resolve("productmodel"));
    // Loading and synchronizing first puts the original lookup rows in the database, including
    // SampleConstruction's, so the reload below has a row to change and a row to delete.
    TestProductModel.load(productModelDir).synchronizeLookupTablesWithFiles(productModelDir.toFile(), true);

    // While ExternalProductModelDirectory is unset, the reload is refused with an exception whose
    // message names that parameter.
    assertTrue(assertThrows(ProductModelAvailabilityReloadException.class, ProductModelToolsUtil::reloadAvailability).getMessage().contains("ExternalProductModelDirectory"));

    Path lookups = productModelDir.resolve("questionsets/SampleQS-lookups.xml");
    // Flips SamplePriorLosses from Available to Unavailable, matching on its QuestionCode so that
    // no other question changes, and removes the whole SampleConstruction_avail line; the pattern
    // needs the element on one line with two-space indent and a trailing newline.
    Files.writeString(lookups, Files.readString(lookups).replace("<QuestionCode>SamplePriorLosses</QuestionCode><Availability>Available", "<QuestionCode>SamplePriorLosses</QuestionCode><Availability>Unavailable")
        .replaceAll("  <QuestionLookup public-id=\"SampleConstruction_avail\">.*</QuestionLookup>\n", ""));
    // Pointing the parameter at the edited copy lets the reload go ahead; the finally sets it back
    // to null so that later tests meet the refusal case again.
    PCConfigParameters.ExternalProductModelDirectory.setValue(productModelDir.toString());
    try {
      ProductModelToolsUtil.reloadAvailability();
    } finally {
      PCConfigParameters.ExternalProductModelDirectory.setValue(null);
    }

    QuestionLookup row = (QuestionLookup) Query.make(QuestionLookup.TYPE.get()).compare(QuestionLookup.QUESTIONCODE_PROP.get(), Relop.Equals, "SamplePriorLosses").select().getAtMostOneRow();
    // The stored row now carries the availability from the edited file.
    assertEquals(AvailabilityType.TC_UNAVAILABLE, row.getAvailability());
    // The row dropped from the file is gone from the table too, so the reload deletes rows that
    // the file no longer lists.
    assertTrue(Query.make(QuestionLookup.TYPE.get()).compare(QuestionLookup.QUESTIONCODE_PROP.get(), Relop.Equals, "SampleConstruction").select().isEmpty());
  }

  @Test
  void aProductModelFolderWithoutItsProductsFolderGetsAWarningNamingIt() throws Exception {
    Path productModelDir = TestProductModel.copySample(root.resolve("productmodel"));
    try (Stream<Path> files = Files.walk(productModelDir.resolve("products"))) {
      // Reverse order visits files before their parent folders, so each folder is empty by the
      // time it is deleted and the products folder itself goes last.
      files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
    }
    PCConfigParameters.ExternalProductModelDirectory.setValue(productModelDir.toString());
    List<ProductModelVerificationIssue> issues;
    try {
      // Runs while the parameter points at the copy that lacks a products folder.
      issues = ProductModelImpl.checkProductModelDirectoryStructure();
    } finally {
      PCConfigParameters.ExternalProductModelDirectory.setValue(null);
    }

    // The missing folder gives exactly one issue, at WARNING level, and its console text carries
    // the folder's full path.
    assertEquals(1, issues.size());
    assertEquals(ProductModelVerificationIssue.IssueLevel.WARNING, issues.get(0).getIssueLevel());
    assertTrue(issues.get(0).formatForConsole().contains(productModelDir.resolve("products").toString()), issues.get(0).formatForConsole());
  }

  @Test
  void aStartStoresTheConfigurationFingerprintSoTheNextFindsNoChange() throws Exception {
    ProductModelImpl productModel = TestProductModel.load(TestProductModel.SAMPLE);
    productModel.start();

    // After start stores the local fingerprint under PM_CONFIG_FINGERPRINT_PARAMETER_NAME, the
    // update check finds nothing to do, and the stored value equals the local one.
    assertFalse(productModel.productModelTablesRequireUpdate());
    assertEquals(productModel.getLocalConfigurationFingerprint(), SystemParameterImpl.get(ProductModelImpl.PM_CONFIG_FINGERPRINT_PARAMETER_NAME).getValue());
  }

  @Test
  void aSystemTableResyncDeletesOnlyTheRowsGoneFromItsFile() throws Exception {
    ProductModelImpl productModel = TestProductModel.load(TestProductModel.SAMPLE);
    // The RefDateTypeLookup rows below are fed through the first system table file definition of
    // the loaded model.
    FileDefinition file = productModel.getSystablesDefinition().getFileDefinitions().get(0);
    // The %s is filled with a state code, giving public IDs resync_CA and resync_NY with otherwise
    // equal fields.
    String row = "<RefDateTypeLookup public-id='resync_%s'><PolicyLinePatternCode>ResyncLine</PolicyLinePatternCode><ReferenceDateType>WrittenDate</ReferenceDateType>"
        + "<Availability>Available</Availability><StartEffectiveDate>2000-01-01</StartEffectiveDate></RefDateTypeLookup>";
    // The first pass imports CA and NY, and the second imports only CA, so NY is the row that
    // vanished from the file.
    for (String rows : new String[] {row.formatted("CA") + row.formatted("NY"), row.formatted("CA")}) {
      ProductModelImpl.ProductModelImportResults results = productModel.syncFile(false, new SystemTableFileDefinition(file), file.getFile().getPath(),
          ProductModelImpl.getSystemTableDirPrefix(), new StringReader("<import>" + rows + "</import>"), new ProductModelImpl.ProductModelPublicIdFinder(false), false, false);
      assertFalse(results.hasErrors());
    }

    List<String> stored = new ArrayList<>();
    for (Object bean : Query.make(RefDateTypeLookup.TYPE.get()).select()) {
      stored.add(((KeyableBean) bean).getPublicID());
    }
    // Only resync_CA is left; because the query takes every RefDateTypeLookup row, this also needs
    // the table to hold no rows from elsewhere.
    assertEquals(List.of("resync_CA"), stored);
  }

  @Test
  void aResyncOfAnExternallyManagedSystemTableKeepsTheRowsGoneFromItsFile() throws Exception {
    ProductModelImpl productModel = TestProductModel.load(TestProductModel.SAMPLE);
    FileDefinition file = productModel.getSystablesDefinition().getFileDefinitions().get(0);
    String row = "<RefDateTypeLookup public-id='managed_%s'><PolicyLinePatternCode>ManagedLine</PolicyLinePatternCode><ReferenceDateType>WrittenDate</ReferenceDateType>"
        + "<Availability>Available</Availability><StartEffectiveDate>2000-01-01</StartEffectiveDate></RefDateTypeLookup>";
    List<String> stored = new ArrayList<>();
    // This resync leaves rows in place, so the finally deletes every ManagedLine row itself;
    // otherwise the test above, which counts all RefDateTypeLookup rows, would see them.
    EntityBundleImpl cleanup = new EntityBundleImpl();
    try {
      for (String rows : new String[] {row.formatted("CA") + row.formatted("NY"), row.formatted("CA")}) {
        assertFalse(productModel.syncFile(false, new SystemTableFileDefinition(file), file.getFile().getPath(), ProductModelImpl.getSystemTableDirPrefix(),
            new StringReader("<import>" + rows + "</import>"), new ProductModelImpl.ProductModelPublicIdFinder(false), false, true).hasErrors());
      }
    } finally {
      for (Object bean : Query.make(RefDateTypeLookup.TYPE.get()).compare(RefDateTypeLookup.POLICYLINEPATTERNCODE_PROP.get(), Relop.Equals, "ManagedLine").select()) {
        stored.add(((KeyableBean) bean).getPublicID());
        // Each row is added to the cleanup bundle and deleted there, and the single commit after
        // the loop applies all deletions.
        cleanup.delete(cleanup.add(bean));
      }
      cleanup.commit();
    }
    // Both rows remain: with the final flag true, managed_NY is kept even though the second file
    // no longer lists it.
    assertEquals(List.of("managed_CA", "managed_NY"), stored);
  }

  @Test
  void aLookupRowForOneStateIsImportedFromItsJurisdictionFolderAndRefusedElsewhere() {
    ProductModelImpl productModel = TestProductModel.load(TestProductModel.SAMPLE);
    String rows = "<import><CoverageLookup public-id='placed_CA'><CoveragePatternCode>SampleBuildingCov</CoveragePatternCode><PolicyLinePatternCode>SampleLine</PolicyLinePatternCode>"
        + "<State>CA</State><Availability>Available</Availability><StartEffectiveDate>2999-01-01</StartEffectiveDate></CoverageLookup></import>";
    List<List<String>> errors = new ArrayList<>();
    // The same CA row is synced once from the plain coveragepatterns folder and once from its
    // jurisdictions/CA subfolder.
    for (String folder : new String[] {"coveragepatterns", "coveragepatterns/jurisdictions/CA"}) {
      File file = TestProductModel.SAMPLE.resolve("policylinepatterns/SampleLine/" + folder + "/Placed-lookups.xml").toFile();
      errors.add(productModel.syncFile(true, LookupTableFileDefinition.instance(), file.getPath(), ProductModelImpl.getProductModelDirPrefix(TestProductModel.SAMPLE.toFile()),
          new StringReader(rows), new ProductModelImpl.ProductModelPublicIdFinder(false), false, false).getErrors());
    }
    // Outside a jurisdiction folder the state-specific row yields exactly one error naming the
    // entity, public ID and state; from the CA folder it imports with none.
    assertEquals(1, errors.get(0).size());
    assertTrue(errors.get(0).get(0).startsWith("A product model row is in the wrong jurisdiction folder: entity.CoverageLookup placed_CA is for jurisdiction CA"), errors.get(0).get(0));
    assertTrue(errors.get(1).isEmpty());
  }

  @Test
  void aLockRowAnotherServerHoldsIsNotTakenOverNorReleased() {
    String lock = ProductModelClusterConcurrentUpdateLock.PM_LOCK_NAME;
    // Inserting the lock row with another holder's name makes the lock look held by a different
    // server.
    DatabaseDependencies.getDatabaseAccessor().update(SystemParameterImpl.getSQLForInsertIntoSystemParameter(lock, "other-server"));
    // A retry limit of 1 keeps lockInternal from trying long before it gives up.
    PCConfigParameters.ClusteringProductModelUpdateMaxRetries.setValue(1);
    try {
      RuntimeException refused = assertThrows(RuntimeException.class, () -> ProductModelClusterConcurrentUpdateLock.lockInternal(1));
      // The exception wraps a cause whose message names both the lock and its current holder.
      assertEquals("The product model update lock pmclusterconcurrencylock could not be obtained in time (holder: other-server).", refused.getCause().getMessage());
      // unlock also fails, and the row still names other-server, so neither call took over or
      // released the lock held elsewhere.
      assertThrows(RuntimeException.class, ProductModelClusterConcurrentUpdateLock::unlock);
      assertEquals("other-server", SystemParameterImpl.get(lock).getValue());
    } finally {
      // Clearing the limit and deleting the row leaves no lock behind for later tests.
      PCConfigParameters.ClusteringProductModelUpdateMaxRetries.setValue(null);
      DatabaseDependencies.getDatabaseAccessor().update(SystemParameterImpl.getSQLForDeleteFromSystemParameter(lock));
    }
  }
}
