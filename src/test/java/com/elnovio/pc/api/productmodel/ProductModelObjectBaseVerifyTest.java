package com.elnovio.pc.api.productmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.domain.productmodel.ProductModelMode;
import com.elnovio.pc.domain.productmodel.ProductModelNodeLoaderImpl;
import com.elnovio.pc.domain.productmodel.impl.ProductModelImpl;
import com.elnovio.pc.domain.productmodel.impl.upgrade.ProductModelUpgradeUtil;
import com.elnovio.pc.system.dependency.PCTypeloaderDependencies;
import com.elnovio.pc.system.locale.ProductModelDisplayKeysImpl;
import com.elnovio.pc.system.lookuptables.AvailabilityLookupTableManagerImpl;

import gw.api.productmodel.CovTermPatternLookup;
import gw.api.productmodel.CoverageCategoryLookup;
import gw.api.productmodel.ProductModelVerificationIssue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProductModelObjectBaseVerifyTest {

  @TempDir
  Path productModelDir;

  @Test
  void verificationReportsMissingRequiredFieldsAndBadCodeIdentifiersAsErrors() throws Exception {
    Path lineDir = Files.createDirectories(productModelDir.resolve("policylinepatterns").resolve("VerLine"));
    Files.write(lineDir.resolve("VerLine.xml"), ("<PolicyLinePattern public-id=\"VerLine\" codeIdentifier=\"VerLine\" priority=\"1\"><CoverageCategories>"
        + "<CoverageCategory public-id=\"VerNoPriority\" codeIdentifier=\"VerNoPriority\"/>"
        + "<CoverageCategory public-id=\"VerBadCode\" codeIdentifier=\"Ver Bad-Code\" priority=\"2\"/>"
        + "</CoverageCategories></PolicyLinePattern>").getBytes(StandardCharsets.UTF_8));
    PCTypeloaderDependencies.setProductModelNodeLoader(new ProductModelNodeLoaderImpl(productModelDir.toFile()));
    ProductModelImpl.init(ProductModelMode.SERVER);
    ProductModelDisplayKeysImpl.initialize();

    String noPriority = errors(((CoverageCategoryInternal) CoverageCategoryLookup.getByPublicID("VerNoPriority")).verify());
    String badCode = errors(((CoverageCategoryInternal) CoverageCategoryLookup.getByPublicID("VerBadCode")).verify());

    assertTrue(noPriority.contains("[Priority]"));
    assertFalse(noPriority.contains("[CodeIdentifier]"));
    assertTrue(badCode.contains("[CodeIdentifier]"));
    assertFalse(badCode.contains("[Priority]"));
  }

  @Test
  void aCovTermNamingAnUnknownLookupTableIsReportedAsAnIssue() throws Exception {
    ((AvailabilityLookupTableManagerImpl) AvailabilityLookupTableManagerImpl.init()).start();
    Path lineDir = Files.createDirectories(productModelDir.resolve("policylinepatterns").resolve("LtLine"));
    Files.write(lineDir.resolve("LtLine.xml"), ("<PolicyLinePattern public-id=\"LtLine\" codeIdentifier=\"LtLine\" priority=\"1\"><CoverageCategories>"
        + "<CoverageCategory public-id=\"LtCat\" codeIdentifier=\"LtCat\" priority=\"1\"/></CoverageCategories></PolicyLinePattern>").getBytes(StandardCharsets.UTF_8));
    Files.write(lineDir.resolve("LtCov.xml"), ("<CoveragePattern public-id=\"LtCov\" codeIdentifier=\"LtCov\" priority=\"1\" lookupTableName=\"CoverageLookup\">"
        + "<CoverageCategory public-id=\"LtCat\"/><PolicyLinePattern public-id=\"LtLine\"/><CovTerms>"
        + "<TypekeyCovTermPattern public-id=\"LtTerm\" codeIdentifier=\"LtTerm\" priority=\"1\" typelist=\"Currency\" lookupTableName=\"NoSuchLookup\"/>"
        + "</CovTerms></CoveragePattern>").getBytes(StandardCharsets.UTF_8));
    PCTypeloaderDependencies.setProductModelNodeLoader(new ProductModelNodeLoaderImpl(productModelDir.toFile()));
    ProductModelImpl.init(ProductModelMode.SERVER);
    ProductModelUpgradeUtil.init();
    ProductModelDisplayKeysImpl.initialize();

    List<ProductModelVerificationIssue> issues = ((CovTermPatternInternal) CovTermPatternLookup.getByCodeIdentifier("LtTerm")).verify();

    assertTrue(issues.get(0).formatForConsole().contains("[LookupTableName]"));
  }

  /** The one collected issue of an object, as the console shows it, after checking that it counts errors. */
  private static String errors(List<ProductModelVerificationIssue> issues) {
    assertEquals(1, issues.size());
    assertTrue(issues.get(0).getErrors() > 0);
    return issues.get(0).formatForConsole();
  }
}
