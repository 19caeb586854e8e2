/*
 * Sets PrimaryAddressID to null on every contact row whose retired value is not zero, and leaves
 * rows with retired equal to zero untouched.
 */
package com.elnovio.pc.system.database.upgrade.trigger;

import gw.api.database.Relop;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.database.upgrade.before.IBeforeUpgradeColumn;
import gw.api.database.upgrade.before.IBeforeUpgradeTable;
import gw.api.database.upgrade.before.IBeforeUpgradeUpdateBuilder;

public class FerriteSetRetiredContactPrimaryAddressToNullTrigger extends BeforeUpgradeVersionTrigger {
  public FerriteSetRetiredContactPrimaryAddressToNullTrigger(int minorVersionWhenTriggerIsApplicable) {
    super(minorVersionWhenTriggerIsApplicable);
  }

  @Override
  public void execute() {
    IBeforeUpgradeTable contactTable = getTable("contact");
    IBeforeUpgradeUpdateBuilder update = contactTable.update();
    IBeforeUpgradeColumn primaryAddressColumn = contactTable.getColumn("PrimaryAddressID");
    IBeforeUpgradeColumn retiredColumn = contactTable.getColumn("retired");

    // For example, a contact with retired 0 keeps its address, while one with a non-zero retired
    // value such as 5 has PrimaryAddressID cleared. The update runs on every execution and always
    // logs its SQL.
    update
        .set(primaryAddressColumn, null)
        .compare(retiredColumn, Relop.NotEquals, 0L);

    update.withLogSQL(true).execute();
  }

  @Override
  public boolean hasVersionCheck() {
    return false;
  }

  @Override
  public String getDescription() {
    return "For setting PrimaryAddress field on retired Contact-s to NULL. Needed for retired Contact cleanup via purge.";
  }
}
