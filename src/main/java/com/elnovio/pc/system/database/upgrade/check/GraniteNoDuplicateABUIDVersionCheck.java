/*
 * Looks for AddressBookUID values shared by more than one row in pc_contact, pc_address,
 * pc_contactaddress and pc_contacttag. verifyUpgradability runs the same grouped query on each
 * table, skipping any table or column that is absent. Duplicates are written to the database
 * upgrade log as warnings; addVersionCheckProblem is not called.
 */
package com.elnovio.pc.system.database.upgrade.check;

import com.elnovio.pl.system.database.upgrade.BeforeUpgradeDBFunctionMaker;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.Address;
import entity.Contact;
import entity.ContactAddress;
import entity.ContactTag;

import gw.api.database.Relop;
import gw.api.database.upgrade.before.BeforeUpgradeVersionCheck;
import gw.api.database.upgrade.before.IBeforeUpgradeReadOnlyColumn;
import gw.api.database.upgrade.before.IBeforeUpgradeReadOnlyTable;
import gw.api.database.upgrade.before.IBeforeUpgradeSelectBuilder;
import gw.api.system.PLLoggerCategory;
import gw.entity.IEntityPropertyInfo;

import java.util.List;

public class GraniteNoDuplicateABUIDVersionCheck extends BeforeUpgradeVersionCheck {

  /**
   * Value of the Retired column for active rows, used to limit the grouping to those rows.
   */
  public static final Integer NOT_RETIRED = 0;

  public GraniteNoDuplicateABUIDVersionCheck(int minorVersionWhenTriggerIsApplicable) {
    super(minorVersionWhenTriggerIsApplicable);
  }

  @Override
  public void verifyUpgradability() {
    // Each table is queried on its own, so duplicates found in one table do not stop the others
    // from being checked.
    verifyUpgradabilityOfTable("pc_contact", Contact.ADDRESSBOOKUID_PROP.get());
    verifyUpgradabilityOfTable("pc_address", Address.ADDRESSBOOKUID_PROP.get());
    verifyUpgradabilityOfTable("pc_contactaddress", ContactAddress.ADDRESSBOOKUID_PROP.get());
    verifyUpgradabilityOfTable("pc_contacttag", ContactTag.ADDRESSBOOKUID_PROP.get());
  }

  public String getDescription() {
    return "Verifies that there are no duplicate rows with matching AddressBookUID in the pc_contact, pc_address, pc_contactaddress and pc_contacttag tables.";

  }

  private void verifyUpgradabilityOfTable(String tableName, IEntityPropertyInfo entityPropertyInfo) {
    IBeforeUpgradeReadOnlyTable table = getTable(tableName);
    if (table.exists()) {
      IBeforeUpgradeSelectBuilder tableQuery = table.query();
      IBeforeUpgradeReadOnlyColumn retiredColumn = table.getColumn("Retired");
      // A table without a Retired column is still checked, only over all its rows.
      if (retiredColumn.exists()) {
        tableQuery.compare("Retired", Relop.Equals, NOT_RETIRED);
      }
      IBeforeUpgradeReadOnlyColumn abuidColumn = table.getColumn("AddressBookUID");
      // Without an AddressBookUID column there is nothing to group, so the table gets no query at
      // all.
      if (abuidColumn.exists()) {
        tableQuery.compare("AddressBookUID", Relop.NotEquals, null);

        IBeforeUpgradeSelectBuilder groupBy = tableQuery.groupBy("AddressBookUID");
        // Only UIDs that occur at least twice survive the grouping. For example, UID "a" on three
        // active contacts yields one group and one per-UID warning.
        groupBy.having().compare(BeforeUpgradeDBFunctionMaker.Count("*"), Relop.GreaterThan, 1);

        tableQuery.withLogSQL(true);

        if (tableQuery.rowFound()) {
          // The column to read is named from the metadata of the passed entity property.
          List<Object[]> addressBookUIDRows = tableQuery.read(new Object[]{InternalMethods.asIEntityPropInfoInternal(entityPropertyInfo).getColumnName()});

          // The first warning gives the number of duplicated UIDs, not the number of rows. The
          // loop below then logs one line for each UID.
          PLLoggerCategory.SERVER_DATABASE_UPGRADE.warn(
              "Found " + addressBookUIDRows.size() + " sets of duplicate rows in " + tableName +
                  " with same AddressBookUIDs. " +
                  "Please retire or delete duplicate rows such that AddressBookUID is unique for non-retired rows. " +
                  "Duplicate rows follow in an additional message."
          );
          for (Object[] returnedRow : addressBookUIDRows) {
            String abuid = returnedRow[0].toString();

            PLLoggerCategory.SERVER_DATABASE_UPGRADE.warn("Found multiple rows with same AddressBookUIDs: (" + abuid + "). Please retire or remove the duplicate rows.");
          }
        }
      }
    }
  }
}
