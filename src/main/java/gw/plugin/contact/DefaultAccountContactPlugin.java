package gw.plugin.contact;

import entity.AccountContact;

/**
 * The account contact plugin used when no other is configured: an account contact has no
 * extension fields to copy onto its clone.
 */
public class DefaultAccountContactPlugin implements IAccountContactPlugin {

  @Override
  public void cloneExtensions(AccountContact fromAccountContact, AccountContact toAccountContact) {
  }
}
