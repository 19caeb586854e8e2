package com.elnovio.pc.domain.contact;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

/**
 * Domain-visible entity interface for PolicyNamedInsured.
 */
@PublishInGosu
@EntityInterface(value = {InterfaceVisibility.DOMAIN})
public
interface PolicyNamedInsuredPublicMethods {
  /**
   * Updates the PolicyNamedInsured's official IDs with data from its associated Contact.
   */
  void updateOfficialIDs();

}
