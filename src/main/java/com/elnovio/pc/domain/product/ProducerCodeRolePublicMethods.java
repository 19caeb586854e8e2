package com.elnovio.pc.domain.product;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

/**
 * Extend the generated ProducerCodeRolePublicMethods to add public methods.
 */
@PublishInGosu
@EntityInterface (InterfaceVisibility.DOMAIN)
public interface ProducerCodeRolePublicMethods {

  // Add any public methods you need for Gosu here.

}
