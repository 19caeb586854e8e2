/*
 * Publishes one shared finder as an interface constant; interface fields are implicitly public
 * static final, so it is created once, when the interface initializes.
 */
package com.elnovio.pc.domain.policy.lines.all;

import com.elnovio.pc.domain.policy.lines.all.impl.OfficialIDValidationInfoFinderImpl;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

@EntityInterface(InterfaceVisibility.DOMAIN)
@PublishInGosu
public interface OfficialIDValidationInfoPublicMethods {

  OfficialIDValidationInfoFinder finder = new OfficialIDValidationInfoFinderImpl();
}
