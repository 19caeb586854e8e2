/*
 * Before-upgrade step that adds a column to a table and fills it from an existing column of the
 * same table. The minor version given to the constructor is passed on to the base trigger.
 */
package com.elnovio.pc.system.database.upgrade;

import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.database.upgrade.before.IBeforeUpgradeColumn;
import gw.api.database.upgrade.before.IBeforeUpgradeTable;
import gw.api.database.upgrade.before.IBeforeUpgradeUpdateBuilder;

public class CopyNullableColumnVersionTrigger extends BeforeUpgradeVersionTrigger {

  private String _tableName;
  private String _fromColumnName;
  private String _toColumnName;

  public CopyNullableColumnVersionTrigger(
    int minorVersionWhenTriggerIsApplicable,
    String tableName,
    String fromColumnName,
    String toColumnName) {
    super(minorVersionWhenTriggerIsApplicable);
    _tableName = tableName;
    _fromColumnName = fromColumnName;
    _toColumnName = toColumnName;
  }

  public void execute() {
    IBeforeUpgradeTable table = getTable(_tableName);
    IBeforeUpgradeColumn toColumn = table.getColumn(_toColumnName);
    // The copy happens only when the target column is absent, so running again after the column
    // exists changes nothing.
    if (!toColumn.exists()) {
      toColumn.create();
      // No restriction is set on this update, so every row receives the source column's value,
      // nulls included.
      IBeforeUpgradeUpdateBuilder update = table.update();
      update.set(toColumn, update.getColumnRef(_fromColumnName));
      update.execute();
    }
  }

  public boolean hasVersionCheck() {
    return false;
  }

  public String getDescription() {
    return "Copies value from one nullable column of a table to a different column in the same table";
  }
}
