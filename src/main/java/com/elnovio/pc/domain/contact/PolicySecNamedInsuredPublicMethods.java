package com.elnovio.pc.domain.contact;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

/**
 * Domain-visible entity interface for PolicySecNamedInsured.
 */
@PublishInGosu
@EntityInterface(value = {InterfaceVisibility.DOMAIN})
public
interface PolicySecNamedInsuredPublicMethods extends PlcyNonPriNamedInsuredPublicMethods {
}
