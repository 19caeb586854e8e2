// Stand-in for the host platform's DatabaseDependencies: only the members this code base calls.
package com.elnovio.pl.system.database;

import com.elnovio.pc.system.database.upgrade.PCUpgradeManager;
import com.elnovio.pl.system.bundle.KeyGenerator;
import com.elnovio.pl.system.database.config.DatabaseConfiguration;
import com.elnovio.pl.system.database.directaccess.DatabaseAccessor;

public class DatabaseDependencies {
  public static Database getDatabase() {
    return null;
  }

  public static DatabaseAccessor getDatabaseAccessor() {
    return null;
  }

  public static DatabaseConfiguration getDatabaseConfiguration() {
    return null;
  }

  public static KeyGenerator getKeyGenerator() {
    return null;
  }

  public static Object getTableMetadataFactory() {
    return null;
  }

  public static void setUpgradeManager(PCUpgradeManager pcUpgradeManager) {
  }
}
