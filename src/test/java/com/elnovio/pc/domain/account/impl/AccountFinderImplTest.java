/*
 * Tests the account finder reached through PCDependencies.getAccountFinder(): looking accounts up
 * by account number, and listing account summaries only for accounts on which a user holds a role.
 * Each test commits its accounts before calling AccountFinderImpl.init(), and only then queries
 * the finder.
 */
package com.elnovio.pc.domain.account.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.elnovio.pc.domain.job.impl.SubmissionImplTest;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.Account;
import entity.AccountSummary;
import entity.User;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class AccountFinderImplTest {

  @Test
  void anAccountIsFoundByItsAccountNumber() {
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    Account first = account(bundle, "A-1001");
    Account second = account(bundle, "A-1002");
    bundle.commit();

    // The finder is set up only after the commit, so the accounts it must find are already stored
    // when it is initialised.
    AccountFinderImpl.init();

    assertSame(second, PCDependencies.getAccountFinder().findAccountByAccountNumber("A-1002"));
    assertSame(first, PCDependencies.getAccountFinder().findAccountByAccountNumber("A-1001"));
    // An account number that no account has gives null, not an exception.
    assertNull(PCDependencies.getAccountFinder().findAccountByAccountNumber("A-9999"));
  }

  @Test
  void aUsersAccountSummariesAreReadFromTheAccountsTheUserHasARoleOn() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    Account mine = SubmissionImplTest.account(bundle);
    mine.setFieldValue("AccountNumber", "A-1101");
    // This second account never gets a role assignment for the user, so it must be left out of the
    // summaries.
    SubmissionImplTest.account(bundle).setFieldValue("AccountNumber", "A-1102");
    User user = bundle.add(new User(bundle));
    mine.createAndAddRoleAssignment().setFieldValue("AssignedUser", user);
    bundle.commit();
    AccountFinderImpl.init();

    List<AccountSummary> summaries = new ArrayList<>();
    PCDependencies.getAccountFinder().findAccountSummariesForUser(user).forEach(summaries::add);

    assertEquals(1, summaries.size());
    assertEquals("A-1101", summaries.get(0).getAccountNumber());
    // The holder name comes from whatever SubmissionImplTest.account gives the account, and the
    // summary must carry it over.
    assertEquals("Ann Lee", summaries.get(0).getFieldValue("AccountHolderName"));
  }

  /**
   * Adds the account to the bundle but does not commit it; the caller commits once all accounts
   * exist.
   */
  private static Account account(EntityBundleImpl bundle, String accountNumber) {
    Account account = bundle.add(new Account(bundle));
    account.setFieldValue("AccountNumber", accountNumber);
    return account;
  }
}
