// Stand-in for the host platform's ImpactTestingTestCase: only the members this code base calls.
package entity;

import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.ImpactTestCaseStatus;

public class ImpactTestingTestCase {
  public static EntityPropertyInfoReference STATUS_PROP;
  public static EntityTypeReference<ImpactTestingTestCase> TYPE;

  public ImpactTestingTestCase(Bundle bundle) {
  }

  public void addToPeriods(ImpactTestingPolicyPeriod impactTestingPolicyPeriod) {
  }


  public ImpactTestingPolicyPeriod[] getPeriods() {
    return null;
  }

  public User getRequestingUser() {
    return null;
  }

  public Object getResult() {
    return null;
  }

  public void refresh() {
  }

  public void removeFromPeriods(ImpactTestingPolicyPeriod impactTestingPolicyPeriod) {
  }

  public void setName(String s) {
  }

  public void setResult(ImpactTestCaseResult impactTestCaseResult) {
  }

  public void setStatus(ImpactTestCaseStatus impactTestCaseStatus) {
  }

  public void touch() {
  }
}
