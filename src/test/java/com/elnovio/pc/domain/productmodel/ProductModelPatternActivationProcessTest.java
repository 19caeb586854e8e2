/*
 * Checks that the product model pattern activation batch process runs only when clustering is
 * enabled. The test writes a line pattern that has one coverage category and a coverage pattern
 * placed in it, then loads the model. Starting the process without clustering throws
 * IllegalStateException and leaves the coverage inactive; with clustering on, the start activates
 * it.
 */
package com.elnovio.pc.domain.productmodel;

import static com.elnovio.pc.domain.productmodel.TestProductModel.write;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.system.batchprocessing.PCBatchProcessFactory;
import com.elnovio.pl.system.dependency.PLDependencies;

import gw.api.productmodel.ClausePatternLookup;
import gw.api.productmodel.CoveragePattern;
import gw.api.system.PLConfigParameters;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import typekey.BatchProcessType;

class ProductModelPatternActivationProcessTest {

  @TempDir
  Path productModelDir;

  @Test
  void theBatchProcessActivatesEveryPatternOnlyOnAClusteredServer() throws Exception {
    write(productModelDir, "policylinepatterns/ActLine/ActLine.xml", "<PolicyLinePattern public-id=\"ActLine\" codeIdentifier=\"ActLine\" priority=\"1\">"
        + "<CoverageCategories><CoverageCategory public-id=\"ActCat\" codeIdentifier=\"ActCat\" priority=\"1\"/></CoverageCategories>"
        + "</PolicyLinePattern>");
    // The coverage pattern refers to its category and its line by the public ids declared in the
    // line file.
    write(productModelDir, "policylinepatterns/ActLine/ActCov.xml", "<CoveragePattern public-id=\"ActCov\" codeIdentifier=\"ActCov\" priority=\"1\" coverageSubtype=\"Coverage\">"
        + "<CoverageCategory public-id=\"ActCat\"/><PolicyLinePattern public-id=\"ActLine\"/></CoveragePattern>");
    // Pattern locking (which checks every locked row in the shared in-memory store) is left to the start of the server.
    TestProductModel.load(productModelDir).setVerifyOnStart(false);
    CoveragePattern coverage = ClausePatternLookup.getCoveragePatternByCodeIdentifier("ActCov");

    PCBatchProcessFactory.init();
    assertThrows(IllegalStateException.class, ProductModelPatternActivationProcessTest::activate);
    assertFalse(coverage.isActivated());

    // Clustering is on only around this call; the finally block resets it to null even if
    // activation throws, so later tests see it unset.
    PLConfigParameters.ClusteringEnabled.setValue(true);
    try {
      activate();
    } finally {
      PLConfigParameters.ClusteringEnabled.setValue(null);
    }

    assertTrue(coverage.isActivated());
  }

  private static void activate() {
    // Starts the process by its type through the platform's batch process manager; the test calls
    // this only after PCBatchProcessFactory.init().
    PLDependencies.getBatchProcessManager().startBatchProcess(BatchProcessType.TC_PRODUCTMODELPATTERNACTIVATION, null);
  }
}
