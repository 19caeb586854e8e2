package com.elnovio.pc.domain.product.impl;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Account;

/**
 * This interface defines the internal methods for the ProducerSelection entity.
 * @exclude
 */
@EntityInterface(InterfaceVisibility.INTERNAL)
public interface ProducerSelectionInternalMethods
{
  /**
   * Presets producer and code from the current user's producer codes, only for producer users.
   */
  void setForCurrentUser();
  void setForCurrentUserAndAccount(Account account);
}
