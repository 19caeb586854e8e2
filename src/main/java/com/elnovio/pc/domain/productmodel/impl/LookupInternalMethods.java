package com.elnovio.pc.domain.productmodel.impl;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

/**
 * Exposed internally so any lookup entity can report the pattern it targets.
 */
@EntityInterface(InterfaceVisibility.INTERNAL)
public interface LookupInternalMethods
{
  /**
   * @return the key of the lookup target, e.g. getModifierPattern for a ModifierLookupImpl
   */
  public Object getLookupTargetKey();
}
