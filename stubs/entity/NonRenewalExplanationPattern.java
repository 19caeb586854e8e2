// Stand-in for the host platform's NonRenewalExplanationPattern: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityTypeReference;

public class NonRenewalExplanationPattern {
  public static EntityTypeReference<NonRenewalExplanationPattern> TYPE;

  public String getBody() {
    return null;
  }

  public Object getCode() {
    return null;
  }

  public Object getEvaluatedBody(PolicyPeriod policyPeriod) {
    return null;
  }
}
