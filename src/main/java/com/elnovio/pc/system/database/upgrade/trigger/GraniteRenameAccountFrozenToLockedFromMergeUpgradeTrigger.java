package com.elnovio.pc.system.database.upgrade.trigger;

import com.elnovio.pc.system.database.upgrade.PCArchivedDocumentUpgradeVersionTrigger;
import com.elnovio.pc.system.database.upgrade.PCDataModelChange;
import com.elnovio.pl.domain.archiving.upgrade.ArchivedDocumentUpgradeContext;
import com.elnovio.pl.system.database.metadata.TableMetadata;

import entity.Account;

import gw.api.archiving.upgrade.ArchivedDocumentUpgradeVersionTrigger;
import gw.api.archiving.upgrade.IArchivedEntitySet;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.database.upgrade.before.IBeforeUpgradeColumn;
import gw.api.database.upgrade.before.IBeforeUpgradeTable;

/**
 * Renames Account.Frozen to LockedFromMerge in the database and in archived documents. Both paths
 * skip when the old name is absent, so a rerun changes nothing.
 */
public class GraniteRenameAccountFrozenToLockedFromMergeUpgradeTrigger extends PCDataModelChange {
  private final int _minorVersionWhenTriggerIsApplicable;
  private final String _description;

  /**
   * Creates a instance of the trigger.
   * @param minorVersionWhenTriggerIsApplicable The minor version of the upgrade when this trigger should be applied.
   */
  public GraniteRenameAccountFrozenToLockedFromMergeUpgradeTrigger(int minorVersionWhenTriggerIsApplicable) {
    _minorVersionWhenTriggerIsApplicable = minorVersionWhenTriggerIsApplicable;
    _description = "Renames the Frozen column on Account to LockedFromMerge";
  }

  /**
   * Returns the BeforeUpgradeVersionTrigger if one should be executed.
   */
  public BeforeUpgradeVersionTrigger getDatabaseUpgradeVersionTrigger() {
    return new BeforeUpgradeVersionTrigger(_minorVersionWhenTriggerIsApplicable) {
      /**
       * Executes the upgrade.  Do not call this method from any other location.
       */
      public void execute() {
        // Get a handle to the Account table
        final IBeforeUpgradeTable accountTable = getTable(TableMetadata.getTableName(Account.TYPE.get()));

        // Check to make sure that the table exists
        if (accountTable.exists()) {
          // Find the column for the old name: Frozen
          IBeforeUpgradeColumn frozenColumn = accountTable.getColumn("Frozen");

          // If the old Frozen column exists...
          if (frozenColumn.exists()) {
            // Rename the column to the new name - LockedFromMerge, leaving the old data in place
            frozenColumn.rename("LockedFromMerge");
          }
        }
      }

      // Returns true if the upgrade should be executed based on whether or not the current minor version is equal to the minor
      // version that this trigger is versioned to execute for.
      public boolean hasVersionCheck() {
        // No version gate; the table and column existence checks above stop a second run from
        // doing anything.
        return false;
      }

      // Returns the description of this trigger.
      public String getDescription() {
        return _description;
      }
    };
  }

  /**
   * Returns the ArchivedDocumentUpgradeVersionTrigger if one should be executed.
   */
  public ArchivedDocumentUpgradeVersionTrigger getArchivedDocumentUpgradeVersionTrigger() {
    return new PCArchivedDocumentUpgradeVersionTrigger(_minorVersionWhenTriggerIsApplicable) {

      // Executes the upgrade. Do not call this method from any other location.
      public void execute() {
        // Only documents whose previous schema had Account.Frozen are touched. The set check then
        // skips documents with no accounts or with the property already renamed.
        if (ArchivedDocumentUpgradeContext.getActiveContext().doesPropertyExistInPreviousSchema(
            "Account", "Frozen")) {
          IArchivedEntitySet accountSet = getArchivedEntitySet("Account");
          if (!accountSet.isEmpty() && accountSet.hasProperty("Frozen")) {
            // Rename property
            accountSet.renameProperty("Frozen", "LockedFromMerge");
          }
        }
      }

      // Returns the description of this trigger.
      public String getDescription() {
        return _description;
      }
    };
  }
}
