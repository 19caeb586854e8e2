/*
 * Empty marker interface; its two annotations publish it to Gosu and register it as a
 * domain-visible entity interface.
 */
package com.elnovio.pc.domain.productmodel;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface ProductLookupPublicMethods{
}
