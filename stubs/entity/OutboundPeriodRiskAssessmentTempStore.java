// Stand-in for the host platform's OutboundPeriodRiskAssessmentTempStore: only the members this code base calls.
package entity;

public class OutboundPeriodRiskAssessmentTempStore {
}
