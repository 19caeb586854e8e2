// Stand-in for the host platform's ImpactTestingPolicyPeriod: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.ImpactTestingJobProgress;
import typekey.ImpactTestingPrepResult;
import typekey.ImpactTestingRunResult;

public class ImpactTestingPolicyPeriod {
  public static EntityPropertyInfoReference TESTCASE_PROP;
  public static EntityPropertyInfoReference TESTPREPPROGRESS_PROP;
  public static EntityPropertyInfoReference TESTRUNPROGRESS_PROP;
  public static EntityTypeReference<ImpactTestingPolicyPeriod> TYPE;

  public ImpactTestingPolicyPeriod(Object o) {
  }


  public PolicyPeriod getOriginalPeriod() {
    return null;
  }

  public Object getTestCase() {
    return null;
  }

  public PolicyPeriod getTestPeriod() {
    return null;
  }

  public String getTestPrepErrorMessage() {
    return null;
  }

  public ImpactTestingJobProgress getTestPrepProgress() {
    return null;
  }

  public ImpactTestingPrepResult getTestPrepResult() {
    return null;
  }

  public ImpactTestingJobProgress getTestRunProgress() {
    return null;
  }

  public ImpactTestingRunResult getTestRunResult() {
    return null;
  }

  public void refresh() {
  }

  public void setAccountNumber(Object o) {
  }

  public void setBaselinePeriod(PolicyPeriod policyPeriod) {
  }

  public void setOriginalPeriod(PolicyPeriod policyPeriod) {
  }

  public void setPolicyNumber(Object o) {
  }

  public void setTestPeriod(PolicyPeriod policyPeriod) {
  }

  public void setTestPrepErrorMessage(String s) {
  }

  public void setTestPrepProgress(ImpactTestingJobProgress impactTestingJobProgress) {
  }

  public void setTestPrepResult(ImpactTestingPrepResult impactTestingPrepResult) {
  }

  public void setTestRunErrorMessage(String s) {
  }

  public void setTestRunProgress(ImpactTestingJobProgress impactTestingJobProgress) {
  }

  public void setTestRunResult(ImpactTestingRunResult impactTestingRunResult) {
  }
}
