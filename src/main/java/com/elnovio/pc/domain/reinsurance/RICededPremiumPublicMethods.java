/*
 * Marker interface that exposes the ceded-premium adapter methods on the entity and adds nothing
 * of its own.
 */
package com.elnovio.pc.domain.reinsurance;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.api.reinsurance.RICededPremiumAdapter;
import gw.lang.PublishInGosu;

@EntityInterface(InterfaceVisibility.DOMAIN)
@PublishInGosu
public interface RICededPremiumPublicMethods extends RICededPremiumAdapter{
}
