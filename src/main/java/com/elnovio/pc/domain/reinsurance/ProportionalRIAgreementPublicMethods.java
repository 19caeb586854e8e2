/*
 * Marker interface grouping proportional agreements; it adds nothing to the common agreement
 * methods.
 */
package com.elnovio.pc.domain.reinsurance;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

@EntityInterface(InterfaceVisibility.DOMAIN)
@PublishInGosu
public interface ProportionalRIAgreementPublicMethods extends RIAgreementPublicMethods {

}
