/*
 * Declares the accessors for a reference to an effective-dated entity, which callers can read or
 * write either as the entity itself or as its fixed key.
 */
package com.elnovio.pc.domain.rating.worksheet;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.EffDated;

import gw.lang.PublishInGosu;
import gw.pl.persistence.core.Key;

@EntityInterface(InterfaceVisibility.DOMAIN)
@PublishInGosu
public interface DiagRatingWorksheetRefPublicMethods {

  public void setReference(EffDated reference);

  public EffDated getReference();

  public void setReferenceFixedKey(Key reference);

  public Key getReferenceFixedKey();
}
