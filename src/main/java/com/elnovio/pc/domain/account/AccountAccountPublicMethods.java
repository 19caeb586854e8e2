/*
 * Declares an empty entity interface with domain visibility, published to Gosu, so it adds no
 * methods.
 */
package com.elnovio.pc.domain.account;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

@EntityInterface(InterfaceVisibility.DOMAIN)
@PublishInGosu
public interface AccountAccountPublicMethods {
}
