/*
 * Gathers risk assessment errors at two levels: one keyed by outbound location store and one keyed
 * by outbound period store, each mapping to a set of error typekeys.
 */
package gw.plugin.policylocation;

import entity.OutboundLocationRiskAssessmentTempStore;
import entity.OutboundPeriodRiskAssessmentTempStore;

import gw.lang.PublishInGosu;

import java.util.Map;
import java.util.Set;

import typekey.RiskAssessmentError;

@PublishInGosu
public interface RiskAssessmentErrorCollector {
  public boolean hasErrors();
  public void addLocationError(OutboundLocationRiskAssessmentTempStore locationTempStore, RiskAssessmentError errorKey);
  public void addRequestError(OutboundPeriodRiskAssessmentTempStore periodTempStore, RiskAssessmentError errorKey);
  /**
   * The values are sets, so a repeated error key for the same store appears only once.
   */
  public Map<OutboundLocationRiskAssessmentTempStore, Set<RiskAssessmentError>> getLocationLevelErrors();
  public Map<OutboundPeriodRiskAssessmentTempStore, Set<RiskAssessmentError>> getRequestLevelErrors();
}
