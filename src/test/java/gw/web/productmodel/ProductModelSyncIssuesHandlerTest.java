package gw.web.productmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.domain.productmodel.ProductModelMode;
import com.elnovio.pc.domain.productmodel.ProductModelNodeLoaderImpl;
import com.elnovio.pc.domain.productmodel.impl.ProductModelImpl;
import com.elnovio.pc.domain.productmodel.impl.upgrade.ProductModelUpgradeUtil;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.dependency.PCTypeloaderDependencies;
import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pc.system.locale.ProductModelDisplayKeysImpl;
import com.elnovio.pc.system.lookuptables.AvailabilityLookupTableManagerImpl;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.CommercialPropertyLine;
import entity.Coverable;
import entity.EffectiveDatedFields;
import entity.PolicyPeriod;

import gw.api.productmodel.ClausePatternLookup;
import gw.api.web.productmodel.MissingRequiredCoverageIssue;

import java.io.File;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.Test;

import typekey.Jurisdiction;

class ProductModelSyncIssuesHandlerTest {

  @Test
  void aLineLackingItsRequiredCoverageGetsItAndTheIssueIsReported() throws Exception {
    PCPluginConfig.init();
    ((AvailabilityLookupTableManagerImpl) AvailabilityLookupTableManagerImpl.init()).start();
    File sampleProductModel = new File("src/main/resources/config/resources/productmodel");
    PCTypeloaderDependencies.setProductModelNodeLoader(new ProductModelNodeLoaderImpl(sampleProductModel));
    ProductModelImpl.init(ProductModelMode.SERVER);
    ProductModelUpgradeUtil.init();
    ProductModelDisplayKeysImpl.initialize();
    ProductModelImpl productModel = (ProductModelImpl) PCDependencies.getProductModel();
    productModel.setVerifyOnStart(false);
    productModel.activateProductModelPatterns();
    productModel.synchronizeLookupTablesWithFiles(sampleProductModel, true);
    EntityBundleImpl bundle = new EntityBundleImpl();
    PolicyPeriod period = bundle.add(new PolicyPeriod(bundle));
    period.setFieldValue("PeriodStart", new GregorianCalendar(2027, 0, 15).getTime());
    period.setFieldValue("EditEffectiveDate", new GregorianCalendar(2027, 0, 15).getTime());
    period.setFieldValue("BaseState", Jurisdiction.TC_CA);
    period.setFieldValue("EffectiveDatedFields", new EffectiveDatedFields(period));
    CommercialPropertyLine line = new CommercialPropertyLine();
    bundle.add(line);
    line.setFieldValue("Branch", period);
    line.setFieldValue("PatternCode", "SampleLine");
    assertFalse(line.hasCoverage(ClausePatternLookup.getCoveragePatternByCodeIdentifier("SampleBuildingCov")));

    List<?> issues = new ProductModelSyncIssuesHandler().syncCoveragesAndFindIssues(new Coverable[] {line});

    assertEquals(1, issues.size());
    assertTrue(issues.get(0) instanceof MissingRequiredCoverageIssue);
    assertTrue(line.hasCoverage(ClausePatternLookup.getCoveragePatternByCodeIdentifier("SampleBuildingCov")));
  }
}
