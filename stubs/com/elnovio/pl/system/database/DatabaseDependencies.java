// Stand-in for the host platform's DatabaseDependencies: only the members this code base calls.
package com.elnovio.pl.system.database;

import com.elnovio.pc.system.database.upgrade.PCUpgradeManager;
import com.elnovio.pl.system.bundle.KeyGenerator;
import com.elnovio.pl.system.database.config.DatabaseConfiguration;
import com.elnovio.pl.system.database.directaccess.DatabaseAccessor;

public class DatabaseDependencies {
  // The one in-memory store of the running server.
  private static final Database DATABASE = new Database();

  public static Database getDatabase() {
    return DATABASE;
  }

  private static final DatabaseAccessor DATABASE_ACCESSOR = new DatabaseAccessor();

  public static DatabaseAccessor getDatabaseAccessor() {
    return DATABASE_ACCESSOR;
  }

  public static DatabaseConfiguration getDatabaseConfiguration() {
    return null;
  }

  private static final KeyGenerator KEY_GENERATOR = new KeyGenerator();

  public static KeyGenerator getKeyGenerator() {
    return KEY_GENERATOR;
  }

  private static final com.elnovio.pl.system.database.metadata.TableMetadataFactory TABLE_METADATA_FACTORY =
      new com.elnovio.pl.system.database.metadata.TableMetadataFactory();

  public static com.elnovio.pl.system.database.metadata.TableMetadataFactory getTableMetadataFactory() {
    return TABLE_METADATA_FACTORY;
  }

  private static PCUpgradeManager _upgradeManager;

  public static PCUpgradeManager getUpgradeManager() {
    return _upgradeManager;
  }

  public static void setUpgradeManager(PCUpgradeManager pcUpgradeManager) {
    _upgradeManager = pcUpgradeManager;
  }
}
