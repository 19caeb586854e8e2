/*
 * Checks that PCSampleData.loadStartupSampleDataSet loads the data set named by the
 * InitialSampleDataSet system property. With tiny, a query then finds an account numbered T00001.
 * With huge, the call throws GWConfigurationException. The property is cleared after each test so
 * it does not leak into other tests.
 */
package com.elnovio.pc.system.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elnovio.pc.system.integration.plugins.PCPluginConfig;

import entity.Account;

import gw.api.database.Query;
import gw.api.database.Relop;
import gw.pl.exception.GWConfigurationException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PCSampleDataTest {

  @AfterEach
  void clearSetting() {
    System.clearProperty("InitialSampleDataSet");
  }

  @Test
  void theSampleDataSetTheDeploymentNamesIsLoadedAtStart() {
    PCPluginConfig.init();
    System.setProperty("InitialSampleDataSet", "tiny");
    PCSampleData.loadStartupSampleDataSet();

    Query<Account> query = Query.make(Account.TYPE.get());
    query.compare(Account.ACCOUNTNUMBER_PROP.get(), Relop.Equals, "T00001");
    // Exactly one matching account shows that the tiny set was loaded once.
    assertEquals(1, query.select().getCount());

    System.setProperty("InitialSampleDataSet", "huge");
    assertThrows(GWConfigurationException.class, PCSampleData::loadStartupSampleDataSet);
  }
}
