/*
 * Removes the pcx_motorvehiclerecord table from the database before upgrade, and the
 * motorvehiclerecord entity set from archived documents. The outer class keeps the minor version
 * and a fixed description and hands both to the two triggers it creates on request. The database
 * trigger reports no version check. Each side acts only when its target is found.
 */
package com.elnovio.pc.system.database.upgrade.trigger;

import com.elnovio.pc.system.database.upgrade.PCArchivedDocumentUpgradeVersionTrigger;
import com.elnovio.pc.system.database.upgrade.PCDataModelChange;
import com.elnovio.pl.domain.archiving.upgrade.ArchivedDocumentUpgradeContext;

import gw.api.archiving.upgrade.ArchivedDocumentUpgradeVersionTrigger;
import gw.api.archiving.upgrade.IArchivedEntitySet;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.database.upgrade.before.IBeforeUpgradeTable;

/**
 * Drops the motor vehicle record table and its archived entity set, which may still exist in
 * existing environments.
 */
public class GraniteDropMotorVehicleRecordTableUpgradeTrigger extends PCDataModelChange {

  private final int _minorVersionWhenTriggerIsApplicable;
  /**
   * Set at declaration, so the constructor only has to store the version.
   */
  private final String _description = "Drop MotorVehicleRecord table because it has been removed";


  public GraniteDropMotorVehicleRecordTableUpgradeTrigger(int minorVersionWhenTriggerIsApplicable) {
    _minorVersionWhenTriggerIsApplicable = minorVersionWhenTriggerIsApplicable;
  }

  @Override
  public BeforeUpgradeVersionTrigger getDatabaseUpgradeVersionTrigger() {
    return new BeforeUpgradeVersionTrigger(_minorVersionWhenTriggerIsApplicable) {
        public String getDescription() {
          return _description;
        }

        public void execute() {
          IBeforeUpgradeTable motorVehicleTable = getTable("pcx_motorvehiclerecord");
          // The existence check lets the trigger run on databases where the table was never
          // created or is already gone.
          if (motorVehicleTable.exists()) {
              motorVehicleTable.drop();
          }
        }

        public boolean hasVersionCheck() {
          return false;
        }
      };
  }

  public ArchivedDocumentUpgradeVersionTrigger getArchivedDocumentUpgradeVersionTrigger() {
    return new PCArchivedDocumentUpgradeVersionTrigger(_minorVersionWhenTriggerIsApplicable) {
        public String getDescription() {
          return _description;
        }

        public void execute() {
          // The archive side asks the active upgrade context whether the entity existed in the
          // previous schema, and only then fetches and deletes the whole set.
          if (ArchivedDocumentUpgradeContext.getActiveContext().doesEntityExistInPreviousSchema("motorvehiclerecord")) {
            IArchivedEntitySet motorvehiclerecordSet = getArchivedEntitySet("motorvehiclerecord");
            motorvehiclerecordSet.delete();
          }
        }
      };
  }
}
