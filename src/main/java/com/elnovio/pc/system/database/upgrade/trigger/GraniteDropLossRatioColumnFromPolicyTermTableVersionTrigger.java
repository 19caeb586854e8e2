/*
 * Removes the LossRatio column from PolicyTerm in the database before upgrade, and the matching
 * property from archived PolicyTerm entities. Both triggers are built on request from the same
 * minor version and description. Each acts only when the thing it removes is present, so rerunning
 * either one changes nothing further.
 */
package com.elnovio.pc.system.database.upgrade.trigger;

import com.elnovio.pc.system.database.upgrade.PCArchivedDocumentUpgradeVersionTrigger;
import com.elnovio.pc.system.database.upgrade.PCDataModelChange;

import gw.api.archiving.upgrade.ArchivedDocumentUpgradeVersionTrigger;
import gw.api.archiving.upgrade.IArchivedEntitySet;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.database.upgrade.before.IBeforeUpgradeColumn;
import gw.api.database.upgrade.before.IBeforeUpgradeTable;

/**
 * Drop Loss Ratio column from PolicyTerm table
 */
public class GraniteDropLossRatioColumnFromPolicyTermTableVersionTrigger extends PCDataModelChange {
  /**
   * Shared by the column drop, the archive property removal and the description text, so all three
   * name the same field.
   */
  private static final String LOSS_RATIO_COLUMN = "LossRatio";

  private final int _minorVersionWhenTriggerIsApplicable;
  private final String _description;

  public GraniteDropLossRatioColumnFromPolicyTermTableVersionTrigger(int minorVersionWhenTriggerIsApplicable) {
    _minorVersionWhenTriggerIsApplicable = minorVersionWhenTriggerIsApplicable;
    _description = "Drop " + LOSS_RATIO_COLUMN + " column from PolicyTerm table";
  }

  @Override
  public BeforeUpgradeVersionTrigger getDatabaseUpgradeVersionTrigger() {
    return new BeforeUpgradeVersionTrigger(_minorVersionWhenTriggerIsApplicable) {
        public void execute() {
          IBeforeUpgradeTable policyTermTable = getTable("PolicyTerm");
          // Checking the table before the column leaves a database without PolicyTerm alone rather
          // than asking for a column of a missing table.
          if (policyTermTable.exists()) {
            IBeforeUpgradeColumn ppColumn = policyTermTable.getColumn(LOSS_RATIO_COLUMN);
            if ( ppColumn.exists() ) {
              ppColumn.drop();
            }
          }
        }

        public boolean hasVersionCheck() {
          return false;
        }

        public String getDescription() {
          return _description;
        }
      };
  }

  public ArchivedDocumentUpgradeVersionTrigger getArchivedDocumentUpgradeVersionTrigger() {
    return new PCArchivedDocumentUpgradeVersionTrigger(_minorVersionWhenTriggerIsApplicable) {
        public void execute() {
          IArchivedEntitySet ppEntitySet = getArchivedEntitySet("PolicyTerm");
          // The hasProperty guard lets the trigger run on archives that already lack the property.
          if (ppEntitySet.hasProperty(LOSS_RATIO_COLUMN)) {
            ppEntitySet.removeProperty(LOSS_RATIO_COLUMN);
          }
        }

        public String getDescription() {
          return _description;
        }
      };
  }
}
