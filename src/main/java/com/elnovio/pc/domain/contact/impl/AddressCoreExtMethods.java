package com.elnovio.pc.domain.contact.impl;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.PolicyAddress;

/**
 * Extension methods and properties for the Address entity type.
 */
@EntityInterface(
   InterfaceVisibility.DOMAIN
)
public interface AddressCoreExtMethods 
{
  /**
   * Returns the array of PolicyAddresses that reference this Address bean
   */
  PolicyAddress[] getReferencingPolicyAddresses();
 
  /**
   * Like "canDelete" but should support "bundle view" semantics
   */
  boolean canRemove();
}
