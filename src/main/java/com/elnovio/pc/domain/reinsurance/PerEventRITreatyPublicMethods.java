/*
 * Marker interface; it adds nothing to the non-proportional agreement methods it inherits.
 */
package com.elnovio.pc.domain.reinsurance;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

@EntityInterface(InterfaceVisibility.DOMAIN)
@PublishInGosu
public interface PerEventRITreatyPublicMethods extends NonProportionalRIAgreementPublicMethods {

}
