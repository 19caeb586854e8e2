package com.elnovio.pc.web.controller;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.logging.PLLoggerCategory;

import entity.Account;
import entity.AccountSummary;

import gw.api.system.PCConfigParameters;
import gw.api.web.userpreference.UserPreferencesOfCurrentUser;
import gw.internal.ext.org.apache.commons.collections.buffer.CircularFifoBuffer;
import gw.pl.util.ArgCheck;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;

/**
 * This is the account list.  It contains the recently viewed accounts.
 */
public class AccountList {

    /**
     * This is used to delimit the delimited serialized account list.
     */
    public static final char ACCOUNT_DELIMITER = '|';

    /**
     * Holds entries oldest first. When the buffer is full, adding evicts the oldest entry, so with
     * a capacity of 10 the 11th add drops the first account.
     */
    private CircularFifoBuffer _accountSummaries;
    private AccountSummary _mostRecentAccount = null;

    /**
     * The maximum number of recent accounts.
     */
    public static final int MAXIMUM_RECENT_ACCOUNTS = 10;

    /**
     * This constructs an account list.
     */
    public AccountList() {
        loadAccountList();
    }

    /**
     * This returns the account summaries, most recent first.
     *
     * @return the account summaries
     */
    public AccountSummary[] getAccountSummaries() {
        // The buffer iterates oldest first, so the array is reversed to put the newest first.
        final AccountSummary[] summaries = (AccountSummary[]) _accountSummaries.toArray(new AccountSummary[_accountSummaries.size()]);
        ArrayUtils.reverse(summaries);
        return summaries;
    }

    /**
     * This returns the most recent account.
     *
     * @return the most recent account
     */
    public AccountSummary getMostRecentAccount() {
        return _mostRecentAccount;
    }

    /**
     * This adds and saves an account to the list.
     *
     * @param account the account
     */
    public void add(Account account) {
        addNoPersist(account);
        saveAccountList();
    }

    /**
     * This gets the maximum number of recent accounts.
     *
     * @return the maximum number of recent accounts
     */
    public static int getMaxRecentAccounts() {
        final UserPreferencesOfCurrentUser prefs = new UserPreferencesOfCurrentUser();
        final Integer maxAccounts = prefs.getMaxRecentAccounts();
        // The user preference wins only when it is set and positive. A value of 0 or less falls
        // back to the configured default.
        return maxAccounts != null && maxAccounts > 0 ? maxAccounts : (Integer) PCConfigParameters.MaxRecentAccounts.getValue();
    }

    /**
     * This adds and does not save an account to the list.
     *
     * @param account the account
     */
    void addNoPersist(Account account) {
        // Accounts are matched and saved by account number, so one without a number is rejected.
        ArgCheck.satisfiesCriteria(account.getAccountNumber() != null, "null account number");
        final AccountSummary summary = new AccountSummary(new EntityBundleImpl());
        summary.populateFromAccount(account);

        for (final Object accountSummary1 : _accountSummaries) {
            final AccountSummary menuSummary = (AccountSummary) accountSummary1;
            // Removing an existing entry makes the re-added summary move to the newest end instead
            // of appearing twice.
            if (ObjectUtils.equals(summary.getAccountNumber(), menuSummary.getAccountNumber())) {
                _accountSummaries.remove(menuSummary);
                break;  // Each account can only appear once
            }
        }

        _accountSummaries.add(summary);
        _mostRecentAccount = summary;
    }

    /**
     * This loads the account list.
     */
    private void loadAccountList() {
        // The capacity is fixed here, so a later change to the preference takes effect only in a
        // new list.
        if (_accountSummaries == null) {
            final int maxRecentAccounts = getMaxRecentAccounts();
            _accountSummaries = new CircularFifoBuffer(maxRecentAccounts);

            final UserPreferencesOfCurrentUser prefs = new UserPreferencesOfCurrentUser();
            if (prefs == null) {
                return;
            }

            try {
                // The saved string is oldest first, for example "A1|A2". Replaying it through
                // addNoPersist rebuilds the same order. A null preference gives a null array,
                // which skips the lookup.
                final String[] lastAccounts = StringUtils.split(prefs.getLastAccounts(), ACCOUNT_DELIMITER);
                if (lastAccounts != null) {
                    final Account[] accounts = PCDependencies.getAccountFinder().findAccountsByAccountNumbers(lastAccounts);
                    for (final Account account : accounts) {
                        // Accounts that could not be found are skipped.
                        if (account != null) {
                            addNoPersist(account);
                        }
                    }
                }
            } catch (RuntimeException e) {
                PLLoggerCategory.UI.error("Could not restore AccountList", e);
                // A failed restore leaves the list empty rather than partly filled.
                _accountSummaries.clear();
            }
        }
    }

    /**
     * This saves the account list.
     */
    void saveAccountList() {
        final StringBuilder lastAccounts = new StringBuilder();
        for (final Object accountSummary : _accountSummaries) {
            final AccountSummary summary = (AccountSummary) accountSummary;
            if (lastAccounts.length() > 0) {
                lastAccounts.append(ACCOUNT_DELIMITER);
            }
            lastAccounts.append(summary.getAccountNumber());
        }

        final UserPreferencesOfCurrentUser prefs = new UserPreferencesOfCurrentUser();

        // The preferences are written only when the serialized list changed. Re-adding the newest
        // account therefore commits nothing.
        if (!StringUtils.equals(lastAccounts.toString(), prefs.getLastAccounts())) {
            prefs.setLastAccounts(lastAccounts.toString());
            // Commit the changes right away.
            prefs.commitUserPreferences();
        }
    }
}
