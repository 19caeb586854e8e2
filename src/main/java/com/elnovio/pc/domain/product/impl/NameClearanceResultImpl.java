package com.elnovio.pc.domain.product.impl;

import com.elnovio.pc.domain.product.NameClearanceResultPublicMethods;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.proxy.AbstractVersionableBeanProxy;

import entity.NameClearanceOffer;
import entity.NameClearanceResult;
import entity.ProductSelection;

import gw.api.productmodel.Product;
import gw.pl.util.ArgCheck;
import gw.pl.util.StaticInt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import typekey.ProductSelectionStatus;

/**
 * Proxy for NameClearanceResult that exposes its offers as product selections and adds new offers.
 */
public class NameClearanceResultImpl
  extends AbstractVersionableBeanProxy
  implements NameClearanceResultPublicMethods
{
  public NameClearanceResultImpl( NameClearanceResult owner )
  {
    super( owner );
  }

  @Override
  protected NameClearanceResult getOwner()
  {
    return (NameClearanceResult) super.getOwner();
  }

  /**
   * @return array of product selections based on the offers of this clearance result.
   */
  @Override
  public ProductSelection[] getProductOffers()
  {
    NameClearanceOffer[] offers = getOffers();
    // One selection per offer, in offer order. The array is empty when there are no offers.
    ProductSelection[] result = new ProductSelection[offers.length];

    for (int i = 0; i < offers.length; i++)
    {
      result[i] = offers[i].getProductSelection();
    }

    return result;
  }

  @Override
  public List<ProductSelection> getAvailableProductOffers()
  {
    List<ProductSelection> availableSelections = new ArrayList<ProductSelection>();

    ProductSelection[] offersInResult = getProductOffers();

    // Add in all the offers which are available
    //   If the offer status is null, then treat it as TC_AVAILABLE
    for (ProductSelection productSelection : offersInResult)
    {
      // Only TC_UNAVAILABLE is excluded, so a null status counts as available.
      if (productSelection.getProductSelectionStatus()==null || !((Object) productSelection.getProductSelectionStatus()).equals(ProductSelectionStatus.TC_UNAVAILABLE))
      {
        availableSelections.add(productSelection);
      }
    }

    // Add in an offer for all the other products if the user can choose one
    if (Boolean.TRUE.equals(isOtherProdsAvail()))
    {
      // Products are matched by public ID. Every product already in the result, even an
      // unavailable one, is kept out of the extra offers.
      Set<String> productCodesInResult = new HashSet<String>(offersInResult.length);

      for (ProductSelection productSelection : offersInResult)
      {
        productCodesInResult.add(productSelection.getProduct().getPublicID());
      }

      for (Product product : PCDependencies.getProductModel().getAllInstances(Product.class))
      {
        if (!productCodesInResult.contains(product.getPublicID()))
        {
          // These extra selections are created in this bundle but are never added to the offers.
          // They only appear in the returned list, each allowing one creation.
          ProductSelection selection = new ProductSelection(this.getBundle());
          selection.setProduct(product);
          selection.setProductSelectionStatus(ProductSelectionStatus.TC_AVAILABLE);
          selection.setMaxCreate(StaticInt.get(1));
          availableSelections.add(selection);
        }
      }
    }

    return availableSelections;
  }

  /**
   * Find if the offers in this result include a given product type. If not found add a new offer based on the product specified with the
   * given status. If one is already available its status will be updated.
   *
   * @param product    determines the type of product
   * @param status     provides product selection status
   * @return the new or updated product selection
   */
  @Override
  public ProductSelection addProductOffer( Product product, ProductSelectionStatus status)
  {
    ArgCheck.nonNull(product, "productType");
    ArgCheck.nonNull(status, "status");
    NameClearanceOffer[] existingOffers = getOffers();
    for (NameClearanceOffer existingOffer : existingOffers)
    {
      ProductSelection existingSelection = existingOffer.getProductSelection();
      // The first offer whose product is equal has only its status changed. In that case no new
      // offer is created.
      if (existingSelection.getProduct().equals(product))
      {
        existingSelection.setProductSelectionStatus(status);
        return existingSelection;
      }
    }

    // We didn't find a product to update. So create one directly.
    ProductSelection selection = new ProductSelection(this.getBundle());
    selection.setProduct(product);
    selection.setProductSelectionStatus(status);
    selection.setMaxCreate(StaticInt.get(1));
    // The new selection is wrapped in an offer and attached to this result.
    addProductOffer( selection );
    return selection;
  }

  /**
   * Turns a product selection into an offer and adds it to the NameClearanceResult
   *
   * @param selection the product selection to offer
   */
  @Override
  public void addProductOffer( ProductSelection selection )
  {
    // The offer is created in the same bundle as this result.
    NameClearanceOffer ncOffer = new NameClearanceOffer(this.getBundle());
    ncOffer.setProductSelection(selection);
    addToOffers(ncOffer);
  }

  private Boolean isOtherProdsAvail()
  {
    NameClearanceResult thisO = getOwner();
    return thisO.isOtherProdsAvail();
  }

  private NameClearanceOffer[] getOffers()
  {
    NameClearanceResult thisO = getOwner();
    return thisO.getOffers();
  }

  private void addToOffers( NameClearanceOffer element )
  {
    InternalMethods.asNameClearanceResultInternal(getOwner()).addToOffers( element );
  }
}
