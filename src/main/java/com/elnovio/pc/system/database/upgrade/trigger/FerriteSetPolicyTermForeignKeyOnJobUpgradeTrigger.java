/*
 * Introduces the Job.PolicyTerm reference and fills it from the policy periods belonging to each
 * job, both in the live database and in archived documents. The database trigger creates the job
 * column and stages distinct JobID/PolicyTermID pairs from policyperiod in a temporary table. It
 * then indexes that table, updates job from it with a correlated subquery, and drops it. The
 * archive trigger adds the property to the Job set and copies each period's PolicyTerm onto its
 * job. Both triggers share the minor version and description fields.
 */
package com.elnovio.pc.system.database.upgrade.trigger;

import com.elnovio.pc.system.database.upgrade.PCArchivedDocumentUpgradeVersionTrigger;
import com.elnovio.pc.system.database.upgrade.PCDataModelChange;
import com.elnovio.pl.domain.archiving.upgrade.ArchivedDocumentUpgradeContext;
import com.elnovio.pl.metadata.datatype.PLDataTypes;
import com.elnovio.pl.system.server.InitTab;

import gw.api.archiving.upgrade.ArchivedDocumentUpgradeVersionTrigger;
import gw.api.archiving.upgrade.ArchivedPropertyType;
import gw.api.archiving.upgrade.IArchivedEntity;
import gw.api.archiving.upgrade.IArchivedEntitySet;
import gw.api.database.Relop;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.database.upgrade.before.IBeforeUpgradeColumn;
import gw.api.database.upgrade.before.IBeforeUpgradeInsertSelectBuilder;
import gw.api.database.upgrade.before.IBeforeUpgradeQueryableTable;
import gw.api.database.upgrade.before.IBeforeUpgradeTable;
import gw.api.database.upgrade.before.IBeforeUpgradeUpdateBuilder;
import gw.datatype.IDataType;
import gw.util.Pair;

public class FerriteSetPolicyTermForeignKeyOnJobUpgradeTrigger extends PCDataModelChange {
  private final int _minorVersionWhenTriggerIsApplicable;
  private final String _description;

  public FerriteSetPolicyTermForeignKeyOnJobUpgradeTrigger(int minorVersionWhenTriggerIsApplicable) {
    _minorVersionWhenTriggerIsApplicable = minorVersionWhenTriggerIsApplicable;
    _description = "Foreign key to PolicyTerm needs to be populated on Job";
  }

  public BeforeUpgradeVersionTrigger getDatabaseUpgradeVersionTrigger() {
    return new BeforeUpgradeVersionTrigger(_minorVersionWhenTriggerIsApplicable) {
      public void execute() {
        IBeforeUpgradeTable jobTable = getTable("job");
        IBeforeUpgradeTable policyPeriodTable = getTable("policyperiod");
        IBeforeUpgradeColumn newColumn = jobTable.getColumn("PolicyTerm");
        // All of the work sits inside this check, so the backfill happens only in the run that
        // creates the column; a rerun finds the column and does nothing.
        if (!newColumn.exists()) {
          newColumn.create();

          // Build a temp table to join distinct PolicyTerm(s) to JobID
          Pair<String, IDataType> jobID = Pair.make("JobID", PLDataTypes.key());
          Pair<String, IDataType> policyTermID = Pair.make("PolicyTermID", PLDataTypes.key());
          IBeforeUpgradeTable tempTable = getTable("TmpJobPolicyTerm").createAsNewTempTable(new Pair[] {jobID, policyTermID});
          // The distinct option collapses periods that share a job and a term: three periods of
          // job 7 in term 9 give a single row (7, 9).
          IBeforeUpgradeInsertSelectBuilder tmpSelect = tempTable.insertSelect(policyPeriodTable).withDistinct(true).withLogSQL(InitTab.isRunningTests());
          tmpSelect.mapColumn("PolicyTermID", policyPeriodTable.getColumn("PolicyTermID"));
          tmpSelect.mapColumn("JobID", policyPeriodTable.getColumn("JobID"));
          tmpSelect.execute();

          // Build an index for the temp table
          tempTable.createIndex(true, new String[] {"JobID", "PolicyTermID"});

          // Update the Job table with the correct PolicyTermID
          IBeforeUpgradeQueryableTable tempTableQuery = tempTable.query();
          IBeforeUpgradeUpdateBuilder updateSQL = jobTable.update();
          // Correlates the temp table with the job row being updated, so each job reads the
          // PolicyTermID staged for its own ID.
          tempTableQuery.compare("JobID", Relop.Equals, updateSQL.getColumnRef("ID"));
          updateSQL.set(newColumn, tempTableQuery, "PolicyTermID").withLogSQL(InitTab.isRunningTests()).execute();

          // The temp table is dropped only after the update has read from it.
          tempTable.drop();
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
        // Returns early if the previous schema already had Job.PolicyTerm. The next check also
        // returns for a Job set that is empty or already carries the property.
        if(ArchivedDocumentUpgradeContext.getActiveContext().doesPropertyExistInPreviousSchema("Job", "PolicyTerm")){
          return ;
        }
        IArchivedEntitySet jobSet = getArchivedEntitySet("Job");
        if (jobSet.isEmpty() || jobSet.hasProperty("PolicyTerm")) {
          return;
        }

        // The property is added before the loop, so the updates below have a property to write to.
        jobSet.addProperty("PolicyTerm", ArchivedPropertyType.REFERENCE, false);

        IArchivedEntitySet policyPeriodSet = getArchivedEntitySet("PolicyPeriod");
        // Periods without a job are skipped. A job reached from several periods ends up holding
        // the PolicyTerm of the last one iterated.
        for (IArchivedEntity period : policyPeriodSet) {
          IArchivedEntity job = (IArchivedEntity) period.getPropertyValue("Job");
          if (job != null) {
            job.updatePropertyValue("PolicyTerm", (IArchivedEntity) period.getPropertyValue("PolicyTerm"));
          }
        }
      }

      public String getDescription() {
        return _description;
      }
    };
  }
}
