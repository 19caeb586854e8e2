/*
 * Registers the PolicyCenter upgrade manager and supplies its four per-major-version upgrades in
 * ascending major order: 12, 13, 14 and 15. Because the constructor is private, init is the only
 * way to create and register an instance.
 */
package com.elnovio.pc.system.database.upgrade;

import com.elnovio.pl.system.database.DatabaseDependencies;
import com.elnovio.pl.system.database.upgrade.DatamodelUpgradeBase;
import com.elnovio.pl.system.database.upgrade.UpgradeManager;

import java.util.ArrayList;
import java.util.List;

/**
 * PolicyCenter-specific UpgradeManager
 */
public class PCUpgradeManager extends UpgradeManager {

  public static void init() {
    DatabaseDependencies.setUpgradeManager(new PCUpgradeManager());
  }

  private PCUpgradeManager() {
  }

  @Override
  public int getMinimumApplicationMajorSchemaVersionSupportedForDatabaseUpgrade() {
    // Tied to the Excalibur constant, so the lowest major version accepted is 12, which is the
    // first entry in the list below.
    return PCExcaliburDatabaseUpgrade.MAJOR_VERSION;
  }

  public List<DatamodelUpgradeBase> getUpgradesForApplication() {
    List<DatamodelUpgradeBase> managers = new ArrayList<DatamodelUpgradeBase>();
    managers.add(new PCExcaliburDatabaseUpgrade());
    managers.add(new PCFalconDatabaseUpgrade());
    managers.add(new PCFMinorDatabaseUpgrade());
    managers.add(new PCGraniteDatabaseUpgrade());
    return managers;
  }
}
