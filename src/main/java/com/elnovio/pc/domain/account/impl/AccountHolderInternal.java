package com.elnovio.pc.domain.account.impl;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.pc.account.entity.AccountHolder;

/**
 * Internal-visibility entity interface that exposes the account holder denorm update.
 */
@EntityInterface(InterfaceVisibility.INTERNAL)
public interface AccountHolderInternal extends AccountHolder {

  /**
   * Update the AccountHolder Contact Denorm field on the Account.
   */
  void updateAccountHolderDenorm();
}
