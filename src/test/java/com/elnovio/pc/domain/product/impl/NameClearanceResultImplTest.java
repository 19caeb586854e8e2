package com.elnovio.pc.domain.product.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pc.domain.productmodel.ProductModelMode;
import com.elnovio.pc.domain.productmodel.ProductModelNodeLoaderImpl;
import com.elnovio.pc.domain.productmodel.impl.ProductModelImpl;
import com.elnovio.pc.system.dependency.PCTypeloaderDependencies;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.NameClearanceOffer;
import entity.NameClearanceResult;
import entity.ProductSelection;

import gw.api.productmodel.ProductLookup;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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
    Path products = Files.createDirectories(productModelDir.resolve("products"));
    for (String product : new String[] {"NCAuto", "NCHome", "NCFarm"}) {
      Files.write(products.resolve(product + ".xml"), ("<Product public-id=\"" + product + "\" codeIdentifier=\"" + product
          + "\" priority=\"1\"/>").getBytes(StandardCharsets.UTF_8));
    }
    PCTypeloaderDependencies.setProductModelNodeLoader(new ProductModelNodeLoaderImpl(productModelDir.toFile()));
    ProductModelImpl.init(ProductModelMode.SERVER);

    EntityBundleImpl bundle = new EntityBundleImpl();
    NameClearanceResult result = bundle.add(new NameClearanceResult(bundle));
    result.setFieldValue("Offers", new NameClearanceOffer[] {
        offer(bundle, "NCAuto", ProductSelectionStatus.TC_UNAVAILABLE), offer(bundle, "NCHome", null)});

    assertEquals(List.of("NCHome"), productsOf(result.getAvailableProductOffers()));

    result.setFieldValue("OtherProdsAvail", Boolean.TRUE);
    List<ProductSelection> offers = result.getAvailableProductOffers();
    assertEquals(List.of("NCHome", "NCFarm"), productsOf(offers));
    assertEquals(ProductSelectionStatus.TC_AVAILABLE, offers.get(1).getProductSelectionStatus());
  }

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
