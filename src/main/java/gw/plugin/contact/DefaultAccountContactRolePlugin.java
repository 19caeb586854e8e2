package gw.plugin.contact;

import entity.AccountContactRole;

/**
 * The account contact role plugin used when no other is configured: a role has no extension
 * fields and no pending updates to carry over to its clone or replacement.
 */
public class DefaultAccountContactRolePlugin implements IAccountContactRolePlugin {

  @Override
  public void cloneExtensions(AccountContactRole sourceAccountContactRole, AccountContactRole destinationAccountContactRole) {
  }

  @Override
  public void copyPendingUpdatesForAccountContactRole(AccountContactRole sourceACR, AccountContactRole desitnationACR) {
  }
}
