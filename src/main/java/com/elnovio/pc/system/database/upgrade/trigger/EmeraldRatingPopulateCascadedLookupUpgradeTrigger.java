/*
 * Before the database upgrade, makes sure the ratebook table and its CascadedLookup column exist
 * and then sets CascadedLookup to false on all rows. The update has no condition, so any existing
 * value is overwritten. Its SQL is logged only while InitTab reports that tests are running.
 */
package com.elnovio.pc.system.database.upgrade.trigger;

import com.elnovio.pl.system.server.InitTab;

import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.database.upgrade.before.IBeforeUpgradeColumn;
import gw.api.database.upgrade.before.IBeforeUpgradeTable;
import gw.api.database.upgrade.before.IBeforeUpgradeUpdateBuilder;

public class EmeraldRatingPopulateCascadedLookupUpgradeTrigger extends BeforeUpgradeVersionTrigger {

  public EmeraldRatingPopulateCascadedLookupUpgradeTrigger(int minorVersionWhenTriggerIsApplicable) {
    super(minorVersionWhenTriggerIsApplicable);
  }

  public void execute() {

    IBeforeUpgradeTable rateBookTable = getTable("ratebook");
    if (!rateBookTable.exists()) {
      // Created when missing so the column and update have a target; on a new table the update
      // affects no rows.
      rateBookTable.create();
    }

    IBeforeUpgradeColumn rateBookTableColumn = rateBookTable.getColumn("CascadedLookup");
    if (!rateBookTableColumn.exists()) {
      rateBookTableColumn.create();
    }

    final IBeforeUpgradeUpdateBuilder updateRateBookSQL = rateBookTable.update();
    // The unconditional update writes false into every existing rate book row.
    updateRateBookSQL.set(rateBookTableColumn, false).withLogSQL(InitTab.isRunningTests()).execute();

  }

  public boolean hasVersionCheck() {
    return false;
  }

  @Override
  public String getDescription() {
    return
        "For existing RateBooks populate new column CascadedLookup to false to ensure consitent behavior.";
  }
}
