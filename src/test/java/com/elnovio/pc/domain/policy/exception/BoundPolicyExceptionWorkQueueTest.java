/*
 * Runs the bound-policy exception batch on a policy with two bound periods and checks that only
 * the most recent one gets a check record. The second period comes from a policy change started
 * thirty days into the first term, which is locked, promoted and set to bound. Counting
 * PolicyException rows per period then gives none for the first period and one for the second.
 */
package com.elnovio.pc.domain.policy.exception;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pc.domain.job.PolicyRenewalStartWorkQueueTest;
import com.elnovio.pc.system.batchprocessing.PCBatchProcessFactory;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.PolicyChange;
import entity.PolicyException;
import entity.PolicyPeriod;

import gw.api.database.Queries;
import gw.api.database.Relop;
import gw.api.domain.policy.impl.PolicyFinderImpl;
import gw.api.util.DateUtil;

import java.util.List;

import org.junit.jupiter.api.Test;

import typekey.BatchProcessType;
import typekey.PolicyPeriodStatus;

class BoundPolicyExceptionWorkQueueTest {

  @Test
  void onlyTheMostRecentBoundModelOfAPeriodIsChecked() {
    PolicyFinderImpl.init();
    PolicyPeriod first = PolicyRenewalStartWorkQueueTest.boundSubmission(200);
    // The first period is locked before the change branches from it.
    first.lockBranch();
    EntityBundleImpl bundle = new EntityBundleImpl();
    PolicyChange change = new PolicyChange(bundle);
    change.startJob(bundle.add(first.getPolicy()), DateUtil.addDays(first.getPeriodStart(), 30));
    PolicyPeriod second = change.getLatestPeriod();
    bundle.commit();
    second.lockBranch();
    // Promoted before its status is set to bound, and both go into the commit that follows.
    second.promoteBranch(true);
    second.setStatus(PolicyPeriodStatus.TC_BOUND);
    bundle.commit();
    // Confirms that the change's period is the policy's latest before the batch runs.
    assertEquals(second, first.getPolicy().getLatestPeriodInternal());

    PCBatchProcessFactory.init();
    PLDependencies.getBatchProcessManager().startBatchProcess(BatchProcessType.TC_BOUNDPOLICYEXCEPTION, null);

    assertEquals(List.of(0, 1), List.of(checks(first), checks(second)));
  }

  private static int checks(PolicyPeriod period) {
    // Counts the stored check records that point at the period's key.
    return Queries.createQuery(PolicyException.TYPE.get())
        .compare(PolicyException.POLICYPERIOD_PROP.get(), Relop.Equals, period.getID()).select().getCount();
  }
}
