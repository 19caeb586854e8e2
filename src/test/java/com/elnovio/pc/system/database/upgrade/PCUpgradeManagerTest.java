/*
 * Checks the upgrade list that PCUpgradeManager.init registers with DatabaseDependencies. The
 * upgrades must come in the order Excalibur, Falcon, FMinor, Granite. Each must carry at least one
 * datamodel change, before or after its upgrade. The lowest supported schema major version must be
 * Excalibur's.
 */
package com.elnovio.pc.system.database.upgrade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.elnovio.pl.system.database.DatabaseDependencies;
import com.elnovio.pl.system.database.upgrade.DatamodelUpgradeBase;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class PCUpgradeManagerTest {

  @Test
  void theRegisteredManagerHandsTheHostEachMajorVersionsUpgradeInOrder() {
    PCUpgradeManager.init();
    List<DatamodelUpgradeBase> upgrades = DatabaseDependencies.getUpgradeManager().getUpgradesForApplication();

    List<Class<?>> order = new ArrayList<>();
    for (DatamodelUpgradeBase upgrade : upgrades) {
      order.add(upgrade.getClass());
      // An upgrade fails only when both change lists are empty; one non-empty side is enough.
      assertFalse(upgrade.getBeforeUpgradeDatamodelChanges().isEmpty() && upgrade.getAfterUpgradeDatamodelChanges().isEmpty());
    }
    assertEquals(List.of(PCExcaliburDatabaseUpgrade.class, PCFalconDatabaseUpgrade.class, PCFMinorDatabaseUpgrade.class, PCGraniteDatabaseUpgrade.class), order);
    // The oldest database that can be upgraded is the one at the first upgrade's major version.
    assertEquals(PCExcaliburDatabaseUpgrade.MAJOR_VERSION, DatabaseDependencies.getUpgradeManager().getMinimumApplicationMajorSchemaVersionSupportedForDatabaseUpgrade());
  }
}
