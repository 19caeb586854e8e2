package com.elnovio.pc.domain.purge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.elnovio.pc.system.batchprocessing.PCBatchProcessFactory;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.ReadOnlyBundle;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Job;
import entity.StandardWorkItem;
import entity.Submission;

import gw.pl.persistence.core.Key;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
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

    PCBatchProcessFactory.init();
    ResetPurgeStatusAndCheckDatesWorkQueue queue = (ResetPurgeStatusAndCheckDatesWorkQueue)
        PLDependencies.getBatchProcessFactory().createWorkQueue(BatchProcessType.TC_RESETPURGESTATUSANDCHECKDATES);
    List<Key> targets = new ArrayList<>();
    for (Iterator<Job> it = queue.findTargets(); it.hasNext(); ) {
      Key id = it.next().getID();
      if (id.equals(pruned) || id.equals(unknownWithDate) || id.equals(alreadyReset)) {
        targets.add(id);
      }
    }
    assertEquals(List.of(pruned, unknownWithDate), targets);

    for (Key target : targets) {
      StandardWorkItem workItem = new StandardWorkItem();
      workItem.setFieldValue("Target", target);
      queue.processWorkItem(workItem);
      Job job = (Job) ReadOnlyBundle.getSharedInstance().loadBean(target);
      assertEquals(PurgeStatus.TC_UNKNOWN, job.getPurgeStatus());
      assertNull(job.getFieldValue("NextPurgeCheckDate"));
    }
  }

  private static Key job(EntityBundleImpl bundle, PurgeStatus status, Date nextCheck) {
    Submission job = new Submission(bundle);
    job.setFieldValue("PurgeStatus", status);
    job.setFieldValue("NextPurgeCheckDate", nextCheck);
    bundle.commit();
    return job.getID();
  }
}
