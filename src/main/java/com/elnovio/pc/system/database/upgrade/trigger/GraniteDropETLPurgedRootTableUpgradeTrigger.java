/*
 * Drops the etlpurgedroot table before upgrade, but only when it exists and a query over it finds
 * no row; the trigger takes its minor version directly and offers no version check.
 */
package com.elnovio.pc.system.database.upgrade.trigger;

import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.database.upgrade.before.IBeforeUpgradeSelectBuilder;
import gw.api.database.upgrade.before.IBeforeUpgradeTable;

/**
 * Drops the etlpurgedroot table if it exists and holds no rows.
 */
public class GraniteDropETLPurgedRootTableUpgradeTrigger extends BeforeUpgradeVersionTrigger {
  public GraniteDropETLPurgedRootTableUpgradeTrigger(int minorVersion) {
    super(minorVersion);
  }

  public void execute() {
    IBeforeUpgradeTable etlPurgedRootTable = getTable("etlpurgedroot");
    IBeforeUpgradeSelectBuilder query = etlPurgedRootTable.query();
    // Existence is checked first, so rowFound is asked only of a present table. A table with any
    // row is kept.
    if (etlPurgedRootTable.exists() && !query.rowFound()) {
      etlPurgedRootTable.drop();
    }
  }

  public boolean hasVersionCheck() {
    return false;
  }

  public String getDescription() {
    return "Drop Table ETLPurgedRoot if the table exists and is empty";
  }
}
