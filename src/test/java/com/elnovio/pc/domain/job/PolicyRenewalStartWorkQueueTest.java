/*
 * Checks the renewal start work queue and the clearing of renewal check dates. A bound period
 * beyond the lead time gets its term's next renewal check date set to the day its lead time
 * begins. A bound submission within the lead time is renewed once however often the batch process
 * runs, and a canceled one is not renewed. Clearing all check dates is refused at the multiuser
 * run level and clears every term at the no-daemons level. boundSubmission builds the bound
 * submission period that the audit task tests also use.
 */
package com.elnovio.pc.domain.job;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elnovio.pc.domain.job.impl.SubmissionImplTest;
import com.elnovio.pc.system.batchprocessing.PCBatchProcessFactory;
import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.ReadOnlyBundle;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.server.InitTab;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Policy;
import entity.PolicyPeriod;
import entity.PolicyTerm;
import entity.Renewal;
import entity.StandardWorkItem;
import entity.Submission;

import gw.api.database.Queries;
import gw.api.domain.job.PolicyRenewalCheckDateClearer;
import gw.api.system.server.Runlevel;
import gw.api.util.DateUtil;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Date;

import org.junit.jupiter.api.Test;

import typekey.BatchProcessType;
import typekey.PolicyPeriodStatus;

public class PolicyRenewalStartWorkQueueTest {

  @Test
  void aPeriodNotYetWithinTheLeadTimeIsCheckedAgainWhenItsLeadTimeBegins() throws Exception {
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    Policy policy = new Policy(bundle);
    PolicyTerm term = new PolicyTerm(bundle);
    PolicyPeriod period = new PolicyPeriod(bundle);
    // Ends 200 days from today's midnight, beyond the 165-day lead time, so no renewal is due yet.
    Date periodEnd = DateUtil.addDays(DateUtil.trimToMidnight(DateUtil.currentDate()), 200);
    period.setFieldValue("Policy", policy);
    period.setFieldValue("PolicyTerm", term);
    period.setFieldValue("PeriodEnd", periodEnd);
    // a renewal starts only from the bound period of the policy's most recent term
    period.setFieldValue("Status", typekey.PolicyPeriodStatus.TC_BOUND);
    // The policy, term and submission links are set by hand on the period, and the term is marked
    // as the most recent.
    policy.setFieldValue("Periods", new PolicyPeriod[] {period});
    new Submission(bundle).addToPeriods(period);
    term.setFieldValue("MostRecentTerm", true);
    bundle.commit();

    StandardWorkItem item = new StandardWorkItem();
    item.setFieldValue("Target", period.getID());
    // A worker processes one item for the period directly, without a batch run.
    new PolicyRenewalStartWorkQueue().createWorker().processWorkItem(item);

    // RenewalProcessLeadTime defaults to 165 days.
    PolicyTerm checked = ReadOnlyBundle.getSharedInstance().loadBean(term.getID());
    // The expected date is periodEnd minus 165 days, that is, today's midnight plus 35 days.
    assertEquals(DateUtil.addDays(periodEnd, -165), checked.getFieldValue(PolicyTerm.NEXTRENEWALCHECKDATE_PROP.get()));
  }

  @Test
  void aBoundSubmissionExpiringWithinTheLeadTimeIsRenewedOnceAndACanceledOneNot() {
    // Ends in 100 days, inside the 165-day lead time; binding has also closed its submission.
    PolicyPeriod period = boundSubmission(100);
    assertNotNull(period.getJob().getCloseDate());
    PolicyPeriod canceled = boundSubmission(100);
    // Canceled from its start date, and the change is committed through the period's own bundle.
    canceled.setFieldValue("CancellationDate", canceled.getPeriodStart());
    canceled.getBundle().commit();

    PCBatchProcessFactory.init();
    PLDependencies.getBatchProcessManager().startBatchProcess(BatchProcessType.TC_POLICYRENEWALSTART, null);
    // Run twice: a second run must not start another renewal.
    PLDependencies.getBatchProcessManager().startBatchProcess(BatchProcessType.TC_POLICYRENEWALSTART, null);

    Policy policy = ReadOnlyBundle.getSharedInstance().loadBean(period.getPolicy().getID());
    assertEquals(1, Arrays.stream(policy.getJobs()).filter(job -> job instanceof Renewal).count());
    Renewal renewal = (Renewal) Arrays.stream(policy.getJobs()).filter(job -> job instanceof Renewal).findFirst().get();
    // The renewal's period begins where the bound period ends, and is left in draft.
    assertEquals(period.getPeriodEnd(), renewal.getLatestPeriod().getPeriodStart());
    assertEquals(PolicyPeriodStatus.TC_DRAFT, renewal.getLatestPeriod().getStatus());
    // The canceled period's policy gets no renewal.
    assertEquals(0, Arrays.stream(((Policy) ReadOnlyBundle.getSharedInstance().loadBean(canceled.getPolicy().getID())).getJobs())
        .filter(job -> job instanceof Renewal).count());
  }

  @Test
  void allRenewalCheckDatesAreClearedAtNoDaemonsOnlyAndStayAtMultiuser() throws Exception {
    EntityBundleImpl bundle = new EntityBundleImpl();
    // One term checks in 30 days from today's midnight, and a second term 60 days after that.
    Date date = DateUtil.addDays(DateUtil.trimToMidnight(DateUtil.currentDate()), 30);
    PolicyTerm term = new PolicyTerm(bundle);
    term.setNextRenewalCheckDate(date);
    new PolicyTerm(bundle).setNextRenewalCheckDate(DateUtil.addDays(date, 60));
    bundle.commit();
    // the server's own step to a run level, as it takes it going up and down
    Method setRunLevel = InitTab.class.getDeclaredMethod("setRunLevel", Runlevel.class);
    setRunLevel.setAccessible(true);
    InitTab server = new InitTab();

    setRunLevel.invoke(server, Runlevel.MULTIUSER);
    // At multiuser the clearer throws a user-displayable error, and the stored date stays as it
    // was.
    assertThrows(UserDisplayableException.class, PolicyRenewalCheckDateClearer::clearAllPolicyRenewalCheckDates);
    PolicyTerm kept = ReadOnlyBundle.getSharedInstance().loadBean(term.getID());
    assertEquals(date, kept.getFieldValue(PolicyTerm.NEXTRENEWALCHECKDATE_PROP.get()));

    setRunLevel.invoke(server, Runlevel.NODAEMONS);
    PolicyRenewalCheckDateClearer.clearAllPolicyRenewalCheckDates();
    // Every stored term is checked, including any left by other tests, so the clear must reach all
    // of them.
    for (PolicyTerm stored : Queries.createQuery(PolicyTerm.TYPE).select()) {
      assertNull(stored.getFieldValue(PolicyTerm.NEXTRENEWALCHECKDATE_PROP.get()));
    }
  }

  /**
   * The period of a submission for the sample product, bound so that it ends in the given number of
   * days: promoted as its job process would, which then marks it Bound.
   */
  public static PolicyPeriod boundSubmission(int daysToExpiry) {
    EntityBundleImpl bundle = new EntityBundleImpl();
    SubmissionImplTest.addSystemUser(bundle);
    // The period starts at today plus daysToExpiry minus 365 days; for example, 100 gives a start
    // 265 days back.
    Submission submission = SubmissionImplTest.account(bundle).createSubmission(SubmissionImplTest.sampleProduct(),
        SubmissionImplTest.selection(bundle, DateUtil.addDays(DateUtil.currentDate(), daysToExpiry - 365)));
    PolicyPeriod period = submission.getLatestPeriod();
    // The new submission is committed before promotion, and the promotion and the Bound status are
    // then committed together.
    bundle.commit();
    period.promoteBranch(true);
    period.setStatus(PolicyPeriodStatus.TC_BOUND);
    bundle.commit();
    return period;
  }
}
