/*
 * Gosu-published, domain-visible entity interface that exposes read and write access to an
 * underwriting authority grant's ValueComparator comparison type.
 */
package com.elnovio.pc.domain.community;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

import typekey.ValueComparator;

@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface UWAuthorityGrantPublicMethods {

  public abstract ValueComparator getComparisonType();

  public abstract void setComparisonType( ValueComparator value );

}
