/*
 * Loads small product models that contain deliberate mistakes, then calls verify on the affected
 * pattern. For the patterns checked through errors(), verify must return exactly one issue with a
 * nonzero error count. The issue's console text names each faulty field in square brackets. One
 * test covers a missing priority and an invalid code identifier. The others cover lookup table
 * names that match no known table, on a coverage term alone and on a clause and term that also
 * have grandfather rows.
 */
package com.elnovio.pc.api.productmodel;

import static com.elnovio.pc.domain.productmodel.TestProductModel.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.domain.productmodel.TestProductModel;
import gw.api.productmodel.ClausePatternLookup;
import gw.api.productmodel.CovTermPatternLookup;
import gw.api.productmodel.CoverageCategoryLookup;
import gw.api.productmodel.ProductModelVerificationIssue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProductModelObjectBaseVerifyTest {

  @TempDir
  Path productModelDir;

  @Test
  void verificationReportsMissingRequiredFieldsAndBadCodeIdentifiersAsErrors() throws Exception {
    // VerNoPriority has no priority attribute. VerBadCode has a priority but a code identifier
    // containing a space and a hyphen.
    write(productModelDir, "policylinepatterns/VerLine/VerLine.xml", "<PolicyLinePattern public-id=\"VerLine\" codeIdentifier=\"VerLine\" priority=\"1\"><CoverageCategories>"
        + "<CoverageCategory public-id=\"VerNoPriority\" codeIdentifier=\"VerNoPriority\"/>"
        + "<CoverageCategory public-id=\"VerBadCode\" codeIdentifier=\"Ver Bad-Code\" priority=\"2\"/>"
        + "</CoverageCategories></PolicyLinePattern>");
    TestProductModel.load(productModelDir);

    String noPriority = errors(((CoverageCategoryInternal) CoverageCategoryLookup.getByPublicID("VerNoPriority")).verify());
    String badCode = errors(((CoverageCategoryInternal) CoverageCategoryLookup.getByPublicID("VerBadCode")).verify());

    // Each report names only its own faulty field, so the two mistakes do not leak into each
    // other's issue.
    assertTrue(noPriority.contains("[Priority]"));
    assertFalse(noPriority.contains("[CodeIdentifier]"));
    assertTrue(badCode.contains("[CodeIdentifier]"));
    assertFalse(badCode.contains("[Priority]"));
  }

  @Test
  void aCovTermNamingAnUnknownLookupTableIsReportedAsAnIssue() throws Exception {
    write(productModelDir, "policylinepatterns/LtLine/LtLine.xml", "<PolicyLinePattern public-id=\"LtLine\" codeIdentifier=\"LtLine\" priority=\"1\"><CoverageCategories>"
        + "<CoverageCategory public-id=\"LtCat\" codeIdentifier=\"LtCat\" priority=\"1\"/></CoverageCategories></PolicyLinePattern>");
    // The coverage names CoverageLookup, while the term below names NoSuchLookup. Only the term's
    // name is expected to be flagged.
    write(productModelDir, "policylinepatterns/LtLine/LtCov.xml", "<CoveragePattern public-id=\"LtCov\" codeIdentifier=\"LtCov\" priority=\"1\" lookupTableName=\"CoverageLookup\">"
        + "<CoverageCategory public-id=\"LtCat\"/><PolicyLinePattern public-id=\"LtLine\"/><CovTerms>"
        + "<TypekeyCovTermPattern public-id=\"LtTerm\" codeIdentifier=\"LtTerm\" priority=\"1\" typelist=\"Currency\" lookupTableName=\"NoSuchLookup\"/>"
        + "</CovTerms></CoveragePattern>");
    TestProductModel.load(productModelDir);

    // The term's issues are read directly, without errors(), and only the first issue's text is
    // checked.
    List<ProductModelVerificationIssue> issues = ((CovTermPatternInternal) CovTermPatternLookup.getByCodeIdentifier("LtTerm")).verify();

    // The bracketed field name in the first issue marks the lookup table name as the problem.
    assertTrue(issues.get(0).formatForConsole().contains("[LookupTableName]"));
  }

  @Test
  void aClauseAndACovTermWithGrandfatherRowsNamingAnUnknownLookupTableAreReportedAsIssues() throws Exception {
    write(productModelDir, "policylinepatterns/GfLine/GfLine.xml", "<PolicyLinePattern public-id=\"GfLine\" codeIdentifier=\"GfLine\" priority=\"1\"><CoverageCategories>"
        + "<CoverageCategory public-id=\"GfCat\" codeIdentifier=\"GfCat\" priority=\"1\"/></CoverageCategories></PolicyLinePattern>");
    // Both the coverage and its term name NoSuchLookup. The file also adds one California
    // grandfather row for each, linked by public id.
    write(productModelDir, "policylinepatterns/GfLine/GfCov.xml", "<import><CoveragePattern public-id=\"GfCov\" codeIdentifier=\"GfCov\" priority=\"1\" coverageSubtype=\"BusinessOwnersCov\" owningEntityType=\"PolicyLine\" lookupTableName=\"NoSuchLookup\">"
        + "<CoverageCategory public-id=\"GfCat\"/><PolicyLinePattern public-id=\"GfLine\"/><CovTerms>"
        + "<TypekeyCovTermPattern public-id=\"GfTerm\" codeIdentifier=\"GfTerm\" priority=\"1\" typelist=\"Currency\" lookupTableName=\"NoSuchLookup\"/>"
        + "</CovTerms></CoveragePattern>"
        + "<ClauseGrandfatherState public-id=\"GfCovCA\" state=\"CA\"><ClausePatternCode public-id=\"GfCov\"/></ClauseGrandfatherState>"
        + "<CovTermGrandfatherState public-id=\"GfTermCA\" state=\"CA\"><CovTermPatternCode public-id=\"GfTerm\"/></CovTermGrandfatherState></import>");
    TestProductModel.load(productModelDir);

    // errors() requires exactly one issue per object, so the clause and the term each report their
    // own issue.
    String clause = errors(((ClausePatternInternal) ClausePatternLookup.getByCodeIdentifier("GfCov")).verify());
    String covTerm = errors(((CovTermPatternInternal) CovTermPatternLookup.getByCodeIdentifier("GfTerm")).verify());

    assertTrue(clause.contains("[LookupTableName]"), clause);
    assertTrue(covTerm.contains("[LookupTableName]"), covTerm);
  }

  /** The one collected issue of an object, as the console shows it, after checking that it counts errors. */
  private static String errors(List<ProductModelVerificationIssue> issues) {
    // Fails on zero issues or on more than one, so the caller's bracket checks always read a
    // single issue.
    assertEquals(1, issues.size());
    // The error count must be above zero, so an issue that holds only non-error findings fails
    // here.
    assertTrue(issues.get(0).getErrors() > 0);
    return issues.get(0).formatForConsole();
  }
}
