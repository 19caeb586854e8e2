/*
 * Removes the PrimaryDriver column from the VehicleDriver table before upgrade, and the
 * PrimaryDriver property from archived VehicleDriver entities. Both triggers are created on
 * request with the stored minor version. Each removes its target only when the table, column or
 * property is present, so repeated runs change nothing further.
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
 * Drop PrimaryDriver column from VehicleDriver table
 */
public class GraniteDropPrimaryDriverColumnFromVehicleDriverTableVersionTrigger extends PCDataModelChange {

  private final int _minorVersionWhenTriggerIsApplicable;
  private final String _description;

  /**
   * Only stores the minor version and fixes the description; no database or archive work happens
   * until a trigger's execute runs.
   */
  public GraniteDropPrimaryDriverColumnFromVehicleDriverTableVersionTrigger (int minorVersionWhenTriggerIsApplicable) {
    _minorVersionWhenTriggerIsApplicable = minorVersionWhenTriggerIsApplicable;
    _description = "Drop PrimaryDriver column from VehicleDriver table";
  }

  @Override
  public BeforeUpgradeVersionTrigger getDatabaseUpgradeVersionTrigger() {
    return new BeforeUpgradeVersionTrigger(_minorVersionWhenTriggerIsApplicable) {
        public void execute() {
          IBeforeUpgradeTable vehicleDriverTable = getTable("VehicleDriver");
          // Table and column are both checked, so the drop is skipped on databases where either
          // one is already gone.
          if (vehicleDriverTable.exists()) {
            IBeforeUpgradeColumn ppColumn = vehicleDriverTable.getColumn("PrimaryDriver");
            if ( ppColumn.exists() ) {
              ppColumn.drop();
            }
          }
        }

        public boolean hasVersionCheck() {
          return false;
        }

        public String getDescription() {
          return null;
        }
      };
  }

  public ArchivedDocumentUpgradeVersionTrigger getArchivedDocumentUpgradeVersionTrigger() {
    return new PCArchivedDocumentUpgradeVersionTrigger(_minorVersionWhenTriggerIsApplicable) {
        public void execute() {
          IArchivedEntitySet ppEntitySet = getArchivedEntitySet("VehicleDriver");
          // The hasProperty guard lets archives without the property pass through unchanged.
          if (ppEntitySet.hasProperty("PrimaryDriver")) {
            ppEntitySet.removeProperty("PrimaryDriver");
          }
        }

        public String getDescription() {
          return _description;
        }
      };
  }
}
