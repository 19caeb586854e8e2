/*
 * Quick-jump command that opens an account by its number. The super call binds the Account type,
 * the account-number property, the view permission and the "AccountFile" target. findEntity
 * resolves an exact number, getQueryProcessor supplies prefix matches, and handleEntityNotFound
 * reports a miss to the user. isPermitted decides whether the current user may use the command at
 * all.
 */
package com.elnovio.pc.web.navigator.commands;

import com.elnovio._generated.security.AccountPermKeys;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Account;
import entity.User;

import gw.api.database.IQueryBeanResult;
import gw.api.quickjump.EntityViewCommand;
import gw.pl.persistence.core.Bean;

import typekey.SystemPermissionType;

@SuppressWarnings("UseOfSystemOutOrSystemErr")
public class AccountCommand extends EntityViewCommand {

  public AccountCommand(String displayName) {
    super(displayName, Account.TYPE.get(), Account.ACCOUNTNUMBER_PROP.get(), AccountPermKeys.VIEW, "AccountFile");
  }

  @Override
  protected void handleEntityNotFound(String name) {
    // The name the user typed is passed as the argument of the localized message.
    throw new UserDisplayableException(new DisplayKey("Java.Error.Navigator.Command.AccountNotFound"), new Object[]{name});
  }

  @Override
  protected Bean findEntity(String accountNumber) {
    Account account = PCDependencies.getAccountFinder().findAccountByAccountNumber(accountNumber);
    User currentUser = PLDependencies.getCommonDependencies().getCurrentUser();
    // Returns null rather than the account when the current user lacks view permission on it, so a
    // found but forbidden account gives the same null result as no match.
    return InternalMethods.asUserInternal(currentUser).hasPermission(account, AccountPermKeys.VIEW) ? account : null;
  }

  @Override
  protected IQueryBeanResult<Account> getQueryProcessor(String partialAccountNumber) {
    return PCDependencies.getAccountFinder().findAccountsStartingWithPrefix(partialAccountNumber);
  }

  @Override
  protected String getCommandDisplaySuffix() {
    // The two leading spaces set the localized suffix apart from the text it follows.
    return "  " + new DisplayKey("Java.Account.RunCommandSuffix").localize();
  }
  
  @Override
  public boolean isPermitted() {
    User user = PLDependencies.getCommonDependencies().getCurrentUser();
    // The target is null, so this is a system-wide permission check that does not depend on any
    // account.
    return InternalMethods.asUserInternal(user).hasCustomPermission(null, SystemPermissionType.TC_VIEWACCOUNT);
  }
}
