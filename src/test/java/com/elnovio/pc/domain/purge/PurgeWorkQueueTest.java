/*
 * Checks that, with PruneAndPurgeJobsEnabled left off, the purge queue never returns a submission
 * with status Unknown that closed 400 days ago. It also checks that buildJobCandidatesQuery yields
 * the date 210 days before today. Jobs from other tests may be returned, so only this job's ID is
 * checked.
 */
package com.elnovio.pc.domain.purge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.elnovio.pc.domain.job.impl.SubmissionImplTest;
import com.elnovio.pc.system.batchprocessing.PCBatchProcessFactory;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Job;
import entity.Submission;

import gw.api.database.Queries;
import gw.api.util.DateUtil;

import java.util.Date;
import java.util.Iterator;

import org.junit.jupiter.api.Test;

import typekey.BatchProcessType;
import typekey.PurgeStatus;

class PurgeWorkQueueTest {

  @Test
  void selectsNothingWhilePruneAndPurgeIsSwitchedOff() {
    // PruneAndPurgeJobsEnabled is off by default; both completion windows default to 210 days.
    EntityBundleImpl bundle = new EntityBundleImpl();
    Submission longClosed = new Submission(bundle);
    SubmissionImplTest.startOnNewPolicy(longClosed);
    longClosed.setFieldValue("PurgeStatus", PurgeStatus.TC_UNKNOWN);
    longClosed.setFieldValue("CloseDate", DateUtil.addDays(new Date(), -400));
    bundle.commit();

    PCBatchProcessFactory.init();
    PurgeWorkQueue queue = (PurgeWorkQueue) PLDependencies.getBatchProcessFactory().createWorkQueue(BatchProcessType.TC_PURGE);
    for (Iterator<Job> it = queue.findTargets(); it.hasNext(); ) {
      // The loop passes when the queue yields nothing at all, and fails only if this job appears.
      assertFalse(it.next().getID().equals(longClosed.getID()));
    }

    Date today = DateUtil.currentDate();
    // The value from buildJobCandidatesQuery equals today minus 210 days, the completion cutoff.
    assertEquals(DateUtil.addDays(today, -210), queue.buildJobCandidatesQuery(Queries.createQuery(Job.TYPE.get()), today));
  }
}
