package gw.plugin.contact;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.AccountContactRole;

import gw.lang.PublishInGosu;

/**
 * This plugin allows you to copy user extension letters between two account contact roles. Out of the box, this happens in
 * AccountContactUtil#createCopyOfContactForAccount as well as when the primary named insured is changed on a policy.
 */
@PublishInGosu
public interface IAccountContactRolePlugin extends InternalPlugin {

  /**
   * This method allows you to copy user extension letters between two account contact roles.
   * Out of the box, this happens in AccountContactUtil#createCopyOfContactForAccount as well
   * as when the primary named insured is changed on a policy.
   *
   * @param sourceAccountContactRole the source account contact role that will have data copied
   *                                        into the destination.
   * @param destinationAccountContactRole the destination account contact role
   */
  void cloneExtensions(AccountContactRole sourceAccountContactRole, AccountContactRole destinationAccountContactRole);

  /**
   * This method allows you to copy pending updates between two account contact roles.
   *
   * @param sourceACR the source account contact role that will have data copied
   *                                        into the destination.
   * @param desitnationACR the destination account contact role
   */
  void copyPendingUpdatesForAccountContactRole(AccountContactRole sourceACR, AccountContactRole desitnationACR);
}
