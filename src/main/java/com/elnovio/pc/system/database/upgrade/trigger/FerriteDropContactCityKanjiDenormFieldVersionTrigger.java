package com.elnovio.pc.system.database.upgrade.trigger;

import com.elnovio.pl.system.database.DatabaseDependencies;
import com.elnovio.pl.system.database.metadata.TableMetadata;

import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.database.upgrade.before.IBeforeUpgradeColumn;
import gw.api.database.upgrade.before.IBeforeUpgradeTable;

/**
 * This trigger drops citykanjidenorm column from Contact table if it is there and is not defined in the datamodel
 */
public class FerriteDropContactCityKanjiDenormFieldVersionTrigger extends BeforeUpgradeVersionTrigger {

  /**
   * The same names serve both the database lookup and the datamodel check, so they must match the
   * stored table and column.
   */
  private static String TABLE_NAME = "Contact";
  private static String COLUMN_NAME = "citykanjidenorm";

  public FerriteDropContactCityKanjiDenormFieldVersionTrigger(int minorVersionWhenTriggerIsApplicable) {
    super(minorVersionWhenTriggerIsApplicable);
  }

  @Override
  public void execute() {
    removeDenormContactCityKanjiDenormField();
  }

  @Override
  public boolean hasVersionCheck() {
    return false;
  }

  @Override
  public String getDescription() {
    return "Drops citykanjidenorm column from Contact if it exists in the database but is not defined in the datamodel";
  }

  private void removeDenormContactCityKanjiDenormField() {
    IBeforeUpgradeTable contactTable = getTable(TABLE_NAME);
    if (contactTable.exists()) {
      IBeforeUpgradeColumn contactColumn = contactTable.getColumn(COLUMN_NAME);
      // The drop happens only when the column is in the database and absent from the datamodel. A
      // datamodel that defines citykanjidenorm keeps the column.
      if (contactColumn.exists() && !columnExistsInDatamodel()) {
        contactColumn.drop();
      }
    }
  }

  /**
   * If the column exists in comparison, check if it is also defined in the datamodel or not
   * @return true if the datamodel defines the column
   */
  private boolean columnExistsInDatamodel() {
    // Metadata is looked up by the table's database name. When none is found, the column counts as
    // undefined and can be dropped.
    TableMetadata table = DatabaseDependencies.getTableMetadataFactory().getRootTypeForTableName(getTable(TABLE_NAME).getName());
    if (table != null) {
      if (table.getColumnByName(COLUMN_NAME) != null) {
        return true;
      }
    }
    return false;
  }
}
