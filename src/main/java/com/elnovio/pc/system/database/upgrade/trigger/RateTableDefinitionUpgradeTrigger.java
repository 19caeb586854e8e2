package com.elnovio.pc.system.database.upgrade.trigger;

import gw.api.database.Relop;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.database.upgrade.before.IBeforeUpgradeTable;
import gw.api.database.upgrade.before.IBeforeUpgradeUpdateBuilder;

/**
 * Fills a null EntityName on ratetabledefinition with RateFactorRow. Skipped when the table is
 * absent, and rows with a value are untouched, so a rerun changes nothing.
 */
public class RateTableDefinitionUpgradeTrigger extends BeforeUpgradeVersionTrigger {
  /**
   * Creates a instance of the trigger.
   * @param minorVersionWhenTriggerIsApplicable The minor version of the upgrade when this trigger should be applied.
   */
  public RateTableDefinitionUpgradeTrigger(int minorVersionWhenTriggerIsApplicable) {
    super(minorVersionWhenTriggerIsApplicable);
  }

  public void execute() {

    IBeforeUpgradeTable rateTableDefinitionTable = getTable("ratetabledefinition");
    if (rateTableDefinitionTable.exists()) {
      rateTableDefinitionTable.getColumn("EntityName");

      // Default EntityName to RateFactorRow wherever it is null
      IBeforeUpgradeUpdateBuilder update = rateTableDefinitionTable.update();
      update.compare("EntityName", Relop.Equals, null);
      update.set("EntityName", "RateFactorRow");
      update.execute();
    }
  }

  // Returns true if the upgrade should be executed based on whether or not the current minor version is equal to the minor
  // version that this trigger is versioned to execute for.
  public boolean hasVersionCheck() {
    // No version gate; the table existence check and the null filter limit what a run can change.
    return false;
  }

  // Returns the description of this trigger.
  public String getDescription() {
    return "Sets EntityName to RateFactorRow if it is null";
  }
}
