/*
 * Loads a question set with one choice question, and a coverage with one direct term whose limits
 * are given only as attributes. The test checks that the loader links each choice back to the
 * question object that holds it. It also checks that minVal, maxVal and defaultValue on the term
 * become one generated limits entry that the term's getters read.
 */
package com.elnovio.pc.api.productmodel;

import static com.elnovio.pc.domain.productmodel.TestProductModel.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.elnovio.pc.domain.productmodel.TestProductModel;

import gw.api.productmodel.CovTermLimits;
import gw.api.productmodel.CovTermPatternLookup;
import gw.api.productmodel.CoverageCategory;
import gw.api.productmodel.DirectCovTermPattern;
import gw.api.productmodel.PolicyLinePattern;
import gw.api.productmodel.Question;
import gw.api.productmodel.QuestionChoice;
import gw.api.productmodel.QuestionSetLookup;

import java.math.BigDecimal;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProductModelLoaderTest {

  @TempDir
  Path productModelDir;

  @Test
  void choicesLinkBackToTheirQuestionAndADirectTermsLimitsAttributesMakeItsOneLimitsEntry() throws Exception {
    write(productModelDir, "questionsets/LQS.xml", "<QuestionSet public-id=\"LQS\" codeIdentifier=\"LQS\" priority=\"1\"><Questions>"
      + "<Question public-id=\"LQRoof\" codeIdentifier=\"LQRoof\" priority=\"1\" questionType=\"Choice\"><Choices>"
      + "<QuestionChoice public-id=\"LQRoofTile\" codeIdentifier=\"LQRoofTile\" choiceCode=\"tile\" priority=\"1\"/></Choices></Question>"
      + "</Questions></QuestionSet>");
    write(productModelDir, "policylinepatterns/LLine/LLine.xml", "<PolicyLinePattern public-id=\"LLine\" codeIdentifier=\"LLine\" priority=\"1\">"
      + "<CoverageCategories><CoverageCategory public-id=\"LCat\" codeIdentifier=\"LCat\" priority=\"1\"/></CoverageCategories></PolicyLinePattern>");
    write(productModelDir, "policylinepatterns/LLine/LCov.xml", "<CoveragePattern public-id=\"LCov\" codeIdentifier=\"LCov\" priority=\"1\"><CoverageCategory public-id=\"LCat\"/><PolicyLinePattern public-id=\"LLine\"/><CovTerms>"
      + "<DirectCovTermPattern public-id=\"LDed\" codeIdentifier=\"LDed\" priority=\"1\" minVal=\"100\" maxVal=\"5000\" defaultValue=\"500\"/>"
      + "</CovTerms></CoveragePattern>");
    TestProductModel.load(productModelDir);

    // The set has a single question, so index 0 is the roof question.
    Question roof = QuestionSetLookup.getByCodeIdentifier("LQS").getOrderedQuestions()[0];
    QuestionChoice tile = roof.getChoices().get(0);
    // The choice refers back to the very question instance that lists it, not to a copy.
    assertSame(roof, tile.getQuestion());
    // The QUESTION link, read by code, gives the owning question's code identifier.
    assertEquals("LQRoof", QuestionChoice.QUESTION.getAndReturnLinksByCode(tile));

    DirectCovTermPattern deductible = (DirectCovTermPattern) CovTermPatternLookup.getByCodeIdentifier("LDed");
    // The XML has no limits element; the single entry is built from the term's attributes.
    CovTermLimits[] limits = deductible.getLimits();
    assertEquals(1, limits.length);
    // Even with a null argument, the getters return the attribute values 100, 5000 and "500".
    assertEquals(new BigDecimal("100"), deductible.getMinVal(null));
    assertEquals(new BigDecimal("5000"), deductible.getMaxVal(null));
    assertEquals("500", deductible.getDefaultValue(null));
    // The generated entry's public id is the term's public id with "_limits" appended.
    assertEquals("LDed_limits", limits[0].getPublicID());
  }
}
