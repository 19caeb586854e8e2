/*
 * Declares two domain methods on reinsurable entities, one returning a currency and one taking no
 * arguments.
 */
package com.elnovio.pc.domain.reinsurance;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

import typekey.Currency;

@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface ReinsurablePublicMethods {
  public void removeFromTerm();
  public Currency getCoverageCurrency();
}
