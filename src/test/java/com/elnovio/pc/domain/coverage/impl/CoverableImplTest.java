/*
 * Loads the sample product model and builds a commercial property line. The test checks that the
 * line lacks the building coverage, then creates it from its pattern. It then checks that the
 * coverage is found again as the same object with its limit at the default, and that a second
 * create is refused with IllegalStateException.
 */
package com.elnovio.pc.domain.coverage.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.domain.productmodel.TestProductModel;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.CommercialPropertyLine;
import entity.Coverage;

import gw.api.domain.covterm.OptionCovTerm;
import gw.api.productmodel.ClausePatternLookup;
import gw.api.productmodel.CoveragePattern;

import java.math.BigDecimal;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

class CoverableImplTest {

  @Test
  void aLineGetsTheSampleCoverageFromItsPatternOnceAndFindsItAgain() throws Exception {
    TestProductModel.loadActive(TestProductModel.SAMPLE);
    // The line is built by the product model helper in a fresh bundle.
    CommercialPropertyLine line = TestProductModel.sampleLine(new EntityBundleImpl(), new GregorianCalendar(2027, 0, 15).getTime());
    CoveragePattern pattern = ClausePatternLookup.getCoveragePatternByCodeIdentifier("SampleBuildingCov");

    assertFalse(line.hasCoverage(pattern));
    Coverage coverage = line.createCoverage(pattern);

    assertTrue(line.hasCoverage(pattern));
    // The limit starts at its pattern's default.
    assertEquals(0, new BigDecimal("250000").compareTo(((OptionCovTerm) coverage.getCovTerms()[0]).getValue()));
    // getCoverage returns the very instance createCoverage made.
    assertSame(coverage, line.getCoverage(pattern));
    // Creating the same pattern on the line a second time is refused.
    assertThrows(IllegalStateException.class, () -> line.createCoverage(pattern));
  }
}
