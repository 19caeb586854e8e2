/*
 * Looks up accounts and account summaries by public ID, by one or many account numbers, by
 * account-number prefix, or by the user assigned to them. init creates the finder and registers it
 * with PCDependencies. The number-based lookups set their results to load through and update the
 * global bean cache. The batch lookup runs one IN query, indexes the returned accounts by number,
 * then lays them out again in the caller's order.
 */
package com.elnovio.pc.domain.account.impl;

import com.elnovio.pc.domain.account.AccountFinder;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.query.Finder;

import entity.Account;
import entity.AccountSummary;
import entity.AccountUserRoleAssignment;
import entity.User;

import gw.api.database.BeanCacheControl;
import gw.api.database.IQueryBeanResult;
import gw.api.database.InOperation;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.database.Table;
import gw.pl.util.ArgCheck;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AccountFinderImpl extends Finder
    implements AccountFinder {

    /**
     * Stores the new instance in PCDependencies before returning it, so that holder has this
     * finder.
     */
    public static AccountFinderImpl init() {
        AccountFinderImpl finder = new AccountFinderImpl();
        PCDependencies.setAccountFinder(finder);
        return finder;
    }

    public Account findAccountByPublicId(String accountPublicId) {
        return (Account) PLDependencies.getCoreFinder().baseFindByPublicId(Account.TYPE.get(), accountPublicId);
    }

    /**
     * A null number fails ArgCheck before any query runs; the query expects at most one account
     * with that number.
     */
    public Account findAccountByAccountNumber(String number) {
        ArgCheck.nonNull(number, "number");

        Query<Account> q = Queries.createQuery(Account.TYPE.get());
        q.compare(Account.ACCOUNTNUMBER_PROP.get(), Relop.Equals, number);
        IQueryBeanResult<Account> qp = q.select();
        qp.setCacheControl(BeanCacheControl.LOAD_USING_AND_UPDATE_GLOBAL_CACHE);
        Account a = qp.getAtMostOneRow();

        return a;
    }

    public AccountSummary findAccountSummaryByAccountNumber(String number) {
        ArgCheck.nonNull(number, "number");

        Query<AccountSummary> q = Queries.createQuery(AccountSummary.TYPE.get());
        q.compare(Account.ACCOUNTNUMBER_PROP.get(), Relop.Equals, number);
        IQueryBeanResult<AccountSummary> qp = q.select();
        qp.setCacheControl(BeanCacheControl.LOAD_USING_AND_UPDATE_GLOBAL_CACHE);
        AccountSummary a = qp.getAtMostOneRow();

        return a;
    }

    /**
     * The result has exactly numbers.length entries, in input order.
     */
    public Account[] findAccountsByAccountNumbers(String[] numbers) {
        ArgCheck.nonNull(numbers, "numbers");

        // do the query, then return account in order given.
        Iterator<Account> iterator = findMatchingAccountsOnly(numbers);
        return constructResults(numbers, iterator);
    }

    private Iterator<Account> findMatchingAccountsOnly(String[] numbers) {
        Query<Account> q = Queries.createQuery(Account.TYPE.get());
        // One IN query fetches every matching account at once; accounts whose numbers were not
        // asked for never come back.
        q.compareIn(Account.ACCOUNTNUMBER_PROP.get(), Arrays.asList(numbers));
        IQueryBeanResult<Account> qp = q.select();
        qp.setCacheControl(BeanCacheControl.LOAD_USING_AND_UPDATE_GLOBAL_CACHE);
        return qp.iterator();
    }

    private Account[] constructResults(String[] numbers, Iterator<Account> iterator) {
        // index them by account number
        Map<String, Account> map = new HashMap<String, Account>(numbers.length);
        while (iterator.hasNext()) {
            Account account = iterator.next();
            map.put(account.getAccountNumber(), account);
        }

        // construct the result
        Account[] res = new Account[numbers.length];
        // A number with no match leaves null in its slot, and a repeated number repeats the same
        // account; for example, asking for A, B, A when only A exists gives [A, null, A].
        for (int i = 0; i < numbers.length; i++) {
            res[i] = map.get(numbers[i]);
        }
        return res;
    }

    /**
     * The result is returned unread, so rows load only when the caller iterates it.
     */
    public IQueryBeanResult<Account> findAccountsStartingWithPrefix(String prefix) {
        ArgCheck.nonNull(prefix, "prefix");

        Query<Account> q = Queries.createQuery(Account.TYPE.get());
        q.startsWith(Account.ACCOUNTNUMBER_PROP.get(), prefix, true);
        IQueryBeanResult<Account> result = q.select();
        result.setCacheControl(BeanCacheControl.LOAD_USING_AND_UPDATE_GLOBAL_CACHE);
        return result;
    }

    public IQueryBeanResult<AccountSummary> findAccountSummariesForUser(User user) {
      ArgCheck.nonNull(user, "user");

      final Query<AccountSummary> q = Queries.createQuery(AccountSummary.TYPE.get());
      // Keeps summaries whose account ID appears in the Account column of role assignments whose
      // assigned user is the given user; no cache control is set on this result.
      final Table uraTable = q.subselect(Account.ID_PROP.get(), InOperation.CompareIn, AccountUserRoleAssignment.ACCOUNT_PROP.get());
      uraTable.compare(AccountUserRoleAssignment.ASSIGNEDUSER_PROP.get(), Relop.Equals, user.getID());
      return q.select();
    }

}
