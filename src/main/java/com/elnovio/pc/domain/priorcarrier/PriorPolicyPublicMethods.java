/*
 * Domain methods published to Gosu for PriorPolicy: making a shallow copy of the entity, and
 * reading and writing its policy line pattern as an object.
 */
package com.elnovio.pc.domain.priorcarrier;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.PriorPolicy;

import gw.api.productmodel.PolicyLinePattern;
import gw.lang.PublishInGosu;

/**
 * Extend the generated PriorPolicyMethods to add public methods.
 */
@PublishInGosu
@EntityInterface (InterfaceVisibility.DOMAIN)
public interface PriorPolicyPublicMethods {

  PriorPolicy shallowClone();

  PolicyLinePattern getPolicyLinePattern();

  void setPolicyLinePattern(PolicyLinePattern pattern);
}
