/*
 * Configures user role handling for an account: assignments link to it through their account
 * property, the exclusive constraint is account-exclusive, and errors name the account by its
 * display name.
 */
package com.elnovio.pc.domain.account.impl;

import com.elnovio.pl.domain.assignment.impl.UserRoleOwnerDelegateBase;

import entity.Account;
import entity.AccountUserRoleAssignment;

import typekey.UserRoleConstraint;

@SuppressWarnings({"UnusedDeclaration"})
class AccountUserRoleOwnerDelegate extends UserRoleOwnerDelegateBase {
  public AccountUserRoleOwnerDelegate(Account owner) {
    super(owner, AccountUserRoleAssignment.ACCOUNT_PROP.get());
  }

  protected UserRoleConstraint getExclusiveConstraint() {
    return UserRoleConstraint.TC_ACCOUNTEXCLUSIVE;
  }

  protected String getUserRoleOwnerNameForError() {
    return _owner.getDisplayName();
  }
}
