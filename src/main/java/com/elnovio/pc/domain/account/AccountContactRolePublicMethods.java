/*
 * Declares the two domain methods an account contact role exposes to Gosu: a removal check and a
 * clone of itself.
 */
package com.elnovio.pc.domain.account;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.AccountContactRole;

import gw.lang.PublishInGosu;

@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface AccountContactRolePublicMethods {

  public boolean canRemove();
  
  public AccountContactRole cloneAccountContactRole();
}
