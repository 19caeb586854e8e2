package com.elnovio.pc.domain.account.impl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.Account;
import entity.AccountLocation;
import entity.AutoNumberSequence;

import org.junit.jupiter.api.Test;

class AccountImplTest {

  @Test
  void newLocationsAreAddedToTheAccountAndNumberedInTurn() {
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    Account account = bundle.add(new Account(bundle));
    AutoNumberSequence locationSeq = new AutoNumberSequence(bundle);
    locationSeq.setFieldValue("LastBoundIndex", 0);
    account.setLocationAutoNumberSeq(locationSeq);

    AccountLocation first = account.newLocation();
    AccountLocation second = account.newLocation();

    assertArrayEquals(new AccountLocation[] {first, second}, account.getAccountLocations());
    assertEquals(1, first.getLocationNum());
    assertEquals(2, second.getLocationNum());
  }
}
