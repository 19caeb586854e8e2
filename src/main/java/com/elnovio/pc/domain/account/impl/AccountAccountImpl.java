/*
 * Implements AccountAccount, a link between a source account and a target account, reading both
 * ends from the owning entity. It returns the account on the opposite end of the link from the one
 * given.
 */
package com.elnovio.pc.domain.account.impl;

import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.Account;
import entity.AccountAccount;

public class AccountAccountImpl extends AbstractEditableRetireableBeanProxy implements AccountAccountInternal {

  public AccountAccountImpl(AccountAccount owner) {
    super(owner);
  }

  @Override
  protected AccountAccount getOwner() {
    return (AccountAccount) super.getOwner();
  }

  @Override
  public Account getOtherAccount(Account account) {
    // Suppose the source is A and the target is B. Passing A returns B and passing B returns A.
    // Passing any other account throws with a localized message.
    if (!getSourceAccount().equals(account) && !getTargetAccount().equals(account)) {
      throw new IllegalArgumentException(
            new DisplayKey("Java.AccountAccount.AccountIsNotRelated").localize(new Object[]{account}));
    }
    return getSourceAccount().equals(account)
         ? getTargetAccount()
         : getSourceAccount();
  }

  private Account getTargetAccount() {
    return getOwner().getTargetAccount();
  }

  private Account getSourceAccount() {
    return getOwner().getSourceAccount();
  }

}
