/*
 * Internal entity interface for the readable label and product model verification that
 * PMLockedEntityImpl supplies for locked-entity records.
 */
package com.elnovio.pc.domain.productmodel.impl;

import com.elnovio.pc.domain.productmodel.PMLockedEntityVerification;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

@EntityInterface( InterfaceVisibility.INTERNAL )
public interface PMLockedEntityInternalMethods
{
  public String getIdentifyingString();
  public PMLockedEntityVerification verifyAgainstProductModel();
}
