/*
 * Writes a small product model into a temporary folder: a product linking one policy line, the
 * line with one coverage category, and a coverage in that category with an option cov term of two
 * options. After loading it, the test checks that the lookup classes find each pattern by code
 * identifier or public ID, and that the patterns point at one another in both directions.
 */
package gw.api.productmodel;

import static com.elnovio.pc.domain.productmodel.TestProductModel.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.elnovio.pc.domain.productmodel.TestProductModel;
import java.io.IOException;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PatternLookupTest {

  /**
   * JUnit gives this field a fresh folder for the test, and write lays the XML files out under it
   * by relative path.
   */
  @TempDir
  Path productModelDir;

  @Test
  void patternsAreFoundThroughTheServersProductModelAndWalkedFromProductToCovTermOption() throws IOException {
    write(productModelDir, "products/TProduct.xml",
        "<Product public-id=\"TProduct\" codeIdentifier=\"TestProduct\" priority=\"1\">"
      + "<ProductPolicyLinePatterns><ProductPolicyLinePattern public-id=\"TProductLine\"><PolicyLinePattern public-id=\"TLine\"/></ProductPolicyLinePattern></ProductPolicyLinePatterns>"
      + "</Product>");
    write(productModelDir, "policylinepatterns/TLine/TLine.xml",
        "<PolicyLinePattern public-id=\"TLine\" codeIdentifier=\"TestLine\" priority=\"1\">"
      + "<CoverageCategories><CoverageCategory public-id=\"TCat\" codeIdentifier=\"TestCat\" priority=\"1\"/></CoverageCategories>"
      + "</PolicyLinePattern>");
    // The coverage refers to its category and line by public ID only; the option priorities run
    // opposite to their codes, with 50 at priority 1 and 100 at priority 2.
    write(productModelDir, "policylinepatterns/TLine/TCov.xml",
        "<CoveragePattern public-id=\"TCov\" codeIdentifier=\"TestCov\" priority=\"1\" coverageSubtype=\"Coverage\">"
      + "<CoverageCategory public-id=\"TCat\"/><PolicyLinePattern public-id=\"TLine\"/>"
      + "<CovTerms><OptionCovTermPattern public-id=\"TLimit\" codeIdentifier=\"TestLimit\" priority=\"1\">"
      + "<Options><CovTermOpt public-id=\"TLimit100\" codeIdentifier=\"TestLimit100\" optionCode=\"100\" priority=\"2\"/>"
      + "<CovTermOpt public-id=\"TLimit50\" codeIdentifier=\"TestLimit50\" optionCode=\"50\" priority=\"1\"/></Options>"
      + "</OptionCovTermPattern></CovTerms>"
      + "</CoveragePattern>");
    TestProductModel.load(productModelDir);

    Product product = ProductLookup.getByCodeIdentifier("TestProduct");
    PolicyLinePattern line = PolicyLinePatternLookup.getByPublicID("TLine");
    CoveragePattern coverage = ClausePatternLookup.getCoveragePatternByCodeIdentifier("TestCov");

    assertSame(product, ProductLookup.getByPublicID("TProduct"));
    // The product's line is the very object the line lookup returned, so links resolve to shared
    // instances rather than copies.
    assertSame(line, product.getLinePatterns()[0]);
    assertSame(line, product.getPolicyLinePatternByCodeIdentifier("TestLine"));
    assertSame(coverage, line.getCoveragePatternByCodeIdentifier("TestCov"));
    assertSame(line, coverage.getPolicyLinePattern());
    // The lookup by public ID gives a general pattern type, so it is cast to the option kind that
    // the XML declares.
    OptionCovTermPattern<?> limit = (OptionCovTermPattern) coverage.getCovTermPatternByPublicId("TLimit");
    assertSame(limit, CovTermPatternLookup.getByCodeIdentifier("TestLimit"));
    assertEquals(2, limit.getOptions().size());
    // getCovTermOpt matches on optionCode: 50 yields the option with public ID TLimit50, while 75,
    // which no option has, yields null.
    assertEquals("TLimit50", limit.getCovTermOpt("50").getPublicID());
    assertNull(limit.getCovTermOpt("75"));
    // An unknown code identifier gives null rather than an exception.
    assertNull(ClausePatternLookup.getByCodeIdentifier("NoSuchCov"));
  }

}
