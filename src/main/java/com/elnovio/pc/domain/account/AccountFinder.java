/*
 * Declares lookups for accounts and account summaries by public ID, account number, an array of
 * numbers, a number prefix or a user. AccountPublicMethods exposes an AccountFinderImpl instance
 * as its finder field.
 */
package com.elnovio.pc.domain.account;

import entity.Account;
import entity.AccountSummary;
import entity.User;

import gw.api.database.IQueryBeanResult;

public interface AccountFinder {
  public Account findAccountByPublicId(String publicId);

  public Account findAccountByAccountNumber(String accountNumber);

  public AccountSummary findAccountSummaryByAccountNumber(String accountNumber);

  public Account[] findAccountsByAccountNumbers(String[] accountNumbers);

  public IQueryBeanResult<Account> findAccountsStartingWithPrefix(String prefix);

  public IQueryBeanResult<AccountSummary> findAccountSummariesForUser(User user);
}
