// Stand-in for the host platform's ImpactTestingPolicyPeriod: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.TypekeyPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.ImpactTestingJobProgress;
import typekey.ImpactTestingPrepResult;
import typekey.ImpactTestingRunResult;

/**
 * Holds an impact-test period's links, progress and result values in StandInFieldStore under their
 * property names, so a getter returns what the matching setter stored.
 */
public class ImpactTestingPolicyPeriod extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<ImpactTestingPolicyPeriod> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.ImpactTestingPolicyPeriod");
  public static final EntityPropertyInfoReference<gw.entity.ILinkPropertyInfo> TESTCASE_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.LinkPropertyInfoCache(TYPE, "TestCase");
  public static final EntityPropertyInfoReference<ITypekeyPropertyInfo> TESTPREPPROGRESS_PROP = (EntityPropertyInfoReference) new TypekeyPropertyInfoCache(TYPE, "TestPrepProgress");
  public static final EntityPropertyInfoReference<ITypekeyPropertyInfo> TESTRUNPROGRESS_PROP = (EntityPropertyInfoReference) new TypekeyPropertyInfoCache(TYPE, "TestRunProgress");

  public ImpactTestingPolicyPeriod(Object o) {
    StandInFieldStore.join(this, o);
  }


  public PolicyPeriod getOriginalPeriod() {
    return (PolicyPeriod) StandInFieldStore.get(this, "OriginalPeriod");
  }

  public ImpactTestingTestCase getTestCase() {
    return (ImpactTestingTestCase) StandInFieldStore.get(this, "TestCase");
  }

  public PolicyPeriod getTestPeriod() {
    return (PolicyPeriod) StandInFieldStore.get(this, "TestPeriod");
  }

  public String getTestPrepErrorMessage() {
    return (String) StandInFieldStore.get(this, "TestPrepErrorMessage");
  }

  public ImpactTestingJobProgress getTestPrepProgress() {
    return (ImpactTestingJobProgress) StandInFieldStore.get(this, "TestPrepProgress");
  }

  public ImpactTestingPrepResult getTestPrepResult() {
    return (ImpactTestingPrepResult) StandInFieldStore.get(this, "TestPrepResult");
  }

  public ImpactTestingJobProgress getTestRunProgress() {
    return (ImpactTestingJobProgress) StandInFieldStore.get(this, "TestRunProgress");
  }

  public ImpactTestingRunResult getTestRunResult() {
    return (ImpactTestingRunResult) StandInFieldStore.get(this, "TestRunResult");
  }

  /**
   * The platform's refresh reloads the bean from the database, but this stub's refresh does
   * nothing, so the stored values stay as they were set.
   */
  public void refresh() {
  }

  public void setAccountNumber(Object o) {
    StandInFieldStore.set(this, "AccountNumber", o);
  }

  public PolicyPeriod getBaselinePeriod() {
    return (PolicyPeriod) StandInFieldStore.get(this, "BaselinePeriod");
  }

  public void setBaselinePeriod(PolicyPeriod policyPeriod) {
    StandInFieldStore.set(this, "BaselinePeriod", policyPeriod);
  }

  public void setOriginalPeriod(PolicyPeriod policyPeriod) {
    StandInFieldStore.set(this, "OriginalPeriod", policyPeriod);
  }

  public void setPolicyNumber(Object o) {
    StandInFieldStore.set(this, "PolicyNumber", o);
  }

  public void setTestPeriod(PolicyPeriod policyPeriod) {
    StandInFieldStore.set(this, "TestPeriod", policyPeriod);
  }

  public void setTestPrepErrorMessage(String s) {
    StandInFieldStore.set(this, "TestPrepErrorMessage", s);
  }

  public void setTestPrepProgress(ImpactTestingJobProgress impactTestingJobProgress) {
    StandInFieldStore.set(this, "TestPrepProgress", impactTestingJobProgress);
  }

  public void setTestPrepResult(ImpactTestingPrepResult impactTestingPrepResult) {
    StandInFieldStore.set(this, "TestPrepResult", impactTestingPrepResult);
  }

  public void setTestRunErrorMessage(String s) {
    StandInFieldStore.set(this, "TestRunErrorMessage", s);
  }

  public void setTestRunProgress(ImpactTestingJobProgress impactTestingJobProgress) {
    StandInFieldStore.set(this, "TestRunProgress", impactTestingJobProgress);
  }

  public void setTestRunResult(ImpactTestingRunResult impactTestingRunResult) {
    StandInFieldStore.set(this, "TestRunResult", impactTestingRunResult);
  }
}
