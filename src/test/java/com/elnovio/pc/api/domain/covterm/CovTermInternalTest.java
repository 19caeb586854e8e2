/*
 * Builds a small product model in a temporary folder with one coverage that carries an option
 * term, a package term and a direct term, and loads it. The test then creates each term against a
 * fresh coverage entity and sets it from text. It checks the parsed values, the display text, and
 * that the direct term's value is written into the coverage column the XML names. It also checks
 * that text matching no option clears the option term.
 */
package com.elnovio.pc.api.domain.covterm;

import static com.elnovio.pc.domain.productmodel.TestProductModel.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.elnovio.pc.api.productmodel.CovTermPatternInternal;
import com.elnovio.pc.domain.productmodel.TestProductModel;

import entity.BusinessOwnersCov;

import gw.api.productmodel.CovTermPatternLookup;

import java.math.BigDecimal;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CovTermInternalTest {

  @TempDir
  Path productModelDir;

  @Test
  void optionPackageAndDirectTermsAreSetFromTextIntoTheirCoverageColumns() throws Exception {
    // The coverage pattern written next refers to this line and its category by public id.
    write(productModelDir, "policylinepatterns/CtLine/CtLine.xml", "<PolicyLinePattern public-id=\"CtLine\" codeIdentifier=\"CtLine\" priority=\"1\"><CoverageCategories>"
        + "<CoverageCategory public-id=\"CtCat\" codeIdentifier=\"CtCat\" priority=\"1\"/></CoverageCategories></PolicyLinePattern>");
    write(productModelDir, "policylinepatterns/CtLine/CtCov.xml", "<CoveragePattern public-id=\"CtCov\" codeIdentifier=\"CtCov\" priority=\"1\" coverageSubtype=\"Coverage\">"
        + "<CoverageCategory public-id=\"CtCat\"/><PolicyLinePattern public-id=\"CtLine\"/><CovTerms>"
        + "<OptionCovTermPattern public-id=\"CtLimit\" codeIdentifier=\"CtLimit\" priority=\"1\" coverageColumn=\"DirectTerm1\"><Options>"
        + "<CovTermOpt public-id=\"CtLimit100k\" codeIdentifier=\"CtLimit100k\" optionCode=\"100000\" value=\"100000\" priority=\"1\"/></Options></OptionCovTermPattern>"
        + "<PackageCovTermPattern public-id=\"CtDed\" codeIdentifier=\"CtDed\" priority=\"2\" coverageColumn=\"ChoiceTerm1\"><Packages>"
        + "<CovTermPack public-id=\"CtDedLow\" codeIdentifier=\"CtDedLow\" packageCode=\"Low\" priority=\"1\"/></Packages></PackageCovTermPattern>"
        + "<DirectCovTermPattern public-id=\"CtShare\" codeIdentifier=\"CtShare\" priority=\"3\" coverageColumn=\"DirectTerm2\"/>"
        + "</CovTerms></CoveragePattern>");
    // Loading has to come after both files are written, because the lookups below read the loaded
    // model.
    TestProductModel.load(productModelDir);
    BusinessOwnersCov coverage = new BusinessOwnersCov();
    // The pattern code links this coverage entity to CtCov, so each term created from it has a
    // coverage pattern to work from.
    coverage.setFieldValue("PatternCode", "CtCov");

    OptionCovTermInternal limit = (OptionCovTermInternal) term("CtLimit", coverage);
    limit.setValueFromString("100000");
    PackageCovTermInternal deductible = (PackageCovTermInternal) term("CtDed", coverage);
    deductible.setValueFromString("Low");
    DirectCovTermInternal share = (DirectCovTermInternal) term("CtShare", coverage);
    // The text "12.5" comes back with scale 4 (12.5000). BigDecimal equality compares scale as
    // well as value, so the assertions below spell out 12.5000.
    share.setValueFromString("12.5");

    assertEquals(new BigDecimal("100000"), limit.getValue());
    // The display value groups thousands, so 100000 is shown as 100,000.
    assertEquals("100,000", limit.getDisplayValue());
    assertEquals("Low", deductible.getPackageValue().getPackageCode());
    assertEquals(new BigDecimal("12.5000"), share.getValue());
    // The direct term's value is stored on the coverage itself, in the DirectTerm2 column set by
    // its pattern's coverageColumn.
    assertEquals(new BigDecimal("12.5000"), coverage.getFieldValue("DirectTerm2"));
    // The only option code is 100000, so "75" matches nothing and the term's value becomes null
    // instead of keeping 100000.
    limit.setValueFromString("75");
    assertNull(limit.getValue());
  }

  /**
   * Finds a term pattern by code identifier and casts it to the internal pattern type so it can
   * create a new term bound to the coverage. Callers cast the result to the term class they
   * expect, and that cast fails if the XML element type is different.
   */
  private static Object term(String code, BusinessOwnersCov coverage) {
    return ((CovTermPatternInternal) CovTermPatternLookup.getByCodeIdentifier(code)).createNewCovTerm(coverage);
  }
}
