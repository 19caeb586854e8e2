package com.elnovio.pc.domain.productmodel;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.domain.productmodel.impl.ProductModelImpl;
import com.elnovio.pc.domain.productmodel.impl.upgrade.ProductModelUpgradeUtil;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.dependency.PCTypeloaderDependencies;
import com.elnovio.pc.system.locale.ProductModelDisplayKeysImpl;

import gw.api.productmodel.ClausePatternLookup;
import gw.api.productmodel.CoveragePattern;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProductModelPatternActivationProcessTest {

  @TempDir
  Path productModelDir;

  @Test
  void theBatchProcessActivatesEveryPatternOnlyOnAClusteredServer() throws Exception {
    Path lineDir = Files.createDirectories(productModelDir.resolve("policylinepatterns").resolve("ActLine"));
    Files.write(lineDir.resolve("ActLine.xml"), ("<PolicyLinePattern public-id=\"ActLine\" codeIdentifier=\"ActLine\" priority=\"1\">"
        + "<CoverageCategories><CoverageCategory public-id=\"ActCat\" codeIdentifier=\"ActCat\" priority=\"1\"/></CoverageCategories>"
        + "</PolicyLinePattern>").getBytes(StandardCharsets.UTF_8));
    Files.write(lineDir.resolve("ActCov.xml"), ("<CoveragePattern public-id=\"ActCov\" codeIdentifier=\"ActCov\" priority=\"1\" coverageSubtype=\"Coverage\">"
        + "<CoverageCategory public-id=\"ActCat\"/><PolicyLinePattern public-id=\"ActLine\"/></CoveragePattern>").getBytes(StandardCharsets.UTF_8));
    PCTypeloaderDependencies.setProductModelNodeLoader(new ProductModelNodeLoaderImpl(productModelDir.toFile()));
    ProductModelImpl.init(ProductModelMode.SERVER);
    // Pattern locking (which checks every locked row in the shared in-memory store) is left to the start of the server.
    ((ProductModelImpl) PCDependencies.getProductModel()).setVerifyOnStart(false);
    ProductModelUpgradeUtil.init();
    ProductModelDisplayKeysImpl.initialize();
    CoveragePattern coverage = ClausePatternLookup.getCoveragePatternByCodeIdentifier("ActCov");

    assertThrows(IllegalStateException.class, () -> new ProductModelPatternActivationProcess(false).doWork());
    assertFalse(coverage.isActivated());

    new ProductModelPatternActivationProcess(true).doWork();

    assertTrue(coverage.isActivated());
  }
}
