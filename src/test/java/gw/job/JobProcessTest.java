package gw.job;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.Job;
import entity.Policy;
import entity.PolicyChange;
import entity.PolicyPeriod;
import entity.Submission;

import gw.api.job.IPolicyChangeProcess;

import org.junit.jupiter.api.Test;

import typekey.PolicyPeriodStatus;

class JobProcessTest {

  @Test
  void aSubmissionStartsAsADraftWithANewPolicyNumberAndExpiresWhileOpen() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    PolicyPeriod period = period(bundle, new Submission(bundle), null);

    period.getJobProcessInternal().start();
    assertEquals(PolicyPeriodStatus.TC_DRAFT, period.getStatus());
    assertNotNull(period.getPolicyNumber());

    assertTrue(period.getJobProcessInternal().canExpireJob());
    period.getJobProcessInternal().expireJob();
    assertEquals(PolicyPeriodStatus.TC_EXPIRED, period.getStatus());
    assertFalse(period.getJobProcessInternal().canExpireJob());
  }

  @Test
  void aPolicyChangeKeepsItsPolicyNumberWhenStartedForAUser() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    PolicyPeriod period = period(bundle, new PolicyChange(bundle), "P-4100");

    ((IPolicyChangeProcess) period.getJobProcessInternal()).startAutomatic(null);
    assertEquals(PolicyPeriodStatus.TC_DRAFT, period.getStatus());
    assertEquals("P-4100", period.getPolicyNumber());
  }

  @Test
  void aQuoteWithNothingToRateLeavesTheSubmissionQuoted() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    PolicyPeriod period = period(bundle, new Submission(bundle), null);
    period.getJobProcessInternal().start();

    ((gw.job.IJobProcess) period.getJobProcessInternal()).requestQuote(null, null, null, true);

    assertEquals(PolicyPeriodStatus.TC_QUOTED, period.getStatus());
    assertTrue(period.isValidQuote());
  }

  private static PolicyPeriod period(EntityBundleImpl bundle, Job job, String policyNumber) {
    PCPluginConfig.init();
    Policy policy = new Policy(bundle);
    PolicyPeriod period = new PolicyPeriod(bundle);
    period.setFieldValue("PolicyNumber", policyNumber);
    period.setFieldValue("PeriodEnd", new java.util.Date());
    InternalMethods.asPolicyInternal(policy).addToPeriods(period);
    InternalMethods.asPolicyInternal(policy).addToJobs(job);
    job.addToPeriods(period);
    return period;
  }
}
