package com.elnovio.pc.system.database.upgrade.trigger;

import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.database.upgrade.before.IBeforeUpgradeColumn;
import gw.api.database.upgrade.before.IBeforeUpgradeDeleteBuilder;
import gw.api.database.upgrade.before.IBeforeUpgradeTable;

/**
 * Trigger used to clear product model pattern activation data so it can be reloaded during a full upgrade.
 * It should not be used for a rolling upgrade across multiple shards!
 */
public class FerriteResetProductModelRollingUpgradeUpgradeTrigger extends BeforeUpgradeVersionTrigger {

  public FerriteResetProductModelRollingUpgradeUpgradeTrigger(int minorVersionWhenTriggerIsApplicable) {
    super(minorVersionWhenTriggerIsApplicable);
  }

  /**
   * Every PMPatternActivationEntity row is deleted, because the delete builder has no restriction.
   * PatternEntityType is added first if it is missing.
   */
  @Override
  public void execute() {
    IBeforeUpgradeTable activatableTable = getTable("pmpatternactivationentity");
    if (activatableTable.exists()) {
      IBeforeUpgradeDeleteBuilder deleteActivatableSql = activatableTable.delete();

      IBeforeUpgradeColumn newColumn = activatableTable.getColumn("PatternEntityType");
      // The column is created before the delete runs, so the table has PatternEntityType whether
      // or not it held rows.
      if (!newColumn.exists()) {
        newColumn.create();
      }
      deleteActivatableSql
          .withLogSQL(true)
          .execute();
    }
  }

  public boolean hasVersionCheck() {
    return false;
  }

  @Override
  public String getDescription() {
    return "Clear PMPatternActivationEntity so that it can be reloaded when doing a full upgrade, " +
        "This trigger should not be used for a rolling upgrade across multiple shards";
  }
}
