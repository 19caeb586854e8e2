package com.elnovio.pc.domain.job;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pc.system.batchprocessing.PCBatchProcessFactory;
import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.ReadOnlyBundle;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Job;
import entity.PolicyPeriod;
import entity.StandardWorkItem;
import entity.Submission;

import gw.pl.persistence.core.Key;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import typekey.BatchProcessType;
import typekey.PolicyPeriodStatus;

class JobExpirationWorkQueueTest {

  @Test
  void expiresSubmissionsLeftInAnExpirableStatusPastTheEffectiveDateThreshold() throws Exception {
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    Key stale = submission(bundle, PolicyPeriodStatus.TC_DRAFT, -30);
    Key recent = submission(bundle, PolicyPeriodStatus.TC_DRAFT, -2);
    Key bound = submission(bundle, PolicyPeriodStatus.TC_BOUND, -30);

    PCBatchProcessFactory.init();
    JobExpirationWorkQueue queue = (JobExpirationWorkQueue) PLDependencies.getBatchProcessFactory().createWorkQueue(BatchProcessType.TC_JOBEXPIRE);
    List<Key> targets = new ArrayList<>();
    for (Iterator<Job> it = queue.findTargets(); it.hasNext(); ) {
      Key key = it.next().getID();
      if (List.of(stale, recent, bound).contains(key)) {
        targets.add(key);
      }
    }
    assertEquals(List.of(stale), targets);

    StandardWorkItem workItem = new StandardWorkItem();
    workItem.setFieldValue("Target", stale);
    queue.processWorkItem(workItem);
    Job expired = ReadOnlyBundle.getSharedInstance().loadBean(stale);
    assertEquals(PolicyPeriodStatus.TC_EXPIRED, expired.getPeriods()[0].getStatus());
  }

  private static Key submission(EntityBundleImpl bundle, PolicyPeriodStatus status, int effectiveDaysFromNow) {
    Submission job = new Submission(bundle);
    job.setFieldValue("CreateTime", new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(40)));
    PolicyPeriod period = new PolicyPeriod(bundle);
    period.setFieldValue("Job", job);
    period.setFieldValue("Status", status);
    period.setFieldValue("Locked", false);
    period.setFieldValue("EditEffectiveDate", new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(effectiveDaysFromNow)));
    job.setFieldValue("Periods", new PolicyPeriod[] {period});
    bundle.commit();
    return job.getID();
  }
}
