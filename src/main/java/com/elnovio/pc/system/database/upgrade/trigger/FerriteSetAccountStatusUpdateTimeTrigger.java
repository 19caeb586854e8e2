/*
 * Adds AccountStatusUpdateTime to the account table and fills it, for every existing row, with
 * that row's UpdateTime. The copy is tied to the column's creation, so once the column exists
 * later runs change nothing.
 */
package com.elnovio.pc.system.database.upgrade.trigger;

import com.elnovio.pl.system.server.InitTab;

import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.database.upgrade.before.IBeforeUpgradeColumn;
import gw.api.database.upgrade.before.IBeforeUpgradeTable;
import gw.api.database.upgrade.before.IBeforeUpgradeUpdateBuilder;

/**
 * This database upgrade trigger initializes AccountStatusUpdateTime column on all existing Account instances.
 * The update is executed only once on adding AccountStatusUpdateTime column.
 */
public class FerriteSetAccountStatusUpdateTimeTrigger extends BeforeUpgradeVersionTrigger {
  public FerriteSetAccountStatusUpdateTimeTrigger(int minorVersionWhenTriggerIsApplicable) {
    super(minorVersionWhenTriggerIsApplicable);
  }

  @Override
  public void execute() {
    IBeforeUpgradeTable accountTable = getTable("account");
    IBeforeUpgradeUpdateBuilder updateAccountSql = accountTable.update();
    IBeforeUpgradeColumn newColumn = accountTable.getColumn("AccountStatusUpdateTime");

    // For example, an account whose UpdateTime is 1000 gets an AccountStatusUpdateTime of 1000.
    // The update builder is obtained before the column is created, but set is only called on it
    // afterwards.
    if (!newColumn.exists()) {
      newColumn.create();
      updateAccountSql
          .set(newColumn, accountTable.getColumn("UpdateTime"))
          .withLogSQL(InitTab.isRunningTests())
          .execute();
    }
  }

  @Override
  public boolean hasVersionCheck() {
    return false;
  }

  @Override
  public String getDescription() {
    return "For existing Account set AccountStatusUpdateTime column to UpdateTime.";
  }
}
