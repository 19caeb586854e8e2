/*
 * Declares one domain method for treaty entities that returns a currency, and the interface is
 * published to Gosu.
 */
package com.elnovio.pc.domain.reinsurance;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

import typekey.Currency;

/**
 * An interface of public methods on 'Treaty' class.
 */
@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface TreatyPublicMethods {
  public Currency getTreatyCurrency();
}
