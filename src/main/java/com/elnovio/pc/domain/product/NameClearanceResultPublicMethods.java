/*
 * Domain methods published to Gosu for the product offers on a name clearance result: adding an
 * existing ProductSelection, creating one from a product and status, and reading either all offers
 * or only the available ones.
 */
package com.elnovio.pc.domain.product;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.ProductSelection;

import gw.api.productmodel.Product;
import gw.lang.PublishInGosu;

import java.util.List;

import typekey.ProductSelectionStatus;

/**
 * Extend the generated NameClearanceResultPublicMethods to add public methods.
 */
@PublishInGosu
@EntityInterface (InterfaceVisibility.DOMAIN)
public interface NameClearanceResultPublicMethods {

  public void addProductOffer(ProductSelection offer);

  public ProductSelection addProductOffer(Product product, ProductSelectionStatus status);

  public ProductSelection[] getProductOffers();

  public List<ProductSelection> getAvailableProductOffers();

}
