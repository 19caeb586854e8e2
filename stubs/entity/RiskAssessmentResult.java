// Stand-in for the host platform's RiskAssessmentResult: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityTypeReference;

public class RiskAssessmentResult {
  public static EntityTypeReference<RiskAssessmentResult> TYPE;

  public Object getFieldValue(String s) {
    return null;
  }
}
