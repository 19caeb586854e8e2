/*
 * Declares a Product getter and setter, published to Gosu with domain visibility through its
 * annotations.
 */
package com.elnovio.pc.domain.policy;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.api.productmodel.Product;
import gw.lang.PublishInGosu;

@PublishInGosu
@EntityInterface(value = InterfaceVisibility.DOMAIN)
public interface LicensedStatePublicMethods {
  public Product getProduct();

  public void setProduct(Product value);
}
