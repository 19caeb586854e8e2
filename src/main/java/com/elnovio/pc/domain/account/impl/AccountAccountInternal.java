/*
 * An internal-visibility entity interface that adds getOtherAccount to the public AccountAccount
 * methods; AccountAccountImpl implements it.
 */
package com.elnovio.pc.domain.account.impl;

import com.elnovio.pc.domain.account.AccountAccountPublicMethods;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Account;

@EntityInterface(InterfaceVisibility.INTERNAL)
public interface AccountAccountInternal extends AccountAccountPublicMethods {

  public Account getOtherAccount(Account account);

}
