/*
 * Checks that the form pattern cache, built from committed rows, finds a pattern by its code and
 * narrows inference candidates by job type, product, inference time and policy line. Five patterns
 * are stored. Two are the expected matches. Each of the other three differs from the any-line
 * pattern in one attribute: its line, its job type or its product. The cache is then restarted so
 * that it reads them, and an issuance period for the product with one line is matched against two
 * sets of inference times.
 */
package com.elnovio.pc.domain.form.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.FormPattern;
import entity.FormPatternJob;
import entity.FormPatternProduct;
import entity.HOPLine;
import entity.Job;
import entity.Policy;
import entity.PolicyLine;
import entity.PolicyPeriod;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import typekey.FormInferenceTime;

class FormPatternCacheImplTest {

  @Test
  void potentialInferencePatternsMatchTheJobProductInferenceTimeAndLinesOfThePeriod() throws Exception {
    // One bundle holds the patterns and the period's policy and period.
    EntityBundleImpl bundle = new EntityBundleImpl();
    FormPattern anyLine = formPattern(bundle, "FPC-ANY", typekey.Job.TC_SUBMISSION, "FPCProduct", FormInferenceTime.TC_QUOTE, null);
    FormPattern ownLine = formPattern(bundle, "FPC-OWN", typekey.Job.TC_SUBMISSION, "FPCProduct", FormInferenceTime.TC_BIND, "FPCLine");
    formPattern(bundle, "FPC-OTHERLINE", typekey.Job.TC_SUBMISSION, "FPCProduct", FormInferenceTime.TC_QUOTE, "FPCOtherLine");
    FormPattern renewal = formPattern(bundle, "FPC-RENEWAL", typekey.Job.TC_RENEWAL, "FPCProduct", FormInferenceTime.TC_QUOTE, null);
    formPattern(bundle, "FPC-OTHERPRODUCT", typekey.Job.TC_SUBMISSION, "FPCOtherProduct", FormInferenceTime.TC_QUOTE, null);
    // The cache reads stored rows when it starts, so the patterns must be committed before the
    // restart below.
    bundle.commit();

    // an issuance is matched against the patterns of submissions
    Job issuance = new Job() { };
    issuance.setFieldValue("Subtype", typekey.Job.TC_ISSUANCE);
    // The period's policy carries the product code that the product rows of each pattern are
    // matched against.
    Policy policy = new Policy(bundle);
    policy.setFieldValue("ProductCode", "FPCProduct");
    HOPLine line = new HOPLine();
    line.setFieldValue("PatternCode", "FPCLine");
    PolicyPeriod period = new PolicyPeriod(bundle);
    period.setFieldValue("Job", issuance);
    period.setFieldValue("Policy", policy);
    // The period has a single line, with pattern code FPCLine, so only patterns with no line code
    // or with FPCLine can match.
    period.setFieldValue("Lines", new PolicyLine[] {line});

    // stopped and started again, as when the server leaves and enters the run level, so it is built from the rows above
    FormPatternCacheImpl.init();
    PCDependencies.getFormPatternCache().stop();
    PCDependencies.getFormPatternCache().start();

    // A renewal pattern is still found by its code, though it can never be an inference candidate
    // for an issuance.
    assertSame(renewal, PCDependencies.getFormPatternCache().getFormPatternByCode("FPC-RENEWAL"));
    // With QUOTE and BIND, FPC-ANY matches on submission, FPCProduct and QUOTE, and its null line
    // code lets it match any line. FPC-OWN matches through FPCLine. FPC-OTHERLINE fails on its
    // line, FPC-RENEWAL on its job type and FPC-OTHERPRODUCT on its product. The result goes into
    // a set, so its order does not matter.
    assertEquals(Set.of(anyLine, ownLine), new HashSet<>(PCDependencies.getFormPatternCache().findPotentialInferenceFormPatterns(
        period, new FormInferenceTime[] {FormInferenceTime.TC_QUOTE, FormInferenceTime.TC_BIND})));
    // With BIND alone, FPC-ANY drops out because its time is QUOTE, which leaves one pattern, so a
    // list comparison is exact.
    assertEquals(List.of(ownLine), PCDependencies.getFormPatternCache().findPotentialInferenceFormPatterns(
        period, new FormInferenceTime[] {FormInferenceTime.TC_BIND}));
  }

  /**
   * Builds a pattern in the bundle with one job type row and one product row. A null lineCode
   * leaves PolicyLinePatternCode null, which the first assert shows matching any line.
   */
  private static FormPattern formPattern(EntityBundleImpl bundle, String code, typekey.Job jobType, String productCode,
                                         FormInferenceTime inferenceTime, String lineCode) {
    // Created through the bundle so that the commit stores it; the job and product rows are
    // attached through the pattern's array fields instead.
    FormPattern pattern = bundle.<FormPattern>newBeanInstance(FormPattern.TYPE.get());
    pattern.setFieldValue("Code", code);
    pattern.setFieldValue("InferenceTime", inferenceTime);
    pattern.setFieldValue("PolicyLinePatternCode", lineCode);
    FormPatternJob job = new FormPatternJob();
    job.setFieldValue("JobType", jobType);
    pattern.setFieldValue("FormPatternJobs", new FormPatternJob[] {job});
    FormPatternProduct product = new FormPatternProduct();
    product.setFieldValue("ProductCode", productCode);
    pattern.setFieldValue("FormPatternProducts", new FormPatternProduct[] {product});
    return pattern;
  }
}
