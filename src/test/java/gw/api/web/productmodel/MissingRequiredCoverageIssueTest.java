package gw.api.web.productmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.elnovio.pc.domain.coverage.CoverablePublicMethods;
import com.elnovio.pc.domain.productmodel.ProductModelMode;
import com.elnovio.pc.domain.productmodel.ProductModelNodeLoaderImpl;
import com.elnovio.pc.domain.productmodel.impl.ProductModelImpl;
import com.elnovio.pc.domain.productmodel.impl.upgrade.ProductModelUpgradeUtil;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.dependency.PCTypeloaderDependencies;
import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pc.system.locale.ProductModelDisplayKeysImpl;
import com.elnovio.pc.system.lookuptables.AvailabilityLookupTableManagerImpl;
import com.elnovio.pl.persistence.code.DelegateLoader;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.CommercialPropertyLine;
import entity.EffectiveDatedFields;
import entity.PolicyPeriod;

import java.io.File;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.Test;

class MissingRequiredCoverageIssueTest {

  @Test
  void aLineWithoutTheSampleLinesRequiredAvailableCoverageGetsAnIssueForIt() throws Exception {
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
