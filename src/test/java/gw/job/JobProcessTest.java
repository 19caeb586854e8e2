/*
 * Drives the job process of a policy period through start, expiry, quoting and editing, and checks
 * the period's status, policy number and quote flag after each step. Most tests build a bare
 * period through the period helper, which links it to a new policy and to the given job. The job
 * passed in decides which process getJobProcessInternal hands back. The coverage-term test instead
 * creates a real submission of the sample product, so that quoting can validate a coverage term
 * and then go on to rating.
 */
package gw.job;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.domain.job.impl.SubmissionImplTest;
import com.elnovio.pc.domain.productmodel.TestProductModel;
import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.Coverable;
import entity.Coverage;
import entity.EffectiveDatedFields;
import entity.Job;
import entity.Policy;
import entity.PolicyChange;
import entity.PolicyPeriod;
import entity.Submission;

import gw.api.domain.covterm.DirectCovTerm;
import gw.api.job.IPolicyChangeProcess;
import gw.api.productmodel.ClausePatternLookup;
import gw.api.productmodel.ProductLookup;
import gw.api.validation.EntityValidationException;

import gw.lang.reflect.ReflectUtil;

import java.math.BigDecimal;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

import typekey.PolicyPeriodStatus;
import typekey.RatingStyle;
import typekey.ValidationLevel;

class JobProcessTest {

  @Test
  void aSubmissionStartsAsADraftWithANewPolicyNumberAndExpiresWhileOpen() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    PolicyPeriod period = period(bundle, new Submission(bundle), null);

    // start must assign a policy number, because the helper was given null for a submission.
    period.getJobProcessInternal().start();
    assertEquals(PolicyPeriodStatus.TC_DRAFT, period.getStatus());
    assertNotNull(period.getPolicyNumber());

    // Expiry is allowed only while the job is open; once expireJob has run, the same check must
    // turn false.
    assertTrue(period.getJobProcessInternal().canExpireJob());
    period.getJobProcessInternal().expireJob();
    assertEquals(PolicyPeriodStatus.TC_EXPIRED, period.getStatus());
    assertFalse(period.getJobProcessInternal().canExpireJob());
  }

  @Test
  void aPolicyChangeKeepsItsPolicyNumberWhenStartedForAUser() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    // The number is set before the process starts, so the test can show that an automatic start
    // keeps it rather than issuing a new one.
    PolicyPeriod period = period(bundle, new PolicyChange(bundle), "P-4100");

    ((IPolicyChangeProcess) period.getJobProcessInternal()).startAutomatic(null);
    assertEquals(PolicyPeriodStatus.TC_DRAFT, period.getStatus());
    assertEquals("P-4100", period.getPolicyNumber());
  }

  @Test
  void aQuoteWithNothingToRateLeavesTheSubmissionQuoted() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    PolicyPeriod period = period(bundle, new Submission(bundle), null);
    // The period must be started and in draft before a quote is requested.
    period.getJobProcessInternal().start();

    ((gw.job.IJobProcess) period.getJobProcessInternal()).requestQuote(null, null, null, true);

    assertEquals(PolicyPeriodStatus.TC_QUOTED, period.getStatus());
    assertTrue(period.isValidQuote());
    // Quoting commits no new period: its creator does.
    assertTrue(period.getID().isTemporary());

    // Copying a changed value into the quoted branch edits it, through the process's edit called by name.
    ReflectUtil.invokeMethod(period.getJobProcessInternal(), "edit");
    assertEquals(PolicyPeriodStatus.TC_DRAFT, period.getStatus());
    assertFalse(period.isValidQuote());
  }

  @Test
  void aQuoteOfAPeriodThatBreaksItsCoverageTermsIsRefusedWithTheValidationResultAndAValidOneGoesOnToRating() throws Exception {
    EntityBundleImpl bundle = new EntityBundleImpl();
    // Loads the sample product model so that ProductLookup and ClausePatternLookup can resolve the
    // sample codes used below.
    TestProductModel.loadActive(TestProductModel.SAMPLE);
    PolicyPeriod period = SubmissionImplTest.account(bundle)
        .createSubmission(ProductLookup.getByCodeIdentifier("SampleProduct"), SubmissionImplTest.selection(bundle, new GregorianCalendar(2032, 0, 15).getTime())).getLatestPeriod();
    Coverage coverage = ((Coverable) period.getLines()[0]).createCoverage(ClausePatternLookup.getCoveragePatternByCodeIdentifier("SampleBuildingCov"));
    // Index 2 of the coverage's terms is taken as the coinsurance term, and the error text checked
    // below depends on that choice.
    DirectCovTerm coinsurance = (DirectCovTerm) coverage.getCovTerms()[2];
    coinsurance.setValue(new BigDecimal("150"));
    IJobProcess process = (IJobProcess) period.getJobProcessInternal();

    // Above the term's maximum of 100.
    assertThrows(EntityValidationException.class, () -> process.requestQuote(null, ValidationLevel.TC_QUOTABLE, RatingStyle.TC_DEFAULT, false));
    // The validator keeps the result of its last run, so the errors can still be read after
    // requestQuote has thrown.
    assertEquals(1, process.getJobProcessValidator().getLastResult().getErrorMessagesOnly().size());
    assertTrue(process.getJobProcessValidator().getLastResult().getErrorMessagesOnly().get(0).contains("Coinsurance is above its maximum 100"));
    assertFalse(period.isValidQuote());

    coinsurance.setValue(new BigDecimal("80"));
    // Valid, it goes on to rating, which stops for want of a rate book or at the rating licence check.
    RuntimeException rating = assertThrows(RuntimeException.class, () -> process.requestQuote(null, ValidationLevel.TC_QUOTABLE, RatingStyle.TC_DEFAULT, false));
    // Any runtime failure other than a validation error shows that validation passed. The empty
    // error list shows that the validator ran again and replaced its earlier result.
    assertFalse(rating instanceof EntityValidationException);
    assertTrue(process.getJobProcessValidator().getLastResult().getErrorMessagesOnly().isEmpty());
  }

  private static PolicyPeriod period(EntityBundleImpl bundle, Job job, String policyNumber) {
    // Plugins are initialised on every call, so each test can run on its own in any order.
    PCPluginConfig.init();
    Policy policy = new Policy(bundle);
    PolicyPeriod period = new PolicyPeriod(bundle);
    // A null number lets start assign one; a given number is what a policy change is expected to
    // keep.
    period.setFieldValue("PolicyNumber", policyNumber);
    period.setFieldValue("PeriodEnd", new java.util.Date());
    period.setFieldValue("EffectiveDatedFields", new EffectiveDatedFields(period));
    // The period is added to the policy and to the job, and the job is added to the policy, so all
    // three can be reached from the period.
    InternalMethods.asPolicyInternal(policy).addToPeriods(period);
    InternalMethods.asPolicyInternal(policy).addToJobs(job);
    job.addToPeriods(period);
    return period;
  }
}
