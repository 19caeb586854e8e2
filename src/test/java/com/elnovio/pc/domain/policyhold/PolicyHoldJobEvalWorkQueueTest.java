/*
 * Checks the work queue that evaluates jobs held by policy holds. It finds held-job rows as
 * targets, and processing each one removes the rows whose hold has been deleted or whose job is
 * complete, while the others stay. The test makes two holds and three held jobs and commits, then
 * deletes one hold. It builds the queue through the batch process factory, collects its targets
 * and processes one work item per key. Finally it checks which rows still load from the shared
 * read-only bundle.
 */
package com.elnovio.pc.domain.policyhold;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pc.domain.job.impl.SubmissionImplTest;
import com.elnovio.pc.system.batchprocessing.PCBatchProcessFactory;
import com.elnovio.pc.system.dependency.ProductionPCDependencySet;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.ReadOnlyBundle;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.PolicyHold;
import entity.PolicyHoldJob;
import entity.StandardWorkItem;
import entity.Submission;

import gw.api.admin.PolicyHoldUtil;
import gw.pl.persistence.core.Key;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

import typekey.BatchProcessType;
import typekey.PolicyPeriodStatus;

class PolicyHoldJobEvalWorkQueueTest {

  @Test
  void releasesHeldJobsWhoseHoldIsGoneOrThatAreComplete() throws Exception {
    ProductionPCDependencySet.setDependencies();
    EntityBundleImpl bundle = new EntityBundleImpl();
    PolicyHold hold = hold(bundle, "FLOOD");
    PolicyHold liftedHold = hold(bundle, "HAIL");
    // A period with no status yet keeps its job open; a job whose period is bound is complete.
    Key stillHeld = heldJob(bundle, hold, null);
    Key holdLifted = heldJob(bundle, liftedHold, null);
    Key jobDone = heldJob(bundle, hold, PolicyPeriodStatus.TC_BOUND);
    bundle.commit();
    // The hold is deleted only after the commit, so the held job that refers to it is stored when
    // the queue looks for targets.
    PolicyHoldUtil.deletePolicyHold(liftedHold);

    PCBatchProcessFactory.init();
    PolicyHoldJobEvalWorkQueue queue = (PolicyHoldJobEvalWorkQueue) PLDependencies.getBatchProcessFactory()
        .createWorkQueue(BatchProcessType.TC_POLICYHOLDJOBEVAL);
    List<Key> targets = new ArrayList<>();
    for (Iterator<PolicyHoldJob> it = queue.findTargets(); it.hasNext(); ) {
      targets.add(it.next().getID());
    }
    // containsAll is used, so other rows that the queue also finds as targets don't fail the test.
    assertEquals(true, targets.containsAll(List.of(stillHeld, holdLifted, jobDone)));
    for (Key target : List.of(stillHeld, holdLifted, jobDone)) {
      // Each work item is given only its Target key before it is processed.
      StandardWorkItem workItem = new StandardWorkItem();
      workItem.setFieldValue("Target", target);
      queue.processWorkItem(workItem);
    }

    List<Key> left = new ArrayList<>();
    for (Key key : List.of(stillHeld, holdLifted, jobDone)) {
      // A null load means that processing removed the held-job row.
      if (ReadOnlyBundle.getSharedInstance().loadBean(key) != null) {
        left.add(key);
      }
    }
    assertEquals(List.of(stillHeld), left);
  }

  private static PolicyHold hold(EntityBundleImpl bundle, String code) {
    PolicyHold hold = bundle.add(new PolicyHold());
    hold.setFieldValue("PolicyHoldCode", code);
    return hold;
  }

  /**
   * Starts a submission on a new policy and sets the status through what startOnNewPolicy returns
   * (null leaves it unset). It then links a new PolicyHoldJob to the job and the hold, and commits
   * so the row has a stored key to return.
   */
  private static Key heldJob(EntityBundleImpl bundle, PolicyHold hold, PolicyPeriodStatus status) {
    Submission job = new Submission(bundle);
    SubmissionImplTest.startOnNewPolicy(job).setFieldValue("Status", status);
    PolicyHoldJob heldJob = bundle.add(new PolicyHoldJob());
    heldJob.setFieldValue("Job", job);
    heldJob.setFieldValue("PolicyHold", hold);
    bundle.commit();
    return heldJob.getID();
  }
}
