package com.elnovio.pc.domain.account.impl;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.Account;

import org.junit.jupiter.api.Test;

class AccountFinderImplTest {

  @Test
  void anAccountIsFoundByItsAccountNumber() {
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    Account first = account(bundle, "A-1001");
    Account second = account(bundle, "A-1002");
    bundle.commit();

    AccountFinderImpl.init();

    assertSame(second, PCDependencies.getAccountFinder().findAccountByAccountNumber("A-1002"));
    assertSame(first, PCDependencies.getAccountFinder().findAccountByAccountNumber("A-1001"));
    assertNull(PCDependencies.getAccountFinder().findAccountByAccountNumber("A-9999"));
  }

  private static Account account(EntityBundleImpl bundle, String accountNumber) {
    Account account = bundle.add(new Account(bundle));
    account.setFieldValue("AccountNumber", accountNumber);
    return account;
  }
}
