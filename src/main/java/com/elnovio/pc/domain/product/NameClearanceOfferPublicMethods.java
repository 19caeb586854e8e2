package com.elnovio.pc.domain.product;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

/**
 * Extend the generated NameClearanceOfferPublicMethods to add public methods.
 */
@PublishInGosu
@EntityInterface (InterfaceVisibility.DOMAIN)
public interface NameClearanceOfferPublicMethods {


}
