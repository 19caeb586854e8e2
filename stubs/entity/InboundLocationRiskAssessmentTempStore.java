// Stand-in for the host platform's InboundLocationRiskAssessmentTempStore: only the members this code base calls.
package entity;

public class InboundLocationRiskAssessmentTempStore {
  public OutboundLocationRiskAssessmentTempStore getOutboundLocationRiskAssessmentTempStore() {
    return null;
  }
}
