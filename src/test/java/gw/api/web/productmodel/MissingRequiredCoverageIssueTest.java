package gw.api.web.productmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.elnovio.pc.domain.coverage.CoverablePublicMethods;
import com.elnovio.pc.domain.productmodel.TestProductModel;
import com.elnovio.pl.persistence.code.DelegateLoader;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.CommercialPropertyLine;
import entity.EffectiveDatedFields;
import entity.PolicyPeriod;

import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.Test;

class MissingRequiredCoverageIssueTest {

  @Test
  void aLineWithoutTheSampleLinesRequiredAvailableCoverageGetsAnIssueForIt() throws Exception {
    TestProductModel.loadActive(TestProductModel.SAMPLE);
    EntityBundleImpl bundle = new EntityBundleImpl();
    PolicyPeriod period = bundle.add(new PolicyPeriod(bundle));
    period.setFieldValue("EditEffectiveDate", new GregorianCalendar(2027, 0, 15).getTime());
    period.setFieldValue("EffectiveDatedFields", new EffectiveDatedFields(period));
    CommercialPropertyLine line = new CommercialPropertyLine();
    line.setFieldValue("Branch", period);
    line.setFieldValue("PatternCode", "SampleLine");

    List<? extends ProductModelSyncIssue> issues = ((CoverablePublicMethods) DelegateLoader.implementationOf(line, CoverablePublicMethods.class.getName())).checkCoveragesAgainstProductModel();

    assertEquals(1, issues.size());
    assertEquals("SampleBuildingCov", ((MissingRequiredCoverageIssue) issues.get(0)).getPattern().getCodeIdentifier());
    assertSame(line, ((MissingRequiredCoverageIssue) issues.get(0)).getCoverable());
  }
}
