/*
 * Recomputes the AccountLocation denormalized reference on LocationRisk rows from the policy
 * location that each risk points to, for both the live database and archived documents. The
 * database trigger runs a single correlated UPDATE on pc_reinsurable. That UPDATE pulls
 * AccountLocation from the pc_policylocation row with the same fixed ID and branch that also
 * passes an effective-date restriction. The archive trigger walks every archived LocationRisk and
 * looks up its PolicyLocation by comparing the fixed value with the risk's Location value. Both
 * triggers share the minor version and description held in the fields.
 */
package com.elnovio.pc.system.database.upgrade.trigger;

import com.elnovio.pc.system.database.upgrade.EffDateSQLClauses;
import com.elnovio.pc.system.database.upgrade.PCArchivedDocumentUpgradeVersionTrigger;
import com.elnovio.pc.system.database.upgrade.PCDataModelChange;
import com.elnovio.pl.system.server.InitTab;

import gw.api.archiving.upgrade.ArchivedDocumentUpgradeVersionTrigger;
import gw.api.archiving.upgrade.IArchivedEntity;
import gw.api.archiving.upgrade.IArchivedEntitySet;
import gw.api.database.Relop;
import gw.api.database.upgrade.before.BeforeUpgradeVersionCheck;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.database.upgrade.before.IBeforeUpgradeColumn;
import gw.api.database.upgrade.before.IBeforeUpgradeSelectBuilder;
import gw.api.database.upgrade.before.IBeforeUpgradeTable;
import gw.api.database.upgrade.before.IBeforeUpgradeUpdateBuilder;
import gw.util.Predicate;

import java.util.List;

/**
 * Resync the account location denorm foreign key for LocationRisk based on the linked policy location
 */
public class FerriteResyncLocationRiskDenormFKUpgradeTrigger extends PCDataModelChange {
  private final int _minorVersionWhenTriggerIsApplicable;
  private final String _description;

  public FerriteResyncLocationRiskDenormFKUpgradeTrigger(int minorVersionWhenTriggerIsApplicable) {
    _minorVersionWhenTriggerIsApplicable = minorVersionWhenTriggerIsApplicable;
    _description = "Resync account location denorm foreign key for LocationRisk";
  }

  public BeforeUpgradeVersionTrigger getDatabaseUpgradeVersionTrigger() {
    return new BeforeUpgradeVersionTrigger(_minorVersionWhenTriggerIsApplicable) {
      public void execute() {
        IBeforeUpgradeTable locationRiskTable = getTable("pc_reinsurable");
        // The update runs only when pc_reinsurable exists and already carries the AccountLocation
        // column; otherwise nothing is written.
        if (locationRiskTable.exists()) {
          IBeforeUpgradeColumn denormColumn = locationRiskTable.getColumn("AccountLocation");
          if (denormColumn.exists()) {
            IBeforeUpgradeUpdateBuilder updateLocationRiskSql = locationRiskTable.update();
            IBeforeUpgradeTable policyLocationTable = getTable("pc_policylocation");
            final IBeforeUpgradeSelectBuilder policyLocationQuery = policyLocationTable.query();

            // The subquery is correlated with the row being updated: FixedID must equal that row's
            // Location and BranchID must equal its BranchID, so each risk reads a location from
            // its own branch.
            policyLocationQuery.compare("FixedID", Relop.Equals, updateLocationRiskSql.getColumnRef("Location"));
            policyLocationQuery.compare("BranchID", Relop.Equals, updateLocationRiskSql.getColumnRef("BranchID"));
            // Adds the effective-date restriction from EffDateSQLClauses between the policy
            // location query and the row being updated. Among the versions that share one fixed
            // ID, only those passing that date restriction can be selected.
            EffDateSQLClauses.addContainedEffectiveDateRestriction(policyLocationQuery, policyLocationQuery, updateLocationRiskSql);

            updateLocationRiskSql.set(denormColumn, policyLocationQuery, "AccountLocation");
            // SQL is logged only when InitTab reports a test run.
            updateLocationRiskSql.withLogSQL(InitTab.isRunningTests());
            updateLocationRiskSql.execute();
          }
        }
      }

      public boolean hasVersionCheck() {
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
        IArchivedEntitySet locationRiskSet = getArchivedEntitySet("LocationRisk");
        List<IArchivedEntity> locationRisks = locationRiskSet.search(
            new Predicate<IArchivedEntity>() {
              public boolean evaluate(IArchivedEntity o) {
                // Every LocationRisk is selected, as the database path updates all rows.
                return true;
              }
            });

        for (IArchivedEntity locationRisk : locationRisks) {
          locationRisk.updatePropertyValue("AccountLocation", getAccountLocation(locationRisk));
        }
      }

      public String getDescription() {
        return _description;
      }

      // Scans the whole PolicyLocation set for each LocationRisk. It returns the AccountLocation
      // of the first entry whose Fixed value equals the risk's Location, and execute stores that
      // value back on the risk.
      private IArchivedEntity getAccountLocation(IArchivedEntity locationRisk) {
        IArchivedEntitySet policyLocationSet = getArchivedEntitySet("PolicyLocation");

        List<IArchivedEntity> policyLocation = policyLocationSet.search(
            new Predicate<IArchivedEntity>() {
              public boolean evaluate(IArchivedEntity o) {
                return o.getPropertyValue("Fixed").equals(locationRisk.getPropertyValue("Location"));
              }
            });

        return (IArchivedEntity) policyLocation.get(0).getPropertyValue("AccountLocation");
      }
    };
  }
}
