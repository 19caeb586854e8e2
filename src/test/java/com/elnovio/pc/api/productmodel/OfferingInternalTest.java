/*
 * Tests how an offering's policy line and policy term selections take effect, and how offering
 * lookup rows are imported. The first test shows that selections change nothing until the product
 * model patterns are activated. After activation, only selections marked disabled turn anything
 * off. It also checks that the product lists its allowed terms in declared order. The second test
 * loads a product and its offering correctly, but expects lookup synchronization to refuse an
 * offering lookup file kept under offerings.
 */
package com.elnovio.pc.api.productmodel;

import static com.elnovio.pc.domain.productmodel.TestProductModel.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.domain.productmodel.ProductModelImportException;
import com.elnovio.pc.domain.productmodel.TestProductModel;
import com.elnovio.pc.domain.productmodel.impl.ProductModelImpl;
import com.elnovio.pc.system.dependency.PCDependencies;

import gw.api.productmodel.Offering;
import gw.api.productmodel.Product;
import gw.api.productmodel.ProductLookup;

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
    write(productModelDir, "products/OffProduct.xml", "<Product public-id=\"OffProduct\" codeIdentifier=\"OffProduct\" priority=\"1\"><AvailablePolicyTerms>"
        + "<AvailablePolicyTerm public-id=\"OffProductAnnual\" termType=\"" + TermType.TC_ANNUAL.getCode() + "\"/>"
        + "<AvailablePolicyTerm public-id=\"OffProductHalf\" termType=\"" + TermType.TC_HALFYEAR.getCode() + "\"/>"
        + "</AvailablePolicyTerms></Product>");
    write(productModelDir, "offerings/OffBasic.xml", "<Offering public-id=\"OffBasic\" codeIdentifier=\"OffBasic\" priority=\"1\"><Product public-id=\"OffProduct\"/>"
        + "<PolicyLineSelections><PolicyLineSelection public-id=\"OffBasicLine\" policyLineCode=\"OffLine\" enabled=\"false\"/></PolicyLineSelections>"
        + "<PolicyTermSelections><PolicyTermSelection public-id=\"OffBasicHalf\" termType=\"" + TermType.TC_HALFYEAR.getCode() + "\" enabled=\"false\"/>"
        + "<PolicyTermSelection public-id=\"OffBasicAnnual\" termType=\"" + TermType.TC_ANNUAL.getCode() + "\" enabled=\"true\"/></PolicyTermSelections>"
        + "</Offering>");
    // Pattern locking (which checks every locked row in the shared in-memory store) is left to the start of the server.
    TestProductModel.load(productModelDir).setVerifyOnStart(false);

    Product product = ProductLookup.getByCodeIdentifier("OffProduct");
    // The allowed terms come back in the order the AvailablePolicyTerm elements are written:
    // annual, then half-year.
    assertEquals(List.of(TermType.TC_ANNUAL, TermType.TC_HALFYEAR), product.getAllowedPolicyTerms());
    Offering offering = product.getOfferings().get(0);
    assertEquals("OffBasic", offering.getPublicID());
    // a selection that is not activated yet leaves everything enabled
    assertTrue(offering.isPolicyLineEnabledByPublicId("OffLine"));

    // Activation applies the selections read from the offering file. The same offering object now
    // answers differently.
    PCDependencies.getProductModel().activateProductModelPatterns();

    assertFalse(offering.isPolicyLineEnabledByPublicId("OffLine"));
    // OffOtherLine has no selection at all, so it stays enabled. Only an explicit enabled="false"
    // disables a line.
    assertTrue(offering.isPolicyLineEnabledByPublicId("OffOtherLine"));
    assertTrue(offering.isPolicyTermEnabled(TermType.TC_ANNUAL));
    assertFalse(offering.isPolicyTermEnabled(TermType.TC_HALFYEAR));
    // TC_OTHER has no PolicyTermSelection, so, like an unselected line, it counts as enabled.
    assertTrue(offering.isPolicyTermEnabled(TermType.TC_OTHER));
  }

  @Test
  void offeringLookupsOutsideTheirProductsFolderAreRefusedByTheImport() throws Exception {
    // The product lives in its own subfolder, products/OutProduct, while the lookup file below
    // sits under offerings.
    write(productModelDir, "products/OutProduct/OutProduct.xml", "<Product public-id=\"OutProduct\" codeIdentifier=\"OutProduct\" priority=\"1\"/>");
    write(productModelDir, "offerings/OutOffering.xml", "<Offering public-id=\"OutOffering\" codeIdentifier=\"OutOffering\" priority=\"1\"><Product public-id=\"OutProduct\"/></Offering>");
    write(productModelDir, "offerings/OutOffering-lookups.xml", "<import><OfferingLookup public-id=\"OutOffering_all\"><OfferingCode>OutOffering</OfferingCode>"
        + "<Availability>Available</Availability><StartEffectiveDate>2000-01-01</StartEffectiveDate></OfferingLookup></import>");
    ProductModelImpl productModel = TestProductModel.load(productModelDir);

    // The offering still loads and links back to its product. Only the lookup table step below
    // refuses the file.
    assertEquals("OutProduct", ProductLookup.getByCodeIdentifier("OutProduct").getOfferings().get(0).getProduct().getCodeIdentifier());
    // Synchronizing the lookup tables with the folder throws on the OfferingLookup rows from
    // offerings/OutOffering-lookups.xml.
    assertThrows(ProductModelImportException.class, () -> productModel.synchronizeLookupTablesWithFiles(productModelDir.toFile(), true));
  }

}
