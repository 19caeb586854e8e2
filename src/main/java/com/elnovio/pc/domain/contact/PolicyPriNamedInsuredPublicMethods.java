package com.elnovio.pc.domain.contact;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

/**
 * Domain-visible entity interface for PolicyPriNamedInsured.
 */
@PublishInGosu
@EntityInterface(value = {InterfaceVisibility.DOMAIN})
public
interface PolicyPriNamedInsuredPublicMethods extends PolicyNamedInsuredPublicMethods {
}
