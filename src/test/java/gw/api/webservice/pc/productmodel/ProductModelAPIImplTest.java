/*
 * Checks the product model resynchronisation web service. Outside development mode it throws
 * ServerStateException with a message that mentions development mode. In dev mode, with mutable
 * resources and an external product model directory, it reloads an edited lookup file into the
 * lookup tables. The second test copies the sample model, loads it and edits one coverage lookup
 * file. It then sets the three settings, resyncs, restores the settings in a finally block and
 * queries the lookups.
 */
package gw.api.webservice.pc.productmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.domain.productmodel.TestProductModel;
import entity.CovTermLookup;
import entity.CoverageLookup;

import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.system.PCConfigParameters;
import gw.api.system.PLConfigParameters;
import gw.api.webservice.exception.ServerStateException;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import typekey.AvailabilityType;

class ProductModelAPIImplTest {

  /**
   * JUnit gives each test a fresh temporary directory and removes it afterwards.
   */
  @TempDir
  Path root;

  @Test
  void resyncingTheProductModelIsRefusedOutsideDevMode() {
    assertTrue(assertThrows(ServerStateException.class, () -> new ProductModelAPIImpl().synchronizeProductModel()).getMessage().contains("development mode"));
  }

  @Test
  void inDevModeWithMutableResourcesAChangedLookupFileIsResynced() throws Exception {
    // The edits go to a copy, so the shared sample model stays unchanged.
    Path productModelDir = TestProductModel.copySample(root.resolve("productmodel"));
    TestProductModel.load(productModelDir);
    Path lookups = productModelDir.resolve("policylinepatterns/SampleLine/coveragepatterns/SampleBuildingCov-lookups.xml");
    // Two changes for the resync to pick up: the SampleLine availability of SampleBuildingCov
    // becomes Unavailable, and the SampleCoinsurance_avail cov term lookup line is removed.
    Files.writeString(lookups, Files.readString(lookups).replace("<PolicyLinePatternCode>SampleLine</PolicyLinePatternCode><Availability>Available", "<PolicyLinePatternCode>SampleLine</PolicyLinePatternCode><Availability>Unavailable")
        .replaceAll("  <CovTermLookup public-id=\"SampleCoinsurance_avail\">.*</CovTermLookup>\n", ""));
    // These three settings are what the dev-mode test needs; all are reset in finally, so a
    // failure does not leave the JVM in dev mode for later tests.
    System.setProperty("ServerMode", "dev");
    PLConfigParameters.ResourcesMutable.setValue(true);
    PCConfigParameters.ExternalProductModelDirectory.setValue(productModelDir.toString());
    try {
      new ProductModelAPIImpl().synchronizeProductModel();
    } finally {
      System.clearProperty("ServerMode");
      PLConfigParameters.ResourcesMutable.setValue(null);
      PCConfigParameters.ExternalProductModelDirectory.setValue(null);
    }

    CoverageLookup row = (CoverageLookup) Query.make(CoverageLookup.TYPE.get()).compare(CoverageLookup.COVERAGEPATTERNCODE_PROP.get(), Relop.Equals, "SampleBuildingCov").select().getAtMostOneRow();
    // The availability comes from the edited file, not from the originally loaded model.
    assertEquals(AvailabilityType.TC_UNAVAILABLE, row.getAvailability());
    // The removed cov term lookup has no row left after the resync.
    assertTrue(Query.make(CovTermLookup.TYPE.get()).compare(CovTermLookup.COVTERMPATTERNCODE_PROP.get(), Relop.Equals, "SampleCoinsurance").select().isEmpty());
  }
}
