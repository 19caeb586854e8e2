/*
 * Removes the MinimumPremium column from the pc_policyperiod table and the matching MinimumPremium
 * property from archived PolicyPeriod entities, as one data model change. Each of the two getters
 * returns an anonymous trigger built with the same minor version and sharing one description. One
 * trigger acts on the live database before upgrade, and the other acts on archived documents. Both
 * check that the column or property is present before removing it, so running either again on
 * already upgraded data does nothing.
 */
package com.elnovio.pc.system.database.upgrade.trigger;

import com.elnovio.pc.system.database.upgrade.PCArchivedDocumentUpgradeVersionTrigger;
import com.elnovio.pc.system.database.upgrade.PCDataModelChange;

import gw.api.archiving.upgrade.ArchivedDocumentUpgradeVersionTrigger;
import gw.api.archiving.upgrade.IArchivedEntitySet;
import gw.api.database.upgrade.before.BeforeUpgradeVersionCheck;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.database.upgrade.before.IBeforeUpgradeColumn;
import gw.api.database.upgrade.before.IBeforeUpgradeTable;

public class FerriteDropMinimumPremiumColumnFromPolicyPeriodTableVersionTrigger extends PCDataModelChange {
  /**
   * The minor version is handed to both triggers, so the database and archive paths apply at the
   * same point.
   */
  private final int _minorVersionWhenTriggerIsApplicable;
  private final String _description;

  public FerriteDropMinimumPremiumColumnFromPolicyPeriodTableVersionTrigger(int minorVersionWhenTriggerIsApplicable) {
    _minorVersionWhenTriggerIsApplicable = minorVersionWhenTriggerIsApplicable;
    _description = "Drop MinimumPremium column from PolicyPeriod table";
  }

  public BeforeUpgradeVersionTrigger getDatabaseUpgradeVersionTrigger() {
    return new BeforeUpgradeVersionTrigger(_minorVersionWhenTriggerIsApplicable) {
      public void execute() {
        IBeforeUpgradeTable policyPeriodTable = getTable("pc_policyperiod");
        // Each existence check guards the next step, so the drop runs only when both the table and
        // the column are present.
        if (policyPeriodTable.exists()) {
          IBeforeUpgradeColumn ppColumn = policyPeriodTable.getColumn("MinimumPremium");
          if (ppColumn.exists()) {
            ppColumn.drop();
          }
        }
      }

      public boolean hasVersionCheck() {
        // No version check is offered, and createVersionCheck below matches that by returning
        // null.
        return false;
      }

      public String getDescription() {
        return _description;
      }

      public BeforeUpgradeVersionCheck createVersionCheck() {
        return null;
      }
    };
  }

  public ArchivedDocumentUpgradeVersionTrigger getArchivedDocumentUpgradeVersionTrigger() {
    return new PCArchivedDocumentUpgradeVersionTrigger(_minorVersionWhenTriggerIsApplicable) {
      public void execute() {
        IArchivedEntitySet ppEntitySet = getArchivedEntitySet("PolicyPeriod");
        if (ppEntitySet.hasProperty("MinimumPremium")) {
          ppEntitySet.removeProperty("MinimumPremium");
        }
      }

      public String getDescription() {
        return _description;
      }
    };
  }
}
