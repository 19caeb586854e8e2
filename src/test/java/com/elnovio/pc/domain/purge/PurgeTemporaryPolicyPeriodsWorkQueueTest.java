/*
 * Creates two temporary draft periods dated 30 days back and edits one of them in a second bundle.
 * It then runs the temporary-period purge batch with the feature switched on and checks that only
 * the unedited period is deleted. The enabling parameter is reset in finally so it stays off for
 * other tests.
 */
package com.elnovio.pc.domain.purge;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.elnovio.pc.system.dependency.ProductionPCDependencySet;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.ReadOnlyBundle;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Policy;
import entity.PolicyPeriod;
import entity.PolicyTerm;

import gw.api.system.PCConfigParameters;
import gw.api.util.DateUtil;

import org.junit.jupiter.api.Test;

import typekey.BatchProcessType;
import typekey.PolicyPeriodStatus;

class PurgeTemporaryPolicyPeriodsWorkQueueTest {

  @Test
  void anOldTemporaryPeriodGoesUnlessItWasChangedAfterItsFirstStore() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    Policy policy = new Policy(bundle);
    PolicyTerm term = new PolicyTerm(bundle);
    PolicyPeriod untouched = temporary(bundle, policy, term);
    PolicyPeriod changed = temporary(bundle, policy, term);
    // The first commit stores both periods with the backdated CreateTime set by the helper.
    bundle.commit();
    // Committing a change from a separate bundle gives changed an update after its first store,
    // and that is what keeps it from being purged.
    EntityBundleImpl edit = new EntityBundleImpl();
    edit.add(changed).setFieldValue("PolicyNumber", "T-2");
    edit.commit();

    ProductionPCDependencySet.setDependencies();
    PCConfigParameters.PurgeTemporaryPolicyPeriodsEnabled.setValue(true);
    try {
      // The assertions read the database as soon as this call returns.
      PLDependencies.getBatchProcessManager().startBatchProcess(BatchProcessType.TC_PURGETEMPORARYPOLICYPERIODS, null);
    } finally {
      PCConfigParameters.PurgeTemporaryPolicyPeriodsEnabled.setValue(false);
    }

    // A null from loadBean means the row was deleted.
    assertNull(ReadOnlyBundle.getSharedInstance().loadBean(untouched.getID()));
    assertNotNull(ReadOnlyBundle.getSharedInstance().loadBean(changed.getID()));
  }

  /** A temporary branch made 30 days ago: its first store gives it that time as created and updated. */
  private static PolicyPeriod temporary(EntityBundleImpl bundle, Policy policy, PolicyTerm term) {
    PolicyPeriod period = new PolicyPeriod(bundle);
    period.setFieldValue("Policy", policy);
    period.setPolicyTerm(term);
    period.setFieldValue("Status", PolicyPeriodStatus.TC_DRAFT);
    period.setFieldValue("PeriodStart", DateUtil.currentDate());
    period.setPeriodEnd(DateUtil.addDays(DateUtil.currentDate(), 365));
    period.setFieldValue("TemporaryBranch", true);
    // Setting CreateTime before the first commit backdates the new period by 30 days.
    period.setFieldValue("CreateTime", DateUtil.addDays(DateUtil.currentDate(), -30));
    return period;
  }
}
