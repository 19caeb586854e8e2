/*
 * Checks which product selections a name clearance result offers. Offers marked unavailable are
 * dropped, and when OtherProdsAvail is true, loaded products with no offer are added after the
 * offered ones with status available. The test writes three bare product files into a temporary
 * folder and loads them as the product model, then builds a result with two offers.
 */
package com.elnovio.pc.domain.product.impl;

import static com.elnovio.pc.domain.productmodel.TestProductModel.write;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pc.domain.productmodel.TestProductModel;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.NameClearanceOffer;
import entity.NameClearanceResult;
import entity.ProductSelection;

import gw.api.productmodel.ProductLookup;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import typekey.ProductSelectionStatus;

class NameClearanceResultImplTest {

  @TempDir
  Path productModelDir;

  @Test
  void unavailableOffersAreLeftOutAndTheOtherProductsAreOfferedWhenAllowed() throws Exception {
    // NCAuto will get an offer marked unavailable, NCHome an offer with no status, and NCFarm no
    // offer at all.
    for (String product : new String[] {"NCAuto", "NCHome", "NCFarm"}) {
      write(productModelDir, "products/" + product + ".xml", "<Product public-id=\"" + product + "\" codeIdentifier=\"" + product
          + "\" priority=\"1\"/>");
    }
    TestProductModel.load(productModelDir);

    EntityBundleImpl bundle = new EntityBundleImpl();
    NameClearanceResult result = bundle.add(new NameClearanceResult(bundle));
    result.setFieldValue("Offers", new NameClearanceOffer[] {
        offer(bundle, "NCAuto", ProductSelectionStatus.TC_UNAVAILABLE), offer(bundle, "NCHome", null)});

    // Without the flag only NCHome remains; an offer whose status is null is kept.
    assertEquals(List.of("NCHome"), productsOf(result.getAvailableProductOffers()));

    result.setFieldValue("OtherProdsAvail", Boolean.TRUE);
    List<ProductSelection> offers = result.getAvailableProductOffers();
    // With the flag, NCFarm follows NCHome and gets status available; NCAuto, whose offer is
    // marked unavailable, is still left out.
    assertEquals(List.of("NCHome", "NCFarm"), productsOf(offers));
    assertEquals(ProductSelectionStatus.TC_AVAILABLE, offers.get(1).getProductSelectionStatus());
  }

  /**
   * Builds a product selection for the product looked up by public id, sets the given status
   * (possibly null) and wraps the selection in a new offer.
   */
  private static NameClearanceOffer offer(EntityBundleImpl bundle, String product, ProductSelectionStatus status) {
    ProductSelection selection = bundle.add(new ProductSelection(bundle));
    selection.setProduct(ProductLookup.getByPublicID(product));
    selection.setProductSelectionStatus(status);
    NameClearanceOffer offer = bundle.add(new NameClearanceOffer(bundle));
    offer.setFieldValue("ProductSelection", selection);
    return offer;
  }

  private static List<String> productsOf(List<ProductSelection> selections) {
    return selections.stream().map(selection -> selection.getProduct().getPublicID()).collect(Collectors.toList());
  }
}
