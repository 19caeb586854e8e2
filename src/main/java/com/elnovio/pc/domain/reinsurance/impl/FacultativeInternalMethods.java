package com.elnovio.pc.domain.reinsurance.impl;

import com.elnovio.pc.domain.reinsurance.FacultativePublicMethods;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

/**
 * Internal entity interface, so afterEffectiveWindowChanged is kept out of the public facultative
 * methods.
 */
@EntityInterface(InterfaceVisibility.INTERNAL)
public interface FacultativeInternalMethods extends FacultativePublicMethods {
  
  /**
   * This method is called to ensure that the attachment is still valid, and if not to remove it from the slice.
   * If the slice is no longer valid it is added to the current bundle, but the caller must call commit for this
   * bundle method, or it will be lost.
   */
  public void afterEffectiveWindowChanged();
}
