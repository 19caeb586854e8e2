// Stand-in for the host platform's ImpactTestingTestCase: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.ImpactTestCaseStatus;

/**
 * Keeps an impact test case's fields and its Periods array in StandInFieldStore.
 */
public class ImpactTestingTestCase extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<ImpactTestingTestCase> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.ImpactTestingTestCase");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> STATUS_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Status");

  public ImpactTestingTestCase(Bundle bundle) {
    bundle.add(this);
  }

  /**
   * Only appends the period to Periods; unlike the platform's addTo, it leaves the period's
   * TestCase link unset.
   */
  public void addToPeriods(ImpactTestingPolicyPeriod impactTestingPolicyPeriod) {
    StandInFieldStore.addTo(this, "Periods", impactTestingPolicyPeriod);
  }


  public ImpactTestingPolicyPeriod[] getPeriods() {
    return StandInFieldStore.array(this, "Periods", ImpactTestingPolicyPeriod.class);
  }

  public User getRequestingUser() {
    return (User) StandInFieldStore.get(this, "RequestingUser");
  }

  public ImpactTestingRateBook[] getRatebooks() {
    return StandInFieldStore.array(this, "Ratebooks", ImpactTestingRateBook.class);
  }

  public ImpactTestCaseResult getResult() {
    return (ImpactTestCaseResult) StandInFieldStore.get(this, "Result");
  }

  public void refresh() {
  }

  public void removeFromPeriods(ImpactTestingPolicyPeriod impactTestingPolicyPeriod) {
    StandInFieldStore.removeFrom(this, "Periods", impactTestingPolicyPeriod);
  }

  public void setName(String s) {
    StandInFieldStore.set(this, "Name", s);
  }

  public void setResult(ImpactTestCaseResult impactTestCaseResult) {
    StandInFieldStore.set(this, "Result", impactTestCaseResult);
  }

  public void setStatus(ImpactTestCaseStatus impactTestCaseStatus) {
    StandInFieldStore.set(this, "Status", impactTestCaseStatus);
  }

  public void touch() {
  }
}
