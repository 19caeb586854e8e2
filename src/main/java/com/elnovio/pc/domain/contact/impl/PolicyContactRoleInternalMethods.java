package com.elnovio.pc.domain.contact.impl;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

/**
 * Extension methods and properties for the PolicyContactRole entity type.
 */
@EntityInterface(
   InterfaceVisibility.INTERNAL
)
public interface PolicyContactRoleInternalMethods 
{
  /**
   * Copies the contact reached through the account contact role into ContactDenorm.
   */
  void denormalizeContact();
}
