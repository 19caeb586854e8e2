/*
 * Domain-visible entity interface, published to Gosu, that declares a single getAllAssigned
 * accessor returning a String.
 */
package com.elnovio.pc.domain.assignment;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface PCAssignablePublicMethods {

  String getAllAssigned();

}
