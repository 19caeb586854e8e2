package com.elnovio.pc.domain.reinsurance;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

/**
 * An interface of public methods on 'RIContract' class.
 */
@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface RIContractPublicMethods {
  /**
   * Returns true if this contract is active, false otherwise.
   *
   * @return true if this contract is active
   */
  public boolean isActive();
}
