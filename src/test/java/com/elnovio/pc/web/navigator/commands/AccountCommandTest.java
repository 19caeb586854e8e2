/*
 * Signs in a user holding view-account permission and evaluates Quickjump account commands. An
 * existing number leads to the AccountFile destination with that account as its argument, a number
 * prefix lists matching numbers as completions, and an unknown number throws a user-displayable
 * error. The plugin config, account finder, login manager and Quickjump config are initialised in
 * that order, after the accounts are committed. After each test the service token is cleared.
 */
package com.elnovio.pc.web.navigator.commands;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elnovio.pc.domain.account.impl.AccountFinderImpl;
import com.elnovio.pc.domain.job.impl.SubmissionImplTest;
import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pc.system.security.PCLoginManager;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.web.controller.UserDisplayableException;
import com.elnovio.pl.web.navigation.Destination;
import com.elnovio.pl.web.navigator.QuickjumpConfigImpl;

import entity.Account;
import entity.AccountProducerCode;
import entity.User;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import typekey.SystemPermissionType;

class AccountCommandTest {

  @AfterEach
  void signOut() {
    // Clearing the service token ends the test's login so later tests do not run as that user.
    PLDependencies.getCommonDependencies().setServiceToken(null);
  }

  @Test
  void quickJumpOpensTheAccountOfTheNumberTypedAndCompletesNumbers() throws Exception {
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    User clerk = SubmissionImplTest.userWith(bundle, SystemPermissionType.TC_VIEWACCOUNT);
    Account first = account(bundle, "QJ-7001");
    account(bundle, "QJ-7002");
    account(bundle, "QJ-8001");
    bundle.commit();
    AccountFinderImpl.init();
    PCLoginManager.init();
    QuickjumpConfigImpl.init(true);
    PLDependencies.getLoginManager().login(clerk);

    Destination destination = PLDependencies.getQuickjumpConfig().evaluate("Account QJ-7001");
    assertEquals("AccountFile", destination.getLocationId());
    assertArrayEquals(new Object[]{first}, destination.getArgs());
    // The prefix QJ-70 matches the first two numbers but not QJ-8001, and the completions come
    // back in that order.
    assertEquals(List.of("QJ-7001", "QJ-7002"), PLDependencies.getQuickjumpConfig().getCompletions("Account QJ-70"));
    UserDisplayableException notFound = assertThrows(UserDisplayableException.class,
        () -> PLDependencies.getQuickjumpConfig().evaluate("Account QJ-9999"));
    // The not-found message echoes the number that was typed.
    assertEquals("No account QJ-9999 was found.", notFound.getMessage());
  }

  private static Account account(EntityBundleImpl bundle, String number) {
    Account account = bundle.add(new Account(bundle));
    account.setFieldValue("AccountNumber", number);
    // Each account gets an empty producer-code array rather than none.
    account.setFieldValue("ProducerCodes", new AccountProducerCode[0]);
    return account;
  }
}
