/*
 * Loads a question set of a boolean, a choice and an integer question. The test checks that
 * questions come out ordered by priority and that answer text is parsed according to each
 * question's type. It also checks that a required question with a correct answer judges an answer
 * delegate as incorrect until the answer matches. The second test loads the bundled sample model
 * and checks a question's availability against line periods before and after its start.
 */
package com.elnovio.pc.api.productmodel;

import static com.elnovio.pc.domain.productmodel.TestProductModel.write;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.domain.productmodel.TestProductModel;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import entity.PCAnswerDelegate;

import gw.api.productmodel.Question;
import gw.api.productmodel.QuestionLookup;
import gw.api.productmodel.QuestionSet;
import gw.api.productmodel.QuestionSetLookup;

import java.nio.file.Path;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class QuestionInternalTest {

  @TempDir
  Path productModelDir;

  @Test
  void answersAreParsedByQuestionTypeAndJudgedAgainstTheCorrectAnswer() throws Exception {
    // The priorities 2, 1 and 3 put BuildingUse first, PriorLosses second and YearsInBusiness
    // third once ordered, whatever the XML order.
    write(productModelDir, "questionsets/TQuestions.xml", "<QuestionSet public-id=\"TQSet\" codeIdentifier=\"TestQuestions\" priority=\"1\"><Questions>"
      + "<Question public-id=\"TQPrior\" codeIdentifier=\"PriorLosses\" priority=\"2\" questionType=\"Boolean\" correctAnswer=\"false\" required=\"true\"/>"
      + "<Question public-id=\"TQUse\" codeIdentifier=\"BuildingUse\" priority=\"1\" questionType=\"Choice\" defaultAnswer=\"OFFICE\"><Choices>"
      + "<QuestionChoice public-id=\"TQUseOffice\" choiceCode=\"OFFICE\" priority=\"1\"/><QuestionChoice public-id=\"TQUseShop\" choiceCode=\"SHOP\" priority=\"2\"/>"
      + "</Choices></Question>"
      + "<Question public-id=\"TQYears\" codeIdentifier=\"YearsInBusiness\" priority=\"3\" questionType=\"Integer\"/>"
      + "</Questions></QuestionSet>");
    TestProductModel.load(productModelDir);

    QuestionSet questionSet = QuestionSetLookup.getByCodeIdentifier("TestQuestions");
    Question[] ordered = questionSet.getOrderedQuestions();
    Question use = ordered[0];
    Question prior = ordered[1];
    Question years = ordered[2];
    assertArrayEquals(new String[] {"BuildingUse", "PriorLosses", "YearsInBusiness"},
        new String[] {use.getCodeIdentifier(), prior.getCodeIdentifier(), years.getCodeIdentifier()});

    // Choice answers are matched on choiceCode, and the match is case sensitive: "SHOP" finds the
    // shop choice, while "shop" below finds nothing and returns null.
    assertEquals("TQUseShop", ((gw.api.productmodel.QuestionChoice) use.stringToAnswerValue("SHOP")).getPublicID());
    assertNull(use.stringToAnswerValue("shop"));
    // The default answer text "OFFICE" is resolved to the matching choice object, not returned as
    // text.
    assertEquals("TQUseOffice", ((gw.api.productmodel.QuestionChoice) use.getDefaultAnswerValue()).getPublicID());
    // Boolean text is parsed as a Boolean, "TRUE" to Boolean.TRUE. Integer text is parsed to a
    // boxed integer, so "42" equals 42.
    assertEquals(Boolean.TRUE, prior.stringToAnswerValue("TRUE"));
    assertEquals(42, years.stringToAnswerValue("42"));

    PCAnswerDelegate answer = new PCAnswerDelegate();
    answer.setQuestion(prior);
    // Before any answer value is set, the required question counts as incorrect.
    assertTrue(prior.isIncorrect(answer));
    answer.setAnswerValue(Boolean.FALSE);
    // FALSE matches correctAnswer="false". Switching to TRUE makes the answer incorrect again.
    assertFalse(prior.isIncorrect(answer));
    answer.setAnswerValue(Boolean.TRUE);
    assertTrue(prior.isIncorrect(answer));
    // YearsInBusiness has no correct answer, so it is never incorrect, even for a null answer.
    assertFalse(years.isIncorrect(null));
    // Setting the question and then the answer values leaves the delegate still pointing at the
    // same question object.
    assertSame(prior, answer.getQuestion());
  }

  @Test
  void aQuestionIsAvailableOnALineFromTheStartOfItsAvailabilityAsOfTheLinesPeriod() throws Exception {
    // Loads the bundled sample model with its patterns activated, so availability data is in
    // place.
    TestProductModel.loadActive(TestProductModel.SAMPLE);
    Question question = QuestionLookup.getByCodeIdentifier("SampleConstruction");

    // sampleLine builds a line whose period is dated as given. A 2027 date is after the question's
    // availability starts, and a 1999 date is before it.
    assertTrue(question.isQuestionAvailable(TestProductModel.sampleLine(new EntityBundleImpl(), new GregorianCalendar(2027, 0, 15).getTime())));
    assertFalse(question.isQuestionAvailable(TestProductModel.sampleLine(new EntityBundleImpl(), new GregorianCalendar(1999, 0, 15).getTime())));
  }
}
