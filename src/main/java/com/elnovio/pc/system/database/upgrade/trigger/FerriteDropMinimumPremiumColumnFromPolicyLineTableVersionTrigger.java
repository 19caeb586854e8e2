/*
 * Drops the MinimumPremium column from pc_policyline in the database. For archived documents, it
 * removes the MinimumPremium property from PolicyLine entities and deletes the whole
 * MinimumPremium entity set. Two independent triggers are built anew on each getter call from the
 * minor version and description held by the instance. Every step is guarded by an existence check,
 * so running it against data already changed does nothing.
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

/**
 * This trigger drops MinimumPremium column from PolicyLine table if it exists.
 * Also, deletes the archive data for the MinimumPremium entity. 
 */
public class FerriteDropMinimumPremiumColumnFromPolicyLineTableVersionTrigger extends PCDataModelChange {

  private final int _minorVersionWhenTriggerIsApplicable;
  private final String _description;

  public FerriteDropMinimumPremiumColumnFromPolicyLineTableVersionTrigger(int minorVersionWhenTriggerIsApplicable) {
    _minorVersionWhenTriggerIsApplicable = minorVersionWhenTriggerIsApplicable;
    _description = "Drop MinimumPremium column from PolicyLine table";
  }

  @Override
  public BeforeUpgradeVersionTrigger getDatabaseUpgradeVersionTrigger() {
    return new BeforeUpgradeVersionTrigger(_minorVersionWhenTriggerIsApplicable) {

      @Override
      public void execute() {
        IBeforeUpgradeTable policyLineTable = getTable("pc_policyline");
        if (policyLineTable.exists()) {
          IBeforeUpgradeColumn plColumn = policyLineTable.getColumn("MinimumPremium");
          // The drop happens only when both the table and the column are present, so a repeat run
          // has no effect.
          if (plColumn.exists()) {
            plColumn.drop();
          }
        }
      }

      @Override
      public boolean hasVersionCheck() {
        return false;
      }

      @Override
      public String getDescription() {
        return _description;
      }

      // Supplies no version-check object, consistent with hasVersionCheck returning false.
      @Override
      public BeforeUpgradeVersionCheck createVersionCheck() {
        return null;
      }
    };

  }

  @Override
  public ArchivedDocumentUpgradeVersionTrigger getArchivedDocumentUpgradeVersionTrigger() {
    return new PCArchivedDocumentUpgradeVersionTrigger(_minorVersionWhenTriggerIsApplicable) {

      @Override
      public void execute() {
        IArchivedEntitySet plEntitySet = getArchivedEntitySet("PolicyLine");
        // The property is removed from the PolicyLine set first. The separate MinimumPremium set
        // is then deleted, but only if the document contains it.
        if (plEntitySet.hasProperty("MinimumPremium")) {
          plEntitySet.removeProperty("MinimumPremium");
        }
        IArchivedEntitySet minimumPremium = getArchivedEntitySet("MinimumPremium");
        if(minimumPremium.exists()) {
          minimumPremium.delete();
        }
      }

      @Override
      public String getDescription() {
        return _description;
      }
    };
  }

}
