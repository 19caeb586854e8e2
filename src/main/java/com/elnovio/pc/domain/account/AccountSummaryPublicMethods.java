/*
 * Declares one domain method, published to Gosu, that fills an account summary from a given
 * Account.
 */
package com.elnovio.pc.domain.account;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Account;

import gw.lang.PublishInGosu;

@EntityInterface(InterfaceVisibility.DOMAIN)
@PublishInGosu
public interface AccountSummaryPublicMethods {
  public void populateFromAccount(Account account);
}
