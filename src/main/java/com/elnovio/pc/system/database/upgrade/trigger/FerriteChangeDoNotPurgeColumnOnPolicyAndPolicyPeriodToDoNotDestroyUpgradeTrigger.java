/*
 * Renames DoNotPurge to DoNotDestroy on the pc_policy and pc_policyperiod tables, and renames the
 * same property on archived PolicyPeriod entities. Two separate triggers are supplied, one for the
 * database and one for archived documents. Both are built from the minor version and description
 * captured in the constructor. Each rename is guarded by existence checks, so a missing table, or
 * a column or property already renamed, leads to no change.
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
   Renames the DoNotPurge column on the Policy and PolicyPeriod tables to DoNotDestroy, and the
   DoNotPurge property of archived PolicyPeriod entities to DoNotDestroy.
   */
public class FerriteChangeDoNotPurgeColumnOnPolicyAndPolicyPeriodToDoNotDestroyUpgradeTrigger extends PCDataModelChange {

  private final int _minorVersionWhenTriggerIsApplicable;
  private final String _description;

  public FerriteChangeDoNotPurgeColumnOnPolicyAndPolicyPeriodToDoNotDestroyUpgradeTrigger(int minorVersionWhenTriggerIsApplicable) {
    _minorVersionWhenTriggerIsApplicable = minorVersionWhenTriggerIsApplicable;
    _description = "For existing Policy and PolicyPeriod rename DoNotPurge column to DoNotDestroy.";
  }

  @Override
  public BeforeUpgradeVersionTrigger getDatabaseUpgradeVersionTrigger() {
    // A new anonymous trigger is created on each call, and it reads the outer fields for its
    // version and description.
    return new BeforeUpgradeVersionTrigger(_minorVersionWhenTriggerIsApplicable) {

      public void execute() {
        IBeforeUpgradeTable policyTable = getTable("pc_policy");
        // Both the table and the old column are checked first. A rerun finds no DoNotPurge column
        // and leaves the table as it is.
        if (policyTable.exists()) {
          IBeforeUpgradeColumn pColumn = policyTable.getColumn("DoNotPurge");
          if(pColumn.exists()) {
            pColumn.rename("DoNotDestroy");
          }
        }

        IBeforeUpgradeTable policyPeriodTable = getTable("pc_policyperiod");
        // Handled independently of pc_policy, so one table can be renamed even when the other is
        // missing.
        if (policyPeriodTable.exists()) {
          IBeforeUpgradeColumn ppColumn =  policyPeriodTable.getColumn("DoNotPurge");
          if(ppColumn.exists()) {
            ppColumn.rename("DoNotDestroy");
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

  @Override
  public ArchivedDocumentUpgradeVersionTrigger getArchivedDocumentUpgradeVersionTrigger() {

    // Only the archived PolicyPeriod set is renamed; no archived Policy property is changed here.
    return new PCArchivedDocumentUpgradeVersionTrigger(_minorVersionWhenTriggerIsApplicable) {

      public String getDescription() {
        return _description;
      }

      public void execute() {
        IArchivedEntitySet policyPeriodSet = getArchivedEntitySet("PolicyPeriod");
        // Checked first so that a document without the old property, or one already renamed, is
        // left unchanged.
        if (policyPeriodSet.hasProperty("DoNotPurge")) {
          policyPeriodSet.renameProperty("DoNotPurge", "DoNotDestroy");
        }

      }
    };
  }
}
