/*
 * Checks which premium report rows the overdue premium report queue targets, and that processing
 * one escalates it. Four premium report audit information rows are committed, each with an audit
 * whose status is set. Each row differs from the overdue one in a single attribute. The queue must
 * return only the overdue row among the four, and processing that row sets Escalated.
 */
package com.elnovio.pc.domain.job;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pc.domain.job.impl.SubmissionImplTest;
import com.elnovio.pc.system.batchprocessing.PCBatchProcessFactory;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.ReadOnlyBundle;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Audit;
import entity.AuditInformation;
import entity.StandardWorkItem;

import gw.pl.persistence.core.Key;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import typekey.AuditScheduleType;
import typekey.BatchProcessType;
import typekey.PolicyPeriodStatus;

class OverduePremiumReportWorkQueueTest {

  @Test
  void escalatesUnreceivedPremiumReportsPastDueOfDraftAudits() throws Exception {
    EntityBundleImpl bundle = new EntityBundleImpl();
    // Due three days ago, not received, with a draft audit: overdue.
    Key overdue = report(bundle, -3, null, PolicyPeriodStatus.TC_DRAFT);
    // The same, but received now, so it is not targeted.
    Key received = report(bundle, -3, new Date(), PolicyPeriodStatus.TC_DRAFT);
    // Due in three days, so not yet overdue.
    Key notDue = report(bundle, 3, null, PolicyPeriodStatus.TC_DRAFT);
    // Overdue and unreceived, but its audit is bound, so it is not targeted.
    Key auditBound = report(bundle, -3, null, PolicyPeriodStatus.TC_BOUND);
    bundle.commit();

    PCBatchProcessFactory.init();
    // The queue comes from the factory that init registers, cast so that findTargets and
    // processWorkItem can be called.
    OverduePremiumReportWorkQueue queue = (OverduePremiumReportWorkQueue) PLDependencies.getBatchProcessFactory()
        .createWorkQueue(BatchProcessType.TC_OVERDUEPREMIUMREPORT);
    List<Key> targets = new ArrayList<>();
    // Targets from other tests may appear, so only these four keys are collected, in the order
    // they are found.
    for (Iterator<AuditInformation> it = queue.findTargets(); it.hasNext(); ) {
      Key key = it.next().getID();
      if (List.of(overdue, received, notDue, auditBound).contains(key)) {
        targets.add(key);
      }
    }
    assertEquals(List.of(overdue), targets);

    // A work item whose Target is the overdue row's key, processed directly.
    StandardWorkItem workItem = new StandardWorkItem();
    workItem.setFieldValue("Target", overdue);
    queue.processWorkItem(workItem);
    assertEquals(Boolean.TRUE, ((AuditInformation) ReadOnlyBundle.getSharedInstance().loadBean(overdue)).getFieldValue("Escalated"));
  }

  private static Key report(EntityBundleImpl bundle, int dueInDays, Date received, PolicyPeriodStatus auditStatus) {
    AuditInformation info = new AuditInformation(bundle);
    // The due date is now plus dueInDays days in milliseconds; -3 gives three days before the
    // moment of the call.
    info.setFieldValue("DueDate", new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(dueInDays)));
    info.setFieldValue("ReceivedDate", received);
    info.setFieldValue("AuditScheduleType", AuditScheduleType.TC_PREMIUMREPORT);
    Audit audit = new Audit(bundle);
    audit.setFieldValue("AuditInformation", info);
    // The audit goes onto a new policy, and the given status is set on the object startOnNewPolicy
    // returns; this status decides draft or bound above.
    SubmissionImplTest.startOnNewPolicy(audit).setFieldValue("Status", auditStatus);
    // Each row is committed as it is made, so its key is stored when returned.
    bundle.commit();
    return info.getID();
  }
}
