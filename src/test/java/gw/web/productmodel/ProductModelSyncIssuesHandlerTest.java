/*
 * Checks that a sync on a sample commercial property line lacking SampleBuildingCov adds that
 * coverage and reports exactly one MissingRequiredCoverageIssue. A second sync on the same line
 * then reports nothing.
 */
package gw.web.productmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.domain.productmodel.TestProductModel;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.CommercialPropertyLine;
import entity.Coverable;

import gw.api.productmodel.ClausePatternLookup;
import gw.api.web.productmodel.MissingRequiredCoverageIssue;

import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.Test;

class ProductModelSyncIssuesHandlerTest {

  @Test
  void aLineLackingItsRequiredCoverageGetsItAndTheIssueIsReported() throws Exception {
    // The sample product model is loaded before the line is built and before any pattern is looked
    // up by code.
    TestProductModel.loadActive(TestProductModel.SAMPLE);
    // GregorianCalendar counts months from zero, so 0 here is January.
    CommercialPropertyLine line = TestProductModel.sampleLine(new EntityBundleImpl(), new GregorianCalendar(2027, 0, 15).getTime());
    // Confirms the coverage is absent beforehand, so the issue and the added coverage below come
    // from the sync itself.
    assertFalse(line.hasCoverage(ClausePatternLookup.getCoveragePatternByCodeIdentifier("SampleBuildingCov")));

    List<?> issues = new ProductModelSyncIssuesHandler().syncCoveragesAndFindIssues(new Coverable[] {line});

    assertEquals(1, issues.size());
    assertTrue(issues.get(0) instanceof MissingRequiredCoverageIssue);
    // The same call that reported the issue also added the coverage to the line.
    assertTrue(line.hasCoverage(ClausePatternLookup.getCoveragePatternByCodeIdentifier("SampleBuildingCov")));
    // The coverage it now has is checked with its cov terms, and is in order.
    assertTrue(new ProductModelSyncIssuesHandler().syncCoveragesAndFindIssues(new Coverable[] {line}).isEmpty());
  }
}
