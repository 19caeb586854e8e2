/*
 * Stores three submissions, runs the reset batch process and compares their stored state. One is
 * Pruned, one is Unknown with a check date and one is Unknown without; the first two must end
 * Unknown with no NextPurgeCheckDate. The third must not be written at all, which is shown by its
 * BeanVersion, read before the run, staying the same.
 */
package com.elnovio.pc.domain.purge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.elnovio.pc.domain.job.impl.SubmissionImplTest;
import com.elnovio.pc.system.batchprocessing.PCBatchProcessFactory;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.ReadOnlyBundle;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Job;
import entity.Submission;

import gw.pl.persistence.core.Key;

import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import typekey.BatchProcessType;
import typekey.PurgeStatus;

class ResetPurgeStatusAndCheckDatesWorkQueueTest {

  @Test
  void resetsOnlyJobsNotAlreadyUnknownWithoutCheckDate() throws Exception {
    EntityBundleImpl bundle = new EntityBundleImpl();
    Key pruned = job(bundle, PurgeStatus.TC_PRUNED, null);
    Key unknownWithDate = job(bundle, PurgeStatus.TC_UNKNOWN, new Date());
    Key alreadyReset = job(bundle, PurgeStatus.TC_UNKNOWN, null);
    bundle.commit();

    // Reads the BeanVersion before the batch so it can be compared afterwards; an equal value
    // means this row was not written.
    Object untouched = ReadOnlyBundle.getSharedInstance().loadBean(alreadyReset).getFieldValue("BeanVersion");
    PCBatchProcessFactory.init();
    PLDependencies.getBatchProcessManager().startBatchProcess(BatchProcessType.TC_RESETPURGESTATUSANDCHECKDATES, null);

    // The two jobs that differed from the reset state both end in it.
    for (Key target : List.of(pruned, unknownWithDate)) {
      Job job = (Job) ReadOnlyBundle.getSharedInstance().loadBean(target);
      assertEquals(PurgeStatus.TC_UNKNOWN, job.getPurgeStatus());
      assertNull(job.getFieldValue("NextPurgeCheckDate"));
    }
    assertEquals(untouched, ReadOnlyBundle.getSharedInstance().loadBean(alreadyReset).getFieldValue("BeanVersion"));
  }

  /**
   * Each call starts the submission on a new policy, sets the two purge fields and commits the
   * shared bundle, returning the stored key.
   */
  private static Key job(EntityBundleImpl bundle, PurgeStatus status, Date nextCheck) {
    Submission job = new Submission(bundle);
    SubmissionImplTest.startOnNewPolicy(job);
    job.setFieldValue("PurgeStatus", status);
    job.setFieldValue("NextPurgeCheckDate", nextCheck);
    bundle.commit();
    return job.getID();
  }
}
