/*
 * Contract for getting location risk assessment results for a policy period. The caller passes in
 * the outbound period store, a parameters bundle and an error collector, and gets back a list of
 * inbound result stores. Errors can be recorded in the collector that was passed in. The plugin
 * can also open the external assessment system for a list of keys, and can hash the data of one
 * outbound location store.
 */
package gw.plugin.policylocation;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.InboundLocationRiskAssessmentTempStore;
import entity.OutboundLocationRiskAssessmentTempStore;
import entity.OutboundPeriodRiskAssessmentTempStore;

import gw.lang.PublishInGosu;
import gw.riskassessment.DataHasher;

import java.util.List;

@PublishInGosu
public interface LocationRiskAssessmentPlugin extends InternalPlugin {

  public List<InboundLocationRiskAssessmentTempStore> getRiskAssessmentResultsForPeriod(OutboundPeriodRiskAssessmentTempStore periodTempStore,
                                                                        LocationRiskAssessmentParameters parameters,
                                                                        RiskAssessmentErrorCollector errorCollector);

  public void navigateToRiskAssessmentSystem(List<String> keys);

  public DataHasher getRiskAssessmentDataHash(OutboundLocationRiskAssessmentTempStore locationTempStore);
}
