/*
 * Keeps the account's account-holder contact denorm and each Contact's account-holder count in
 * step whenever an AccountHolder role is inserted or updated. Both callbacks run
 * updateAccountHolderDenorm and do not call the superclass callbacks.
 */
package com.elnovio.pc.domain.account.impl;

import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.bundle.InsertCallback;
import com.elnovio.pl.system.bundle.UpdateCallback;

import entity.Account;
import entity.AccountContact;
import entity.AccountHolder;
import entity.Contact;

/**
 * Domain Object Entity Implementation
 *
 */
public class AccountHolderImpl
  extends AccountContactRoleImpl
  implements InsertCallback, UpdateCallback, AccountHolderInternal {

  public AccountHolderImpl(AccountHolder owner) {
    super(owner);
  }

  @Override
  protected AccountHolder getOwner() {
    return (AccountHolder)super.getOwner();
  }

  public void beforeInsert() {
    this.updateAccountHolderDenorm();
  }

  public void beforeUpdate() {
    this.updateAccountHolderDenorm();
  }

  /**
   * Update the AccountHolder Contact Denorm field on the Account.
   */
  public void updateAccountHolderDenorm() {
    final AccountContact acctContact = getAccountContact();
    final Account account = this.getAccountContact().getAccount();

    // Counts must move first, because adjustAccountHolderCounts reads the account's current holder
    // contact, which the next line replaces.
    adjustAccountHolderCounts(account);
    InternalMethods.internal(account).setAccountHolderContactID(InternalMethods.internal(acctContact).getContactID());
  }

  private void adjustAccountHolderCounts(Account account) {
    final Contact oldAccountHolderContact = account.getAccountHolderContact();
    if (oldAccountHolderContact != null) {
      final int oldCount = (Integer)oldAccountHolderContact.getFieldValue(Contact.ACCOUNTHOLDERCOUNT_PROP.get());
      // A count already at zero stays at zero, so it never goes negative.
      if (oldCount > 0) {
        oldAccountHolderContact.setFieldValue(Contact.ACCOUNTHOLDERCOUNT_PROP.get(), oldCount - 1);
      }
    }

    final Contact newAccountHolderContact = getAccountContact().getContact();
    final int newCount = (Integer)newAccountHolderContact.getFieldValue(Contact.ACCOUNTHOLDERCOUNT_PROP.get());
    // The new holder's count always rises by one, for example 0 becomes 1.
    newAccountHolderContact.setFieldValue(Contact.ACCOUNTHOLDERCOUNT_PROP.get(), newCount+1);
  }

}
