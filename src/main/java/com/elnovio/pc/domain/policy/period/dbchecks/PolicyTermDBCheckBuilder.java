/*
 * Builds SQL consistency checks over policy terms, each returning term IDs whose archive state
 * disagrees with their periods, or whose promoted periods lack exactly one most recent model.
 * buildConsistencyChecks passes the five checks, built with the standard builder, to the base
 * class, and loader integrity adds none. Two checks use the fluent query builder, two append SQL
 * with builder-rendered typekey values, and one is built from resolved table and column names.
 */
package com.elnovio.pc.domain.policy.period.dbchecks;

import com.elnovio.pc.domain.policy.dbchecks.SimpleQueryBuilder;
import com.elnovio.pl.system.database.checker.CheckerSQLBuilder;
import com.elnovio.pl.system.database.checker.ConsistencyCheckList;
import com.elnovio.pl.system.database.checker.DBCheckBuilderBase;
import com.elnovio.pl.system.database.checker.SQLCheck;
import com.elnovio.pl.system.database.checker.StandardCheckerSQLBuilder;
import com.elnovio.pl.system.database.datamodel.DBStagingTable;
import com.elnovio.pl.system.database.datamodel.LoaderIntegrityCheckContainerContext;
import com.elnovio.pl.system.database.datamodel.LoaderSQLIntegrityCheck;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.PolicyPeriod;
import entity.PolicyTerm;

import gw.api.system.DatabaseDependenciesGateway;
import gw.datatype.GWJdbcType;

import java.util.ArrayList;
import java.util.List;

import typekey.PolicyTermArchiveState;

public class PolicyTermDBCheckBuilder extends DBCheckBuilderBase {

  @Override
  public void buildConsistencyChecks(ConsistencyCheckList ccList) {
    // The shared standard builder resolves every name and typekey value used by the checks below.
    buildConsistencyChecks(ccList, buildChecks(StandardCheckerSQLBuilder.INSTANCE));
  }

  @Override
  public void buildLoaderIntegrityChecks(DBStagingTable stagingTable,
                                         List<LoaderSQLIntegrityCheck> list,
                                         LoaderIntegrityCheckContainerContext lvcc) {
    // No loader integrity checks
  }

  /**
   * Each create method yields exactly one check, so the list always holds five.
   */
  private List<SQLCheck> buildChecks(CheckerSQLBuilder builder) {
    List<SQLCheck> checkList = new ArrayList<>();

    checkList.add(createStateNotArchivedCheck(builder));
    checkList.add(createPolicyTermArchiveStateIsFullyArchivedCheck(builder));
    checkList.add(createPolicyTermArchiveStateIsPartiallyArchivedCheckForAllNotArchivedPolicyPeriods(builder));
    checkList.add(createPolicyTermArchiveStateIsPartiallyArchivedCheckForAllArchivedPolicyPeriods(builder));
    checkList.add(createPolicyTermContainsPeriodsWithModelNumberSetButNoMostRecentModelCheck(builder));

    return checkList;
  }

  /**
   * Joins each term to its periods and reports a term marked NotArchived when any of its periods
   * has a non-null archive state.
   */
  private SQLCheck createStateNotArchivedCheck(CheckerSQLBuilder builder) {
    String sqlQuery = new SimpleQueryBuilder(builder)
      .selectID(PolicyTerm.TYPE.get())
      .from(PolicyTerm.TYPE.get(), PolicyPeriod.TYPE.get())
      .where()
      .equals(PolicyTerm.ID_PROP.get(), PolicyPeriod.POLICYTERM_PROP.get())
      .and()
      .equals(PolicyTerm.POLICYTERMARCHIVESTATE_PROP.get(),PolicyTermArchiveState.TC_NOTARCHIVED)
      .and()
      .isNotNull(PolicyPeriod.ARCHIVESTATE_DYNPROP.get(PolicyPeriod.TYPE.get()))
      .toString();

      return new SQLCheck(sqlQuery, new DisplayKey("Java.DBCheck.PolicyTermStateNotArchivedInvalid").localize(), false,
      null, null, PolicyTerm.TYPE.get(), null);
  }

  /**
   * Reports a term marked FullyArchived when any joined period still has a null archive state.
   */
  private SQLCheck createPolicyTermArchiveStateIsFullyArchivedCheck(CheckerSQLBuilder builder) {
    String sqlQuery = new SimpleQueryBuilder(builder)
      .selectID(PolicyTerm.TYPE.get())
      .from(PolicyTerm.TYPE.get(), PolicyPeriod.TYPE.get())
      .where()
      .equals(PolicyTerm.ID_PROP.get(), PolicyPeriod.POLICYTERM_PROP.get())
      .and()
      .equals(PolicyTerm.POLICYTERMARCHIVESTATE_PROP.get(),PolicyTermArchiveState.TC_FULLYARCHIVED)
      .and()
      .isNull(PolicyPeriod.ARCHIVESTATE_DYNPROP.get(PolicyPeriod.TYPE.get()))
      .toString();

      return new SQLCheck(sqlQuery.toString(),
          new DisplayKey("Java.DBCheck.PolicyTermStateFullyArchivedInvalid").localize(),
          false,
          null, null, PolicyTerm.TYPE.get(), null);
  }
            
  /**
   * Reports a PartiallyArchived term when no period under it has a null archive state, meaning
   * every period is archived; a term with no periods also passes the NOT IN and is reported.
   */
  private SQLCheck createPolicyTermArchiveStateIsPartiallyArchivedCheckForAllArchivedPolicyPeriods(CheckerSQLBuilder builder) {
    StringBuilder sqlQuery = new StringBuilder();

    sqlQuery.append("SELECT pc_policyterm.id ")
      .append(" FROM pc_policyterm ")
      .append(" WHERE pc_policyterm.policytermarchivestate = ")
      .append(builder.getTypeKeyValue(PolicyTermArchiveState.TC_PARTIALLYARCHIVED))
      .append(" ")
      .append(" AND pc_policyterm.id NOT IN ( ")
      .append(" SELECT pc_policyperiod.policytermid ")
      .append(" FROM pc_policyperiod ")
      .append(" WHERE ")
      .append(" pc_policyperiod.archivestate IS NULL ")
      .append(" )");
    
    return new SQLCheck(sqlQuery.toString(),
        new DisplayKey("Java.DBCheck.PolicyTermStatePartiallyArchivedShouldBeFullyArchived").localize(),
        false,
        null, null, PolicyTerm.TYPE.get(), null);      
  }
  
  /**
   * Reports a PartiallyArchived term when none of its periods has an archive state set, meaning
   * nothing under it is archived; a term with no periods is reported here too.
   */
  private SQLCheck createPolicyTermArchiveStateIsPartiallyArchivedCheckForAllNotArchivedPolicyPeriods(CheckerSQLBuilder builder) {
    StringBuilder sqlQuery = new StringBuilder();

    sqlQuery.append("SELECT pc_policyterm.id ")
      .append(" FROM pc_policyterm ")
      .append(" WHERE pc_policyterm.policytermarchivestate = ")
      .append(builder.getTypeKeyValue(PolicyTermArchiveState.TC_PARTIALLYARCHIVED))
      .append(" ")
      .append(" AND pc_policyterm.id NOT IN ( ")
      .append(" SELECT pc_policyperiod.policytermid ")
      .append(" FROM pc_policyperiod ")
      .append(" WHERE pc_policyperiod.archivestate IS NOT NULL")
      .append(" )");
    
    return new SQLCheck(sqlQuery.toString(),
        new DisplayKey("Java.DBCheck.PolicyTermStatePartiallyArchivedShouldBeNotArchived").localize(),
        false,
        null, null, PolicyTerm.TYPE.get(), null);      
  }

  /**
   * Counts, per term, the periods with a model number whose most recent flag is true, and reports
   * the term when that count is not 1. Two flagged models give a sum of 2 and no flagged model
   * gives 0, so both are reported. Periods with a null model number never enter the subquery, so a
   * term holding only such periods is never reported.
   */
  private SQLCheck createPolicyTermContainsPeriodsWithModelNumberSetButNoMostRecentModelCheck(CheckerSQLBuilder builder) {
    String policyTermTableName = builder.getTableName(PolicyTerm.TYPE.get());
    String policyTermIDColumnName = builder.getColumnName(PolicyTerm.ID_PROP.get());

    String policyPeriodTableName = builder.getTableName(PolicyPeriod.TYPE.get());

    String policyPeriodPolicyTermColumnName = builder.getColumnName(PolicyPeriod.POLICYTERM_PROP.get());
    String policyPeriodModelNumberColumnName = builder.getColumnName(PolicyPeriod.MODELNUMBER_DYNPROP.get(PolicyPeriod.TYPE.get()));
    String policyPeriodMostRecentModelColumnName = builder.getColumnName(PolicyPeriod.MOST_RECENT_MODEL_DYNPROP.get(PolicyPeriod.TYPE.get()));

    StringBuilder sqlQuery = new StringBuilder();
    sqlQuery.append("SELECT " + policyTermIDColumnName + " ")
      .append("FROM " + policyTermTableName + " ")
      .append("WHERE " + policyTermIDColumnName + " IN ( ")
      .append("  SELECT " + policyPeriodPolicyTermColumnName +" ")
      .append("  FROM " + policyPeriodTableName + " ")
      .append("  WHERE " + policyPeriodModelNumberColumnName + " IS NOT NULL ")
      .append("  GROUP BY " + policyPeriodPolicyTermColumnName + " ")
      .append("  HAVING SUM ( ")
      .append("    CASE WHEN " + policyPeriodMostRecentModelColumnName + " = " +
           DatabaseDependenciesGateway.getDatabase().getDBSupport().getSQLStringValue(Boolean.valueOf(true), GWJdbcType.BIT) +
           " THEN 1 ELSE 0 END ")
      .append("  ) != 1 ")
      .append(")");

    return new SQLCheck(sqlQuery.toString(),
        new DisplayKey("Java.DBCheck.PolicyTermContainsOnlyOnePromotedMostRecentModelPeriod").localize(), 
        false,
        null, null, PolicyTerm.TYPE.get(), null);
  }
}
