/*
 * Checks that AccountSummary.populateFromAccount fills the summary's account number from an
 * account whose only contact is active and holds an account-holder role.
 */
package com.elnovio.pc.domain.account.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.Account;
import entity.AccountContact;
import entity.AccountContactRole;
import entity.AccountHolder;
import entity.AccountSummary;

import org.junit.jupiter.api.Test;

class AccountSummaryImplTest {

  @Test
  void aSummaryIsFilledFromItsAccountAndThenByTheAccountPlugin() {
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    Account account = bundle.add(new Account(bundle));
    account.setFieldValue("AccountNumber", "A-3001");
    AccountContact accountContact = new AccountContact(bundle);
    accountContact.setFieldValue("Active", true);
    // The holder is an anonymous subclass built without a bundle, so its Subtype is set by hand.
    AccountHolder holder = new AccountHolder() { };
    holder.setFieldValue("Subtype", typekey.AccountContactRole.TC_ACCOUNTHOLDER);
    holder.setFieldValue("AccountContact", accountContact);
    // Role and contact are linked both ways: the role names its contact, and the contact lists the
    // role.
    accountContact.setFieldValue("Roles", new AccountContactRole[] {holder});
    account.setFieldValue("AccountContacts", new AccountContact[] {accountContact});

    AccountSummary summary = new AccountSummary(bundle);
    summary.populateFromAccount(account);

    assertEquals("A-3001", summary.getAccountNumber());
  }
}
