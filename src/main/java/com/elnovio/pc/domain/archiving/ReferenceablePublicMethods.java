package com.elnovio.pc.domain.archiving;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Referenceable;

import gw.lang.PublishInGosu;

/**
 * Methods of {@code Referenceable} published to domain code.
 */
@PublishInGosu
@EntityInterface(value = InterfaceVisibility.DOMAIN)
public interface ReferenceablePublicMethods {

  /**
   * Records a reference to this {@code Referenceable}.
   */
  void recordReference();

  /**
   * Merges the reference held by this object with the given {@code Referenceable}.
   *
   * @param thisIntoTarget The {@code Referenceable} to merge with.
   */
  void mergeReferenceWith(Referenceable thisIntoTarget);
}
