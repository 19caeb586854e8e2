/*
 * Checks the audit task batch process and the startAuditJob step of audit information. Audit
 * information rows are committed for an issued policy taken from a bound submission. The queue
 * starts one audit for a due row even when it runs twice, none for a waived row, and none for a
 * row whose audit period starts before any period is in force. A second case calls startAuditJob
 * directly on such an out-of-term row and checks that committing its bundle leaves neither an
 * audit link nor an audit job.
 */
package com.elnovio.pc.domain.job;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.elnovio.pc.system.batchprocessing.PCBatchProcessFactory;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.ReadOnlyBundle;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Audit;
import entity.AuditInformation;
import entity.Policy;
import entity.PolicyPeriod;

import gw.api.domain.policy.impl.PolicyFinderImpl;
import gw.api.util.DateUtil;
import gw.pl.persistence.core.Key;

import java.util.Arrays;
import java.util.Date;

import org.junit.jupiter.api.Test;

import typekey.BatchProcessType;
import typekey.PolicyPeriodStatus;

class AuditTaskMonitorWorkQueueTest {

  @Test
  void aDueAuditOfAnIssuedPolicyStartsOnceAndAWaivedOneNever() {
    PolicyFinderImpl.init();
    // A bound submission period ending in 200 days, from the helper shared with the renewal start
    // tests.
    PolicyPeriod period = PolicyRenewalStartWorkQueueTest.boundSubmission(200);
    EntityBundleImpl bundle = new EntityBundleImpl();
    // The policy is added to this bundle so that markIssued changes it there and the change is
    // committed with the audit rows.
    Policy policy = bundle.add(period.getPolicy());
    policy.markIssued(period.getPeriodStart());
    // The due and waived rows both start their audit at the period start; only Waive tells them
    // apart.
    Key due = audit(bundle, period, period.getPeriodStart(), false);
    Key waived = audit(bundle, period, period.getPeriodStart(), true);
    // No period is in force a year before the term, so no audit job starts for it.
    Key outOfTerm = audit(bundle, period, DateUtil.addDays(period.getPeriodStart(), -365), false);
    bundle.commit();

    PCBatchProcessFactory.init();
    // Run twice: the second run must not start another audit for the due row, which already has
    // one.
    PLDependencies.getBatchProcessManager().startBatchProcess(BatchProcessType.TC_AUDITTASK, null);
    PLDependencies.getBatchProcessManager().startBatchProcess(BatchProcessType.TC_AUDITTASK, null);

    // Reloads the policy from the shared read-only bundle to see the committed jobs, and keeps
    // only the audits.
    Audit[] audits = Arrays.stream(((Policy) ReadOnlyBundle.getSharedInstance().loadBean(policy.getID())).getJobs())
        .filter(job -> job instanceof Audit).toArray(Audit[]::new);
    assertEquals(1, audits.length);
    // The single audit belongs to the due row; its period is edited from the audit start date and
    // left in draft.
    assertEquals(due, audits[0].getAuditInformation().getID());
    assertEquals(period.getPeriodStart(), audits[0].getLatestPeriod().getEditEffectiveDate());
    assertEquals(PolicyPeriodStatus.TC_DRAFT, audits[0].getLatestPeriod().getStatus());
    // Neither the waived row nor the out-of-term row links to an audit.
    assertNull(((AuditInformation) ReadOnlyBundle.getSharedInstance().loadBean(waived)).getFieldValue("Audit"));
    assertNull(((AuditInformation) ReadOnlyBundle.getSharedInstance().loadBean(outOfTerm)).getFieldValue("Audit"));
  }

  @Test
  void anAuditStartThatThePolicyRefusesCreatesNoAuditSoItsBundleCommitsWithoutAnOrphanAudit() {
    PolicyFinderImpl.init();
    PolicyPeriod period = PolicyRenewalStartWorkQueueTest.boundSubmission(200);
    EntityBundleImpl bundle = new EntityBundleImpl();
    Policy policy = bundle.add(period.getPolicy());
    policy.markIssued(period.getPeriodStart());
    // No period is in force a year before the term, so canStartAudit refuses it.
    Key outOfTerm = audit(bundle, period, DateUtil.addDays(period.getPeriodStart(), -365), false);

    EntityBundleImpl startBundle = new EntityBundleImpl();
    // The stored row is loaded into a separate bundle, and startAuditJob is asked to start the
    // audit in that bundle.
    AuditInformation info = startBundle.loadBean(outOfTerm);
    InternalMethods.asAuditInformationInternal(info).startAuditJob(startBundle);
    // This commit must succeed even though the start was refused, and it must store no audit.
    startBundle.commit();

    assertNull(((AuditInformation) ReadOnlyBundle.getSharedInstance().loadBean(outOfTerm)).getFieldValue("Audit"));
    assertEquals(0, Arrays.stream(((Policy) ReadOnlyBundle.getSharedInstance().loadBean(policy.getID())).getJobs())
        .filter(job -> job instanceof Audit).count());
  }

  /**
   * Commits one audit information row for the period's policy and term and returns its key. Each
   * call commits the whole bundle, so anything added to it earlier is stored as well.
   */
  private static Key audit(EntityBundleImpl bundle, PolicyPeriod period, Date start, boolean waive) {
    AuditInformation info = new AuditInformation(bundle);
    InternalMethods.internal(info).setPolicy(period.getPolicy());
    InternalMethods.internal(info).setPolicyTerm(period.getPolicyTerm());
    InternalMethods.internal(info).setAuditPeriodStartDate(start);
    // The init date is one day before today.
    info.setInitDate(DateUtil.addDays(DateUtil.currentDate(), -1));
    // as the program's createAuditInformation leaves it, Waive keeps its column default unless waived
    if (waive) {
      info.setFieldValue("Waive", true);
    }
    bundle.commit();
    return info.getID();
  }
}
