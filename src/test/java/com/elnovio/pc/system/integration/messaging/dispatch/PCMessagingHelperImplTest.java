/*
 * Checks how PCMessagingHelperImpl finds accounts by name. After the plugin config and account
 * finder are set up, three accounts are stored, two of them sharing MSG-1. findPrimaryObjectByName
 * returns the single match, returns null when nothing matches and throws UserDisplayableException
 * on a duplicate. getSafeOrderObjectName gives the account number.
 */
package com.elnovio.pc.system.integration.messaging.dispatch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elnovio.pc.domain.account.impl.AccountFinderImpl;
import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Account;

import org.junit.jupiter.api.Test;

class PCMessagingHelperImplTest {

  @Test
  void messagesAreOrderedAndFoundByTheAccountNumber() {
    PCPluginConfig.init();
    AccountFinderImpl.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    Account account = account(bundle, "MSG-2");
    account(bundle, "MSG-1");
    // A second account with the same number makes MSG-1 ambiguous for the lookup below.
    account(bundle, "MSG-1");
    bundle.commit();
    PCMessagingHelperImpl helper = new PCMessagingHelperImpl();

    assertSame(account, helper.findPrimaryObjectByName(Account.TYPE.get(), "MSG-2"));
    assertEquals("MSG-2", helper.getSafeOrderObjectName(account));
    // An unknown number gives null rather than an exception.
    assertNull(helper.findPrimaryObjectByName(Account.TYPE.get(), "MSG-9"));
    UserDisplayableException twice = assertThrows(UserDisplayableException.class, () -> helper.findPrimaryObjectByName(Account.TYPE.get(), "MSG-1"));
    assertEquals("More than one account has the number MSG-1.", twice.getMessage());
  }

  /**
   * Adds a new account to the bundle and sets its AccountNumber field; the caller commits the
   * bundle afterwards.
   */
  private static Account account(EntityBundleImpl bundle, String number) {
    Account account = bundle.add(new Account(bundle));
    account.setFieldValue("AccountNumber", number);
    return account;
  }
}
