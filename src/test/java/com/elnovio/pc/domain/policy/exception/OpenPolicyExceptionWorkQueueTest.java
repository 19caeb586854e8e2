/*
 * Checks the open-policy exception work queue. findTargets picks unlocked periods whose terms are
 * not archived, and processWorkItem records a check stamped with the work item's business creation
 * time. A period checked that recently is left out of the next search. Periods are built directly,
 * with only a term, a lock flag and an end date. Targets are filtered to this test's keys because
 * other stored periods can also appear.
 */
package com.elnovio.pc.domain.policy.exception;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.elnovio.pc.system.batchprocessing.PCBatchProcessFactory;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.PolicyException;
import entity.PolicyPeriod;
import entity.PolicyTerm;
import entity.StandardWorkItem;

import gw.api.database.Queries;
import gw.api.database.Relop;
import gw.pl.persistence.core.Key;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

import typekey.BatchProcessType;
import typekey.PolicyTermArchiveState;

class OpenPolicyExceptionWorkQueueTest {

  @Test
  void checksUnlockedPeriodsOfTermsNotArchivedAndRecordsTheCheck() throws Exception {
    EntityBundleImpl bundle = new EntityBundleImpl();
    Key neverChecked = period(bundle, false, PolicyTermArchiveState.TC_NOTARCHIVED);
    Key locked = period(bundle, true, PolicyTermArchiveState.TC_NOTARCHIVED);
    Key archived = period(bundle, false, PolicyTermArchiveState.TC_FULLYARCHIVED);

    PCBatchProcessFactory.init();
    OpenPolicyExceptionWorkQueue queue = (OpenPolicyExceptionWorkQueue) PLDependencies.getBatchProcessFactory()
        .createWorkQueue(BatchProcessType.TC_OPENPOLICYEXCEPTION);
    // Only this test's three keys are kept, so periods stored by other tests do not affect the
    // comparison.
    List<Key> targets = new ArrayList<>();
    for (Iterator<PolicyPeriod> it = queue.findTargets(); it.hasNext(); ) {
      Key key = it.next().getID();
      if (List.of(neverChecked, locked, archived).contains(key)) {
        targets.add(key);
      }
    }
    assertEquals(List.of(neverChecked), targets);

    // One minute (60 000 milliseconds) in the past, so the recorded check time can be compared
    // exactly with the value passed in.
    Date businessTime = new Date(System.currentTimeMillis() - 60_000);
    queue.processWorkItem(workItem(neverChecked, businessTime));
    PolicyException check = (PolicyException) Queries.createQuery(PolicyException.TYPE.get())
        .compare(PolicyException.POLICYPERIOD_PROP.get(), Relop.Equals, neverChecked).select().getAtMostOneRow();
    assertNotNull(check);
    // ExCheckTime holds the work item's business creation time, not the moment of processing.
    assertEquals(businessTime, check.getFieldValue("ExCheckTime"));

    // Checked a minute ago, so the next run leaves it out.
    for (Iterator<PolicyPeriod> it = queue.findTargets(); it.hasNext(); ) {
      assertNotEquals(neverChecked, it.next().getID());
    }
  }

  private static StandardWorkItem workItem(Key target, Date businessTime) {
    // The work item is built in memory with only its target key and business time; it is never
    // added to a bundle.
    StandardWorkItem workItem = new StandardWorkItem();
    workItem.setFieldValue("Target", target);
    workItem.setFieldValue("BusinessCreationTime", businessTime);
    return workItem;
  }

  private static Key period(EntityBundleImpl bundle, boolean locked, PolicyTermArchiveState archiveState) {
    PolicyTerm term = new PolicyTerm(bundle);
    // The term's archive state and the period's lock flag are the two inputs the targets differ
    // by.
    term.setFieldValue("PolicyTermArchiveState", archiveState);
    PolicyPeriod period = new PolicyPeriod(bundle);
    period.setFieldValue("PolicyTerm", term);
    period.setFieldValue("Locked", locked);
    period.setFieldValue("PeriodEnd", new Date());
    bundle.commit();
    return period.getID();
  }
}
