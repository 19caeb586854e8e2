/*
 * Checks that the risk-assessment gateway gives a location one assessment when its postal code has
 * a row in a CSV file, and leaves a location with no row alone. The CSV sits in a JUnit temp
 * folder that the "outside.records" system property points to. The location helper builds two
 * policy locations that share one period temp store, and collects them in an insertion-ordered map
 * with no geocode. The Errors collector only notes whether any error was added, and the property
 * is cleared in finally.
 */
package gw.riskassessment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.AccountLocation;
import entity.LocationRiskAssessment;
import entity.OutboundLocationRiskAssessmentTempStore;
import entity.OutboundPeriodRiskAssessmentTempStore;
import entity.PolicyLocation;
import entity.PolicyPeriod;

import gw.api.database.spatial.SpatialPoint;
import gw.plugin.policylocation.LocationRiskAssessmentParameters;
import gw.plugin.policylocation.RiskAssessmentErrorCollector;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import typekey.RiskAssessmentError;

class PolicyLocationRiskAssessmentGatewayTest {

  @Test
  void aLocationTakesTheAssessmentTheServiceGivesForItAndTheHashOfWhatWasSent(@TempDir Path records) throws Exception {
    // One data row, so postal code 94105 has the score "high" and 10001, used for the second
    // location, has no row at all.
    Files.writeString(records.resolve("riskassessment.csv"), "PostalCode,Score\n94105,high\n");
    // A system property is global to the JVM, which is why the finally block clears it even when
    // an assertion fails.
    System.setProperty("outside.records", records.toString());
    try {
      PCPluginConfig.init();
      EntityBundleImpl bundle = new EntityBundleImpl();
      PolicyPeriod period = bundle.add(new PolicyPeriod(bundle));
      OutboundPeriodRiskAssessmentTempStore sent = bundle.add(new OutboundPeriodRiskAssessmentTempStore());
      // LinkedHashMap keeps the order in which the locations were added, so the assessed location
      // comes before the unknown one in the map handed to the gateway.
      Map<OutboundLocationRiskAssessmentTempStore, SpatialPoint> locations = new LinkedHashMap<>();
      PolicyLocation assessed = location(bundle, period, sent, "94105", locations);
      PolicyLocation unknown = location(bundle, period, sent, "10001", locations);
      // Context and risk profile code are both null, so the postal codes reached through the map's
      // temp stores are the only inputs that vary between the two locations.
      LocationRiskAssessmentParameters parameters = new LocationRiskAssessmentParameters() {
        public String getRiskAssessmentContext() {
          return null;
        }

        public String getRiskProfileCode() {
          return null;
        }

        public Map<OutboundLocationRiskAssessmentTempStore, SpatialPoint> getLocationGeoCodeMap() {
          return locations;
        }
      };

      new PolicyLocationRiskAssessmentGateway(new Errors()).callRiskAssessmentServiceAndAcceptResult(sent, parameters);

      // The assessments come back as an array field on the policy location, and exactly one is
      // expected for the matching postal code.
      LocationRiskAssessment[] assessments = (LocationRiskAssessment[]) assessed.getFieldValue("LocationRiskAssessments");
      assertEquals(1, assessments.length);
      assertEquals("high", assessments[0].getFieldValue("Score"));
      // Only the presence of the checksum is asserted; its value is not pinned.
      assertNotNull(assessments[0].getInputChecksum());
      // For a postal code with no CSV row the field is expected to stay null, not to become an
      // empty array.
      assertNull(unknown.getFieldValue("LocationRiskAssessments"));
    } finally {
      System.clearProperty("outside.records");
    }
  }

  /**
   * Links an account location with the given postal code to a new policy location on the period,
   * and wraps it in a location temp store tied to the shared period store. Each store goes into
   * the map with a null SpatialPoint, so no geocode reaches the gateway.
   */
  private static PolicyLocation location(EntityBundleImpl bundle, PolicyPeriod period, OutboundPeriodRiskAssessmentTempStore sent, String postalCode,
      Map<OutboundLocationRiskAssessmentTempStore, SpatialPoint> locations) {
    AccountLocation accountLocation = new AccountLocation(bundle);
    accountLocation.setFieldValue("PostalCode", postalCode);
    PolicyLocation location = new PolicyLocation(period);
    location.setFieldValue("AccountLocation", accountLocation);
    OutboundLocationRiskAssessmentTempStore store = bundle.add(new OutboundLocationRiskAssessmentTempStore());
    store.setFieldValue("PolicyLocation", location);
    store.setFieldValue("OutboundPeriodRiskAssessmentTempStore", sent);
    locations.put(store, null);
    return location;
  }

  /**
   * Both add methods only set the flag, and both getters always return empty maps, so hasErrors is
   * the only member that reflects what was reported.
   */
  private static class Errors implements RiskAssessmentErrorCollector {
    /**
     * Set by either add method and never reset, so one error keeps hasErrors true for the
     * collector's lifetime.
     */
    private boolean _errors;

    public boolean hasErrors() {
      return _errors;
    }

    public void addLocationError(OutboundLocationRiskAssessmentTempStore locationTempStore, RiskAssessmentError errorKey) {
      _errors = true;
    }

    public void addRequestError(OutboundPeriodRiskAssessmentTempStore periodTempStore, RiskAssessmentError errorKey) {
      _errors = true;
    }

    public Map<OutboundLocationRiskAssessmentTempStore, Set<RiskAssessmentError>> getLocationLevelErrors() {
      return Map.of();
    }

    public Map<OutboundPeriodRiskAssessmentTempStore, Set<RiskAssessmentError>> getRequestLevelErrors() {
      return Map.of();
    }
  }
}
