/*
 * Checks which draft submissions the job expiration work queue expires. Two submissions, each with
 * one draft period on a new policy, are committed. The queue's targets are then walked by hand,
 * filtered with shouldProcessItem and processed one work item at a time. The old submission must
 * end expired, complete and closed, while the recent one is neither picked nor completed.
 */
package com.elnovio.pc.domain.job;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.ReadOnlyBundle;

import entity.Job;
import entity.Policy;
import entity.PolicyPeriod;
import entity.StandardWorkItem;
import entity.Submission;

import gw.api.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

import typekey.PolicyPeriodStatus;

class JobExpirationWorkQueueTest {

  @Test
  void anOldDraftSubmissionExpiresAndANewOneIsLeft() throws Exception {
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    // Created 400 days ago and effective 380 days ago, past both default thresholds; and one of
    // yesterday, effective in ten days.
    Submission old = draftSubmission(bundle, -400, -380);
    Submission recent = draftSubmission(bundle, -1, 10);
    bundle.commit();

    // The queue is used directly, without a batch run, so each step can be watched.
    JobExpirationWorkQueue queue = new JobExpirationWorkQueue();
    List<Job> expirable = new ArrayList<>();
    // findTargets may also return jobs left by other tests; every job that passes
    // shouldProcessItem is processed through a work item whose Target is the job's key.
    for (Iterator<Job> it = queue.findTargets(); it.hasNext(); ) {
      Job job = it.next();
      if (queue.shouldProcessItem(job)) {
        expirable.add(job);
        StandardWorkItem item = new StandardWorkItem();
        item.setFieldValue("Target", job.getID());
        queue.processWorkItem(item);
      }
    }

    // The store is shared with the other tests, so only these two jobs are looked at.
    assertTrue(expirable.contains(old));
    assertFalse(expirable.contains(recent));
    // The expired job is reloaded from the shared read-only bundle to see what processWorkItem
    // committed.
    Job expired = ReadOnlyBundle.getSharedInstance().loadBean(old.getID());
    // Its only period is now Expired, and the job is complete with a close date.
    assertEquals(PolicyPeriodStatus.TC_EXPIRED, expired.getPeriods()[0].getStatus());
    assertTrue(expired.isComplete());
    assertNotNull(expired.getCloseDate());
    // The recent submission is still open after the loop.
    assertFalse(((Job) ReadOnlyBundle.getSharedInstance().loadBean(recent.getID())).isComplete());
  }

  /**
   * Builds a submission on a new policy with one draft period, with dates as offsets from today.
   * For example, -400 and -380 give a creation 400 days back and a period running from 380 days
   * back to 15 days back.
   */
  private static Submission draftSubmission(EntityBundleImpl bundle, int createdDaysFromNow, int effectiveDaysFromNow) {
    Date today = DateUtil.currentDate();
    Policy policy = new Policy(bundle);
    Submission submission = new Submission(bundle);
    // CreateTime is set by hand so that the submission's age can lie in the past.
    submission.setFieldValue("CreateTime", DateUtil.addDays(today, createdDaysFromNow));
    InternalMethods.asPolicyInternal(policy).addToJobs(submission);
    PolicyPeriod period = new PolicyPeriod(bundle);
    period.setFieldValue("Status", PolicyPeriodStatus.TC_DRAFT);
    period.setFieldValue("PeriodStart", DateUtil.addDays(today, effectiveDaysFromNow));
    // The period always runs 365 days from its start.
    period.setFieldValue("PeriodEnd", DateUtil.addDays(today, effectiveDaysFromNow + 365));
    InternalMethods.asPolicyInternal(policy).addToPeriods(period);
    submission.addToPeriods(period);
    return submission;
  }
}
