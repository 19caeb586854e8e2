/*
 * Deletes product model locking rows from pmlockedfield whose FieldName is SplitOnAnniversary and
 * whose PMLockedEntityID belongs to a pmlockedentity row with EntityType ProductModifierPattern.
 * Nothing is done when pmlockedfield does not exist.
 */
package com.elnovio.pc.system.database.upgrade.trigger;

import gw.api.database.InOperation;
import gw.api.database.Relop;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.database.upgrade.before.IBeforeUpgradeColumn;
import gw.api.database.upgrade.before.IBeforeUpgradeDeleteBuilder;
import gw.api.database.upgrade.before.IBeforeUpgradeSelectBuilder;
import gw.api.database.upgrade.before.IBeforeUpgradeTable;

/**
 * Removes locking for pmlockedfield 'SplitOnAnniversary' in pmlockedentity 'ProductModifierPattern'.
 */
public class FerriteDeleteSplitOnAnniversaryProductModelLockingRowsUpgradeTrigger extends BeforeUpgradeVersionTrigger {

  public FerriteDeleteSplitOnAnniversaryProductModelLockingRowsUpgradeTrigger(int minorVersionWhenTriggerIsApplicable) {
    super(minorVersionWhenTriggerIsApplicable);
  }

  @Override
  public void execute() {
    IBeforeUpgradeTable lockedFieldTable = getTable("pmlockedfield");
    if (lockedFieldTable.exists()) {
      IBeforeUpgradeDeleteBuilder deleteActivatableSql = lockedFieldTable.delete();
      IBeforeUpgradeColumn fieldNameColumn = lockedFieldTable.getColumn("FieldName");
      IBeforeUpgradeColumn lockedEntityColumn = lockedFieldTable.getColumn("PMLockedEntityID");
      // This field-name filter and the subselect below are both conditions of the same DELETE.
      deleteActivatableSql.compare(fieldNameColumn, Relop.Equals, "SplitOnAnniversary");

      IBeforeUpgradeTable lockedEntityTable = getTable("pmlockedentity");
      //noinspection unchecked
      IBeforeUpgradeSelectBuilder innerQuery = lockedEntityTable.query();
      innerQuery.compare("EntityType", Relop.Equals, "ProductModifierPattern");

      // Restricts PMLockedEntityID to the IDs returned by the inner query, that is, the
      // pmlockedentity rows for ProductModifierPattern.
      deleteActivatableSql.subselect(lockedEntityColumn, InOperation.CompareIn, innerQuery, "ID");

      // withLogSQL(true) logs the generated DELETE when it runs.
      deleteActivatableSql.withLogSQL(true).execute();
    }
  }

  @Override
  public boolean hasVersionCheck() {
    return false;
  }

  @Override
  public String getDescription() {
    return "Remove Product Model locking for ProductModifierPattern SplitOnAnniversary field";
  }
}
