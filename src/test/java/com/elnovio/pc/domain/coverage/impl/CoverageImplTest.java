/*
 * Binds a submission's period that carries the sample building coverage, then starts a policy
 * change on its policy. The test asks the change's coverage whether a term differs from the bound
 * one. Coinsurance is unchanged at first, changed after it is set to 90, and the limit term stays
 * unchanged throughout.
 */
package com.elnovio.pc.domain.coverage.impl;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.domain.coverage.CoveragePublicMethods;
import com.elnovio.pc.domain.job.impl.SubmissionImplTest;
import com.elnovio.pc.domain.productmodel.TestProductModel;
import com.elnovio.pl.persistence.code.DelegateLoader;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.Account;
import entity.Coverable;
import entity.Coverage;
import entity.PolicyChange;
import entity.PolicyPeriod;
import entity.Submission;

import gw.api.domain.covterm.DirectCovTerm;
import gw.api.domain.policy.impl.PolicyFinderImpl;
import gw.api.productmodel.ClausePatternLookup;
import gw.api.productmodel.CoveragePattern;
import gw.api.productmodel.ProductLookup;

import java.math.BigDecimal;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

import typekey.PolicyPeriodStatus;

class CoverageImplTest {

  @Test
  void aPolicyChangeTellsTheTermItChangedFromTheBoundCoverage() throws Exception {
    PolicyFinderImpl.init();
    TestProductModel.loadActive(TestProductModel.SAMPLE);
    EntityBundleImpl bundle = new EntityBundleImpl();
    // The account and the product selection come from the submission test helpers.
    Account account = SubmissionImplTest.account(bundle);
    Submission submission = account.createSubmission(ProductLookup.getByCodeIdentifier("SampleProduct"),
        SubmissionImplTest.selection(bundle, new GregorianCalendar(2027, 0, 15).getTime()));
    PolicyPeriod bound = submission.getLatestPeriod();
    CoveragePattern pattern = ClausePatternLookup.getCoveragePatternByCodeIdentifier("SampleBuildingCov");
    ((Coverable) bound.getLines()[0]).createCoverage(pattern);
    // Status and Promoted are set directly by field, so the period stands as the bound, promoted
    // one.
    bound.setFieldValue("Status", PolicyPeriodStatus.TC_BOUND);
    bound.setFieldValue("Promoted", true);
    bundle.commit();

    // The change uses its own bundle, into which the committed policy is added.
    EntityBundleImpl changeBundle = new EntityBundleImpl();
    PolicyChange change = new PolicyChange(changeBundle);
    change.startJob(changeBundle.add(bound.getPolicy()), new GregorianCalendar(2027, 5, 1).getTime());
    Coverage coverage = ((Coverable) change.getLatestPeriod().getLines()[0]).getCoverage(pattern);
    // DelegateLoader returns the implementation behind the coverage for CoveragePublicMethods,
    // which provides the changed-term check.
    CoveragePublicMethods impl = (CoveragePublicMethods) DelegateLoader.implementationOf(coverage, CoveragePublicMethods.class.getName());
    // The third cov term is coinsurance, a direct term.
    DirectCovTerm coinsurance = (DirectCovTerm) coverage.getCovTerms()[2];
    assertFalse(impl.isCovTermChangedFromBasedOn(coinsurance.getPattern()));

    // After coinsurance is set to 90 it differs from the bound value, while the limit at index 0
    // is untouched and reads as unchanged.
    coinsurance.setValue(new BigDecimal("90"));
    assertTrue(impl.isCovTermChangedFromBasedOn(coinsurance.getPattern()));
    assertFalse(impl.isCovTermChangedFromBasedOn(coverage.getCovTerms()[0].getPattern()));
  }
}
