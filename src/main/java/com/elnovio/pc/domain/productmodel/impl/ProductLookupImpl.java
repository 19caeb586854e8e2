/*
 * Backs a ProductLookup entity and exposes, as its lookup target key, the Product whose public ID
 * equals the entity's stored product code.
 */
package com.elnovio.pc.domain.productmodel.impl;

import com.elnovio.pc.domain.productmodel.ProductLookupPublicMethods;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import entity.ProductLookup;

import gw.api.productmodel.Product;

public class ProductLookupImpl extends AbstractEditableRetireableBeanProxy implements ProductLookupPublicMethods, LookupInternalMethods
{
  public ProductLookupImpl( final ProductLookup owner )
  {
    super( owner );
  }

  @Override
  protected ProductLookup getOwner()
  {
    return (ProductLookup) super.getOwner();
  }

  // callback required by LookupInternalMethods
  public Object getLookupTargetKey()
  {
    return getProduct();
  }

  private Product getProduct()
  {
    // Nothing is cached: every call reads the owner's current product code and resolves it again,
    // so a changed code is seen on the next call.
    return gw.api.productmodel.ProductLookup.getByPublicID( getProductCode() );
  }

  private String getProductCode()
  {
    return this.getOwner().getProductCode();
  }
}
