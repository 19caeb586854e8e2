/*
 * Creates a submission on SampleProduct from the sample product model and checks its first line's
 * answers against the product model. The two sync issues found are fixed on the line. The check
 * then reports none, and the SamplePriorLosses question holds false.
 */
package com.elnovio.pc.domain.question.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pc.domain.job.impl.SubmissionImplTest;
import com.elnovio.pc.domain.productmodel.TestProductModel;
import com.elnovio.pc.domain.question.AnswerContainerPublicMethods;
import com.elnovio.pl.persistence.code.DelegateLoader;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.PolicyLine;

import gw.api.productmodel.ProductLookup;
import gw.api.web.productmodel.ProductModelSyncIssue;

import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.Test;

class AnswerContainerImplTest {

  @Test
  void answerSyncOnASubmissionsLineFindsAndAnswersTheUnansweredQuestionsOfItsProduct() throws Exception {
    TestProductModel.loadActive(TestProductModel.SAMPLE);
    EntityBundleImpl bundle = new EntityBundleImpl();
    PolicyLine line = SubmissionImplTest.account(bundle).createSubmission(ProductLookup.getByCodeIdentifier("SampleProduct"),
        SubmissionImplTest.selection(bundle, new GregorianCalendar(2027, 0, 15).getTime())).getLatestPeriod().getLines()[0];
    // The answer container methods are reached through DelegateLoader on the line object.
    AnswerContainerPublicMethods answers = (AnswerContainerPublicMethods) DelegateLoader.implementationOf(line, "com.elnovio.pc.domain.question.AnswerContainerPublicMethods");

    List<? extends ProductModelSyncIssue> issues = answers.checkAnswersAgainstProductModel();
    assertEquals(2, issues.size());
    // Fixing each issue on the line clears it, so the re-check below returns an empty list.
    issues.forEach(issue -> issue.fixIssue(line));
    assertEquals(List.of(), answers.checkAnswersAgainstProductModel());
    assertEquals(Boolean.FALSE, line.getAnswerValue(gw.api.productmodel.QuestionLookup.getByCodeIdentifier("SamplePriorLosses")));
  }
}
