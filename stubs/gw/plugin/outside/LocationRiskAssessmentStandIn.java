// Stand-in for the outside location risk assessment service (LocationRiskAssessmentPlugin): answers from the assessments a deployment gives in config/outside/riskassessment.csv and keeps the navigation requests it is sent.
package gw.plugin.outside;

import entity.InboundLocationRiskAssessmentTempStore;
import entity.OutboundLocationRiskAssessmentTempStore;
import entity.OutboundPeriodRiskAssessmentTempStore;

import gw.plugin.policylocation.LocationRiskAssessmentParameters;
import gw.plugin.policylocation.LocationRiskAssessmentPlugin;
import gw.plugin.policylocation.RiskAssessmentErrorCollector;
import gw.riskassessment.DataHasher;
import gw.riskassessment.RiskAssessmentDataHasher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each record is the assessment of one postal code: its PostalCode column, a RiskProfileCode
 * column if it holds for one risk profile alone, and the assessment's properties. A location of
 * the period is assessed by the record of its account location's postal code; a location with no
 * record gets no result. The input hash covers that postal code.
 */
public class LocationRiskAssessmentStandIn implements LocationRiskAssessmentPlugin {
  private static final String POSTAL_CODE_PATH = "PolicyLocation.AccountLocation.PostalCode";

  private final List<List<String>> _navigations = new ArrayList<>();

  @Override
  public List<InboundLocationRiskAssessmentTempStore> getRiskAssessmentResultsForPeriod(OutboundPeriodRiskAssessmentTempStore periodTempStore,
      LocationRiskAssessmentParameters parameters, RiskAssessmentErrorCollector errorCollector) {
    List<InboundLocationRiskAssessmentTempStore> results = new ArrayList<>();
    for (OutboundLocationRiskAssessmentTempStore location : parameters.getLocationGeoCodeMap().keySet()) {
      if (location.getOutboundPeriodRiskAssessmentTempStore() != periodTempStore) {
        continue;
      }
      Object postalCode = location.getPolicyLocation().getAccountLocation().getPostalCode();
      for (Map<String, Object> record : OutsideRecords.load("riskassessment")) {
        Object profile = record.get("RiskProfileCode");
        if (record.get("PostalCode").equals(postalCode) && (profile == null || profile.equals(parameters.getRiskProfileCode()))) {
          InboundLocationRiskAssessmentTempStore result = OutsideRecords.fill(new InboundLocationRiskAssessmentTempStore(), record);
          result.setFieldValue("OutboundLocationRiskAssessmentTempStore", location);
          results.add(result);
          break;
        }
      }
    }
    return results;
  }

  @Override
  public void navigateToRiskAssessmentSystem(List<String> keys) {
    _navigations.add(new ArrayList<>(keys));
  }

  @Override
  public DataHasher getRiskAssessmentDataHash(OutboundLocationRiskAssessmentTempStore locationTempStore) {
    return new RiskAssessmentDataHasher(locationTempStore) {
      @Override
      public List<String> getFieldList() {
        return List.of(POSTAL_CODE_PATH);
      }
    };
  }
}
