/*
 * Exposes a LicensedState's product as a Product object, while the entity itself stores only a
 * product code. Reads take the owner's code and look up the product by public ID. Writes go
 * through the internal setter reached via InternalMethods and store the product's public ID, or
 * null.
 */
package com.elnovio.pc.domain.policy.impl;

import com.elnovio.pc.domain.policy.LicensedStatePublicMethods;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import entity.LicensedState;

import gw.api.productmodel.Product;
import gw.api.productmodel.ProductLookup;

public class LicensedStateImpl extends AbstractEditableRetireableBeanProxy implements LicensedStatePublicMethods
{
  public LicensedStateImpl(LicensedState owner)
  {
    super(owner);
  }

  @Override
  protected LicensedState getOwner()
  {
    return (LicensedState) super.getOwner();
  }

  @Override
  public Product getProduct()
  {
    return ProductLookup.getByPublicID(this.getProductCode());
  }

  @Override
  public void setProduct(Product product)
  {
    // A null product clears the stored code instead of failing.
    if (product == null)
      this.setProductCode(null);
    else
      this.setProductCode(product.getPublicID());
  }

  private String getProductCode()
  {
    return getOwner().getProductCode();
  }

  private void setProductCode(String value)
  {
    InternalMethods.asLicensedStateInternal(getOwner()).setProductCode(value);
  }
}
