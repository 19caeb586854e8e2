/*
 * Declares no methods; it is annotated for entity-interface generation at domain visibility and
 * published to Gosu.
 */
package com.elnovio.pc.domain.contact;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

@EntityInterface(InterfaceVisibility.DOMAIN)
@PublishInGosu
public abstract interface AddlInterestDetailPublicMethods
{
}
