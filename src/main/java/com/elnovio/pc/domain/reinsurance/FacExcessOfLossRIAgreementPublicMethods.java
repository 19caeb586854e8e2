/*
 * Marker interface; it adds no members beyond the inherited non-proportional agreement methods.
 */
package com.elnovio.pc.domain.reinsurance;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

@EntityInterface(InterfaceVisibility.DOMAIN)
@PublishInGosu
public interface FacExcessOfLossRIAgreementPublicMethods extends NonProportionalRIAgreementPublicMethods {

}
