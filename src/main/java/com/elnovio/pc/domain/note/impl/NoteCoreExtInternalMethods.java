package com.elnovio.pc.domain.note.impl;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

/**
 * Methods which are internal to core code only.  Client and Implementation store apps should not use these methods.
 *
 * @internal
 */
@EntityInterface(InterfaceVisibility.INTERNAL)
public interface NoteCoreExtInternalMethods extends NoteCoreExtMethods
{
  /**
   * Localized label for the level a note is attached to.
   */
  String getLevelDisplayExpression();
}
