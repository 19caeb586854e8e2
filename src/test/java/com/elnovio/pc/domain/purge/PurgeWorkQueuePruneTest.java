/*
 * Runs the purge work queue on hand-built policy graphs with PruneAndPurgeJobsEnabled switched on.
 * In the first test, a submission closed 400 days ago has a selected bound period and a quoted
 * one. The queue lists the job as a target, and processing it removes the quoted period, keeps the
 * bound one and marks the job NoActionRequired. In the second test, a submission whose only period
 * is withdrawn is processed, and the job, the period and the policy all disappear. Work items are
 * built by hand and passed straight to processWorkItem, and the switch is turned back off in
 * finally.
 */
package com.elnovio.pc.domain.purge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.system.batchprocessing.PCBatchProcessFactory;
import com.elnovio.pc.system.dependency.ProductionPCDependencySet;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Account;
import entity.Job;
import entity.Policy;
import entity.PolicyPeriod;
import entity.PolicyTerm;
import entity.StandardWorkItem;
import entity.Submission;

import gw.api.system.PCConfigParameters;
import gw.api.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

import typekey.BatchProcessType;
import typekey.PolicyPeriodStatus;
import typekey.PurgeStatus;

class PurgeWorkQueuePruneTest {

  @Test
  void aLongClosedJobLosesItsUnboundVersionAndNeedsNoMoreAction() throws Exception {
    ProductionPCDependencySet.setDependencies();
    PCBatchProcessFactory.init();
    Date today = DateUtil.currentDate();
    EntityBundleImpl bundle = new EntityBundleImpl();
    Policy policy = new Policy(bundle);
    policy.setAccount(new Account(bundle));
    PolicyTerm term = new PolicyTerm(bundle);
    term.setFieldValue("Policy", policy);
    Submission job = new Submission(bundle);
    job.setFieldValue("Policy", policy);
    // A close date 400 days back is past the 210-day completion window.
    job.setFieldValue("CloseDate", DateUtil.addDays(today, -400));
    // Both periods end 300 days back, so the term window has long passed as well.
    PolicyPeriod bound = period(bundle, policy, term, job, PolicyPeriodStatus.TC_BOUND, DateUtil.addDays(today, -300));
    PolicyPeriod unbound = period(bundle, policy, term, job, PolicyPeriodStatus.TC_QUOTED, DateUtil.addDays(today, -300));
    // The bound period is the selected version, and it is the one that survives pruning.
    job.setFieldValue("SelectedVersion", bound);
    job.setFieldValue("Periods", new PolicyPeriod[]{bound, unbound});
    // The policy's Jobs and Periods are filled in by hand so that the graph is complete from the
    // policy side too.
    policy.setFieldValue("Jobs", new Job[]{job});
    policy.setFieldValue("Periods", new PolicyPeriod[]{bound, unbound});
    bundle.commit();

    PCConfigParameters.PruneAndPurgeJobsEnabled.setValue(true);
    try {
      PurgeWorkQueue queue = (PurgeWorkQueue) PLDependencies.getBatchProcessFactory().createWorkQueue(BatchProcessType.TC_PURGE);
      List<Job> targets = new ArrayList<>();
      // Other jobs in the database may also be returned, so the test only checks that this job is
      // among them.
      for (Iterator<Job> it = queue.findTargets(); it.hasNext(); ) {
        targets.add(it.next());
      }
      // A new job's purge status is Unknown, so it is a candidate once closed long enough.
      assertTrue(targets.contains(job));

      // A bare work item whose Target holds the job key is enough to drive processWorkItem here.
      StandardWorkItem workItem = new StandardWorkItem();
      workItem.setFieldValue("Target", job.getID());
      queue.processWorkItem(workItem);

      // Reads through a new bundle, where a null loadBean means the row is gone.
      EntityBundleImpl reader = new EntityBundleImpl();
      assertNotNull(reader.loadBean(bound.getID()));
      assertNull(reader.loadBean(unbound.getID()));
      // The in-memory job now lists only the bound period.
      assertEquals(List.of(bound), List.of(job.getPeriods()));
      // Once its unbound version is pruned, the job needs no further purge action.
      assertEquals(PurgeStatus.TC_NOACTIONREQUIRED, job.getPurgeStatus());
    } finally {
      PCConfigParameters.PruneAndPurgeJobsEnabled.setValue(false);
    }
  }

  @Test
  void aLongClosedWithdrawnSubmissionGoesWithItsWholePolicyWhoseJobsAreThoseThatNameIt() throws Exception {
    ProductionPCDependencySet.setDependencies();
    PCBatchProcessFactory.init();
    Date today = DateUtil.currentDate();
    EntityBundleImpl bundle = new EntityBundleImpl();
    Policy policy = new Policy(bundle);
    policy.setAccount(new Account(bundle));
    PolicyTerm term = new PolicyTerm(bundle);
    term.setFieldValue("Policy", policy);
    // Unlike the first test, the policy's Jobs and Periods are left unset; the job counts as the
    // policy's job because its Policy field names it.
    Submission job = new Submission(bundle);
    job.setFieldValue("Policy", policy);
    job.setFieldValue("CloseDate", DateUtil.addDays(today, -400));
    // A withdrawn period as the job's only version lets the whole policy go.
    PolicyPeriod withdrawn = period(bundle, policy, term, job, PolicyPeriodStatus.TC_WITHDRAWN, DateUtil.addDays(today, -300));
    job.setFieldValue("SelectedVersion", withdrawn);
    job.setFieldValue("Periods", new PolicyPeriod[]{withdrawn});
    bundle.commit();

    PCConfigParameters.PruneAndPurgeJobsEnabled.setValue(true);
    try {
      PurgeWorkQueue queue = (PurgeWorkQueue) PLDependencies.getBatchProcessFactory().createWorkQueue(BatchProcessType.TC_PURGE);
      StandardWorkItem workItem = new StandardWorkItem();
      workItem.setFieldValue("Target", job.getID());
      queue.processWorkItem(workItem);

      EntityBundleImpl reader = new EntityBundleImpl();
      assertNull(reader.loadBean(job.getID()));
      assertNull(reader.loadBean(withdrawn.getID()));
      // The policy row is deleted as well, not only the job and its period.
      assertNull(reader.loadBean(policy.getID()));
    } finally {
      PCConfigParameters.PruneAndPurgeJobsEnabled.setValue(false);
    }
  }

  /**
   * Builds a locked period with the given status and end date, linked to policy, term and job;
   * callers set the job's Periods and SelectedVersion themselves.
   */
  private static PolicyPeriod period(EntityBundleImpl bundle, Policy policy, PolicyTerm term, Job job, PolicyPeriodStatus status, Date end) {
    PolicyPeriod period = new PolicyPeriod(bundle);
    period.setFieldValue("Policy", policy);
    period.setFieldValue("PolicyTerm", term);
    period.setFieldValue("Job", job);
    period.setFieldValue("PeriodEnd", end);
    period.setFieldValue("Status", status);
    period.setFieldValue("Locked", true);
    return period;
  }
}
