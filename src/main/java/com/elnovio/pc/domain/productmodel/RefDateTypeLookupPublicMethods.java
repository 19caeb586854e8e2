package com.elnovio.pc.domain.productmodel;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

/**
 * Public methods to RefDateTypeLookup entity.
 */
@PublishInGosu
@EntityInterface(value = InterfaceVisibility.DOMAIN)
public interface RefDateTypeLookupPublicMethods  {
}
