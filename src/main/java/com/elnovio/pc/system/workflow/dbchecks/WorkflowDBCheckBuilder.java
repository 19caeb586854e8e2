/*
 * Contributes one database consistency check, which finds workflows whose activity points to a
 * different job than the policy period the workflow belongs to. buildConsistencyChecks collects
 * the SQL checks and passes them to the base class, and no loader integrity checks are added.
 * Table and column names come from TableMetadata instead of literals, and table names go through
 * the standard SQL builder's transform.
 */
package com.elnovio.pc.system.workflow.dbchecks;

import com.elnovio.pl.system.database.checker.CheckerSQLBuilder;
import com.elnovio.pl.system.database.checker.ConsistencyCheckList;
import com.elnovio.pl.system.database.checker.DBCheckBuilderBase;
import com.elnovio.pl.system.database.checker.SQLCheck;
import com.elnovio.pl.system.database.checker.StandardCheckerSQLBuilder;
import com.elnovio.pl.system.database.datamodel.DBStagingTable;
import com.elnovio.pl.system.database.datamodel.LoaderIntegrityCheckContainerContext;
import com.elnovio.pl.system.database.datamodel.LoaderSQLIntegrityCheck;
import com.elnovio.pl.system.database.metadata.TableMetadata;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.Activity;
import entity.PolicyPeriod;
import entity.PolicyPeriodWorkflow;
import entity.Workflow;

import java.util.ArrayList;
import java.util.List;

public class WorkflowDBCheckBuilder extends DBCheckBuilderBase{

  public void buildConsistencyChecks(ConsistencyCheckList checks) {
    // The standard builder's shared instance decides how each physical table name is written into
    // the SQL.
    CheckerSQLBuilder builder = StandardCheckerSQLBuilder.INSTANCE;
    List<SQLCheck> sqlList = new ArrayList<SQLCheck>();

    sqlList.add(createWorkflowPolicyPeriodPointsToActivitysJob(builder));

    buildConsistencyChecks(checks, sqlList);
  }

  /**
   * Adds nothing to the list, so staging-table loads get no workflow-specific integrity checks.
   */
  public void buildLoaderIntegrityChecks (DBStagingTable stagingTable, List<LoaderSQLIntegrityCheck> checks,
      LoaderIntegrityCheckContainerContext lvcc){

  }

  /**
   *  Activity.Job <> Workflow.PolicyPeriod.Job
   */
  private SQLCheck createWorkflowPolicyPeriodPointsToActivitysJob(CheckerSQLBuilder builder) {
    StringBuffer sb = new StringBuffer(256);
    // Physical table names are resolved from entity metadata, so the SQL follows any mapping of
    // entities to tables.
    String actTable = TableMetadata.getTableName(Activity.TYPE.get());
    String wfTable = TableMetadata.getTableName(Workflow.TYPE.get());
    String prTable = TableMetadata.getTableName(PolicyPeriod.TYPE.get());

    String wfIdColumn = TableMetadata.getColumnMetadata(Workflow.ID_PROP.get()).getColumnName();
    // This column comes from PolicyPeriodWorkflow's PolicyPeriod property, and the query reads it
    // through the workflow table alias wf.
    String wfPolicyPeriodFKColumn = TableMetadata.getColumnMetadata(PolicyPeriodWorkflow.POLICYPERIOD_PROP.get()).getColumnName();
    String actWorkflowFKColumn = TableMetadata.getColumnMetadata(Activity.WORKFLOW_PROP.get()).getColumnName();
    String actJobFKColumn = TableMetadata.getColumnMetadata(Activity.JOB_PROP.get()).getColumnName();
    String prIdColumn = TableMetadata.getColumnMetadata(PolicyPeriod.ID_PROP.get()).getColumnName();
    String prJobFKColumn = TableMetadata.getColumnMetadata(PolicyPeriod.JOB_PROP.get()).getColumnName();

    // One row comes back per mismatched activity, so a workflow with several such activities
    // appears more than once.
    sb.append("SELECT wf.").append(wfIdColumn);

    sb.append(" FROM ");
    sb.append(builder.transformTableName(actTable)).append(" act, ");
    sb.append(builder.transformTableName(wfTable)).append(" wf, ");
    // The policy period table is aliased jb; its Job foreign key is compared with the activity's.
    sb.append(builder.transformTableName(prTable)).append(" jb");

    sb.append(" WHERE ");
    sb.append("act.").append(actWorkflowFKColumn).append(" = wf.").append(wfIdColumn).append(" AND ");
    sb.append("wf.").append(wfPolicyPeriodFKColumn).append(" = jb.").append(prIdColumn).append(" AND ");
    // Under SQL comparison rules a NULL on either side of <> is not true, so activities or policy
    // periods without a job are not reported.
    sb.append("act.").append(actJobFKColumn).append(" <> jb.").append(prJobFKColumn);

    // For example, if activity A1 has workflow W1 and job J2 while W1's policy period P1 has job
    // J1, then J2 <> J1 and W1's ID is returned; the message key is localized when the check is
    // built, and Workflow.TYPE matches the IDs the query selects.
    return new SQLCheck(sb.toString(), new DisplayKey("Java.DBCheck.WorkflowPolicyperiodPointsToWrongJob").localize(), false, null, null, Workflow.TYPE.get(), null);
  }

}
