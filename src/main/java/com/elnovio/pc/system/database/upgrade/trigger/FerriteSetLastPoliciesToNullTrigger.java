/*
 * Clears UserSettings.LastPolicies to null on every usersettings row.
 */
package com.elnovio.pc.system.database.upgrade.trigger;

import com.elnovio.pl.system.server.InitTab;

import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.database.upgrade.before.IBeforeUpgradeTable;
import gw.api.database.upgrade.before.IBeforeUpgradeUpdateBuilder;

/**
 * This database upgrade trigger sets UserSettings.LastPolicies column to null on all existing UserSettings instances.
 */
public class FerriteSetLastPoliciesToNullTrigger extends BeforeUpgradeVersionTrigger {
  public FerriteSetLastPoliciesToNullTrigger(int minorVersionWhenTriggerIsApplicable) {
    super(minorVersionWhenTriggerIsApplicable);
  }

  @Override
  public void execute() {
    IBeforeUpgradeTable userSettingsTable = getTable("usersettings");
    IBeforeUpgradeUpdateBuilder updateUserSettingsSql = userSettingsTable.update();

    // The update has no restriction and no existence check. Each execution nulls the column on all
    // rows, including rows written since an earlier run, and SQL is logged only during tests.
    updateUserSettingsSql
        .set(userSettingsTable.getColumn("LastPolicies"), null)
        .withLogSQL(InitTab.isRunningTests())
        .execute();
  }

  @Override
  public boolean hasVersionCheck() {
    return false;
  }

  @Override
  public String getDescription() {
    return "For existing UserSettings set LastPolicies column to null.";
  }
}
