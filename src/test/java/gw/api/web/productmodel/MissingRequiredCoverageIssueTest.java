/*
 * Checks that comparing a sample commercial property line with the active sample product model
 * reports exactly one missing required coverage, SampleBuildingCov, and that the issue points back
 * at that same line. The line's coverable methods are reached through the delegate loader by
 * interface name, and the check is run on them.
 */
package gw.api.web.productmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.elnovio.pc.domain.coverage.CoverablePublicMethods;
import com.elnovio.pc.domain.productmodel.TestProductModel;
import com.elnovio.pl.persistence.code.DelegateLoader;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.CommercialPropertyLine;

import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.Test;

class MissingRequiredCoverageIssueTest {

  @Test
  void aLineWithoutTheSampleLinesRequiredAvailableCoverageGetsAnIssueForIt() throws Exception {
    // Loaded first, so both the line built next and the coverage check use the sample model.
    TestProductModel.loadActive(TestProductModel.SAMPLE);
    // GregorianCalendar months start at 0, so this is 15 January 2027.
    CommercialPropertyLine line = TestProductModel.sampleLine(new EntityBundleImpl(), new GregorianCalendar(2027, 0, 15).getTime());

    // The delegate loader returns the CoverablePublicMethods implementation behind this line,
    // which runs the check.
    List<? extends ProductModelSyncIssue> issues = ((CoverablePublicMethods) DelegateLoader.implementationOf(line, CoverablePublicMethods.class.getName())).checkCoveragesAgainstProductModel();

    assertEquals(1, issues.size());
    assertEquals("SampleBuildingCov", ((MissingRequiredCoverageIssue) issues.get(0)).getPattern().getCodeIdentifier());
    assertSame(line, ((MissingRequiredCoverageIssue) issues.get(0)).getCoverable());
  }
}
