package com.elnovio.pc.api.productmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.domain.productmodel.ProductModelImportException;
import com.elnovio.pc.domain.productmodel.ProductModelMode;
import com.elnovio.pc.domain.productmodel.ProductModelNodeLoaderImpl;
import com.elnovio.pc.domain.productmodel.impl.ProductModelImpl;
import com.elnovio.pc.domain.productmodel.impl.upgrade.ProductModelUpgradeUtil;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.dependency.PCTypeloaderDependencies;
import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pc.system.locale.ProductModelDisplayKeysImpl;
import com.elnovio.pc.system.lookuptables.AvailabilityLookupTableManagerImpl;

import gw.api.productmodel.Offering;
import gw.api.productmodel.Product;
import gw.api.productmodel.ProductLookup;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import typekey.TermType;

class OfferingInternalTest {

  @TempDir
  Path productModelDir;

  @Test
  void anOfferingDisablesOnlyWhatItsActivatedSelectionsDisableAndTheProductListsItsTerms() throws Exception {
    write("products/OffProduct.xml", "<Product public-id=\"OffProduct\" codeIdentifier=\"OffProduct\" priority=\"1\"><AvailablePolicyTerms>"
        + "<AvailablePolicyTerm public-id=\"OffProductAnnual\" termType=\"" + TermType.TC_ANNUAL.getCode() + "\"/>"
        + "<AvailablePolicyTerm public-id=\"OffProductHalf\" termType=\"" + TermType.TC_HALFYEAR.getCode() + "\"/>"
        + "</AvailablePolicyTerms></Product>");
    write("offerings/OffBasic.xml", "<Offering public-id=\"OffBasic\" codeIdentifier=\"OffBasic\" priority=\"1\"><Product public-id=\"OffProduct\"/>"
        + "<PolicyLineSelections><PolicyLineSelection public-id=\"OffBasicLine\" policyLineCode=\"OffLine\" enabled=\"false\"/></PolicyLineSelections>"
        + "<PolicyTermSelections><PolicyTermSelection public-id=\"OffBasicHalf\" termType=\"" + TermType.TC_HALFYEAR.getCode() + "\" enabled=\"false\"/>"
        + "<PolicyTermSelection public-id=\"OffBasicAnnual\" termType=\"" + TermType.TC_ANNUAL.getCode() + "\" enabled=\"true\"/></PolicyTermSelections>"
        + "</Offering>");
    PCTypeloaderDependencies.setProductModelNodeLoader(new ProductModelNodeLoaderImpl(productModelDir.toFile()));
    ProductModelImpl.init(ProductModelMode.SERVER);
    // Pattern locking (which checks every locked row in the shared in-memory store) is left to the start of the server.
    ((ProductModelImpl) PCDependencies.getProductModel()).setVerifyOnStart(false);
    ProductModelUpgradeUtil.init();
    ProductModelDisplayKeysImpl.initialize();

    Product product = ProductLookup.getByCodeIdentifier("OffProduct");
    assertEquals(List.of(TermType.TC_ANNUAL, TermType.TC_HALFYEAR), product.getAllowedPolicyTerms());
    Offering offering = product.getOfferings().get(0);
    assertEquals("OffBasic", offering.getPublicID());
    // a selection that is not activated yet leaves everything enabled
    assertTrue(offering.isPolicyLineEnabledByPublicId("OffLine"));

    PCDependencies.getProductModel().activateProductModelPatterns();

    assertFalse(offering.isPolicyLineEnabledByPublicId("OffLine"));
    assertTrue(offering.isPolicyLineEnabledByPublicId("OffOtherLine"));
    assertTrue(offering.isPolicyTermEnabled(TermType.TC_ANNUAL));
    assertFalse(offering.isPolicyTermEnabled(TermType.TC_HALFYEAR));
    assertTrue(offering.isPolicyTermEnabled(TermType.TC_OTHER));
  }

  @Test
  void offeringLookupsOutsideTheirProductsFolderAreRefusedByTheImport() throws Exception {
    write("products/OutProduct/OutProduct.xml", "<Product public-id=\"OutProduct\" codeIdentifier=\"OutProduct\" priority=\"1\"/>");
    write("offerings/OutOffering.xml", "<Offering public-id=\"OutOffering\" codeIdentifier=\"OutOffering\" priority=\"1\"><Product public-id=\"OutProduct\"/></Offering>");
    write("offerings/OutOffering-lookups.xml", "<import><OfferingLookup public-id=\"OutOffering_all\"><OfferingCode>OutOffering</OfferingCode>"
        + "<Availability>Available</Availability><StartEffectiveDate>2000-01-01</StartEffectiveDate></OfferingLookup></import>");
    PCPluginConfig.init();
    ((AvailabilityLookupTableManagerImpl) AvailabilityLookupTableManagerImpl.init()).start();
    PCTypeloaderDependencies.setProductModelNodeLoader(new ProductModelNodeLoaderImpl(productModelDir.toFile()));
    ProductModelImpl.init(ProductModelMode.SERVER);
    ProductModelImpl productModel = (ProductModelImpl) PCDependencies.getProductModel();

    assertEquals("OutProduct", ProductLookup.getByCodeIdentifier("OutProduct").getOfferings().get(0).getProduct().getCodeIdentifier());
    assertThrows(ProductModelImportException.class, () -> productModel.synchronizeLookupTablesWithFiles(productModelDir.toFile(), true));
  }

  private void write(String relativePath, String xml) throws Exception {
    Path file = productModelDir.resolve(relativePath);
    Files.createDirectories(file.getParent());
    Files.write(file, xml.getBytes(StandardCharsets.UTF_8));
  }
}
