/*
 * Checks how the archiver reschedules a term it cannot archive yet. A second term whose only
 * period ends in 30 days and whose job is still open is refused, and its next check is set 90 days
 * from today. When the billing system archives too, the next check moves to 400 days after the
 * period ends, which is 430 days from today. The archive and billing settings are changed only
 * inside try and reset in finally, so later tests see the defaults again.
 */
package com.elnovio.pc.domain.archive;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.dependency.ProductionPCDependencySet;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Account;
import entity.Policy;
import entity.PolicyPeriod;
import entity.PolicyTerm;
import entity.Submission;

import gw.api.system.PCConfigParameters;
import gw.api.util.DateUtil;

import java.util.Date;

import org.junit.jupiter.api.Test;

class ArchiverTest {

  @Test
  void aTermStillInForceIsCheckedAgainWhenItsJobsAndTheBillingSystemAllow() throws Exception {
    ProductionPCDependencySet.setDependencies();
    // Trimmed to midnight so that it compares exactly with the check dates the archiver computes.
    Date today = DateUtil.trimToMidnight(DateUtil.currentDate());
    EntityBundleImpl bundle = new EntityBundleImpl();
    Policy policy = new Policy(bundle);
    policy.setAccount(new Account(bundle));
    PolicyTerm term = new PolicyTerm(bundle);
    term.setFieldValue("Policy", policy);
    PolicyPeriod period = new PolicyPeriod(bundle);
    period.setPolicyTerm(term);
    period.setFieldValue("Policy", policy);
    new Submission(bundle).addToPeriods(period);
    period.setPeriodEnd(DateUtil.addDays(today, 30));
    // The term number 2 is what the refusal message names.
    period.setTermNumber(2);
    bundle.commit();

    PCArchiveConfigUtil.setArchiveEnabled(true);
    try {
      Archiver archiver = PCDependencies.getArchiver();
      // The period is not locked, so its job is open: the term is checked again in
      // ArchiveRecentJobCompletionDays (90). The message names the term by its number.
      assertEquals("Policy term 2 cannot be archived.",
          assertThrows(UserDisplayableException.class, () -> archiver.sendPolicyTermToArchive(term)).getMessage());
      assertEquals(DateUtil.addDays(today, 90), term.getFieldValue("NextArchiveCheckDate"));

      // When the billing system archives too, not before BillingSystemArchivePolicyPeriodDays
      // after the term's last period ends.
      PCConfigParameters.BillingSystemArchiveEnabled.setValue(true);
      PCConfigParameters.BillingSystemArchivePolicyPeriodDays.setValue(400);
      // No exception is expected here; only the new check date is asserted.
      archiver.sendPolicyTermToArchive(term, false);
      // 30 days until the period ends plus 400 days gives today plus 430.
      assertEquals(DateUtil.addDays(today, 430), term.getFieldValue("NextArchiveCheckDate"));
    } finally {
      PCArchiveConfigUtil.setArchiveEnabled(false);
      PCConfigParameters.BillingSystemArchiveEnabled.setValue(false);
      PCConfigParameters.BillingSystemArchivePolicyPeriodDays.setValue(null);
    }
  }
}
