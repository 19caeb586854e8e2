/*
 * Defines three database consistency checks on policies, each a query that selects the ID of every
 * Policy row breaking a rule about its PolicyTerm rows, and for one rule its PolicyPeriod rows.
 * buildConsistencyChecks creates all three with the standard SQL builder, which supplies the table
 * and column names, and hands them to the base class. Boolean true is written with the database
 * support's own literal for a BIT column rather than a fixed value.
 */
package com.elnovio.pc.domain.policy.period.dbchecks;

import com.elnovio.pl.system.database.checker.CheckerSQLBuilder;
import com.elnovio.pl.system.database.checker.ConsistencyCheckList;
import com.elnovio.pl.system.database.checker.DBCheckBuilderBase;
import com.elnovio.pl.system.database.checker.SQLCheck;
import com.elnovio.pl.system.database.checker.StandardCheckerSQLBuilder;
import com.elnovio.pl.system.database.datamodel.DBStagingTable;
import com.elnovio.pl.system.database.datamodel.LoaderIntegrityCheckContainerContext;
import com.elnovio.pl.system.database.datamodel.LoaderSQLIntegrityCheck;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.Policy;
import entity.PolicyPeriod;
import entity.PolicyTerm;

import gw.api.system.DatabaseDependenciesGateway;
import gw.datatype.GWJdbcType;

import java.util.ArrayList;
import java.util.List;

import typekey.PolicyPeriodStatus;

/*
PolicyConsistencyCheck
 */
public class PolicyDBCheckBuilder extends DBCheckBuilderBase {

  public void buildConsistencyChecks(ConsistencyCheckList ccList) {
    buildConsistencyChecks(ccList, buildChecks(StandardCheckerSQLBuilder.INSTANCE));
  }

  /**
   * The three rules: an issued policy has exactly one most-recent term, an unissued policy has
   * exactly one term, and a policy with a bound term has a most-recent term.
   */
  private List<SQLCheck> buildChecks(CheckerSQLBuilder builder) {
    List<SQLCheck> checkList = new ArrayList<SQLCheck>();
    checkList.add(createIssuedPolicyHasOneAndOnlyOneTermWithMostRecentTermTrueCheck(builder));
    checkList.add(createNotIssuedPolicyHasOneAndOnlyOneTermCheck(builder));
    checkList.add(createPolicyWithBoundPolicyTermsHasATermWithMostRecentModelTrueCheck(builder));
    return checkList;
  }

  public void buildLoaderIntegrityChecks(DBStagingTable stagingTable,
                                         List<LoaderSQLIntegrityCheck> list,
                                         LoaderIntegrityCheckContainerContext lvcc) {
  }

  /**
   * Flags a policy that has at least one bound term but no term marked most recent. For example, a
   * policy with term A (bound, not most recent) and term B (not bound, not most recent) appears in
   * the first subquery and not in the second, so its ID is returned; marking either term most
   * recent clears it.
   */
  private SQLCheck createPolicyWithBoundPolicyTermsHasATermWithMostRecentModelTrueCheck(CheckerSQLBuilder builder) {
    String policyTableName = builder.getTableName(Policy.TYPE.get());
    String policyTermTableName = builder.getTableName(PolicyTerm.TYPE.get());
    String policyTermPolicyIDColumnName = builder.getColumnName(PolicyTerm.POLICY_PROP.get());
    String policyTermBoundColumnName = builder.getColumnName(PolicyTerm.BOUND_PROP.get());
    String policyTermMostRecentTermColumnName = builder.getColumnName(PolicyTerm.MOSTRECENTTERM_PROP.get());
    StringBuilder sqlQuery = new StringBuilder();
    // The IS NOT NULL filter is needed in the NOT IN subquery: a single null in its list would
    // make NOT IN unknown for every policy, and the check would return nothing.
    sqlQuery.append( "SELECT ID " )
            .append( "FROM " + policyTableName + " " )
            .append( "WHERE ID IN (" )
            .append( "  SELECT " + policyTermPolicyIDColumnName + " " )
            .append( "  FROM " + policyTermTableName + " " )
            .append( "  WHERE " + policyTermPolicyIDColumnName + " IS NOT NULL " )
            .append( "  AND " + policyTermBoundColumnName + " = " )
                .append(DatabaseDependenciesGateway.getDatabase().getDBSupport().getSQLStringValue(Boolean.valueOf(true), GWJdbcType.BIT))
            .append( ") " )
            .append( "AND ID NOT IN ( " )
            .append( "  SELECT " + policyTermPolicyIDColumnName + " " )
            .append( "  FROM " + policyTermTableName + " " )
            .append( "  WHERE " + policyTermPolicyIDColumnName + " IS NOT NULL " )
            .append( "  AND " + policyTermMostRecentTermColumnName + " = " )
                .append(DatabaseDependenciesGateway.getDatabase().getDBSupport().getSQLStringValue(Boolean.valueOf(true), GWJdbcType.BIT))
            .append( ")" );

    return new SQLCheck(sqlQuery.toString(), new DisplayKey("Java.DBCheck.PolicyHasAMostRecentTermIfTermsAreBound").localize(), false, null, null, entity.Policy.TYPE.get(), null);
  }

  /**
   * Flags an issued policy (non-null issue date) unless exactly one of its terms is marked most
   * recent. The subquery keeps only policies whose count of most-recent terms is 1. An issued
   * policy with two such terms fails HAVING, and one with none forms no group at all, so both are
   * returned.
   */
  private SQLCheck createIssuedPolicyHasOneAndOnlyOneTermWithMostRecentTermTrueCheck(CheckerSQLBuilder builder) {
    String policyTableName = builder.getTableName(Policy.TYPE.get());
    String policyTermTableName = builder.getTableName(PolicyTerm.TYPE.get());
    String policyTermPolicyIDColumnName = builder.getColumnName(PolicyTerm.POLICY_PROP.get());
    String policyTermMostRecentTermColumnName = builder.getColumnName(PolicyTerm.MOSTRECENTTERM_PROP.get());
    String policyIssueDateColumnName = builder.getColumnName(Policy.ISSUEDATE_PROP.get());
    StringBuilder sqlQuery = new StringBuilder();
    sqlQuery.append( "SELECT ID " )
            .append( "FROM " + policyTableName + " ")
            .append( "WHERE ID NOT IN (" )
            .append( "  SELECT " + policyTermPolicyIDColumnName + " " )
            .append( "  FROM " + policyTermTableName + " " )
            .append( "  WHERE " + policyTermPolicyIDColumnName + " IS NOT NULL " )
            .append( "  AND " + policyTermMostRecentTermColumnName + " = " )
                .append(DatabaseDependenciesGateway.getDatabase().getDBSupport().getSQLStringValue(Boolean.valueOf(true), GWJdbcType.BIT))
            .append( "  GROUP BY " + policyTermPolicyIDColumnName )
            .append( "  HAVING COUNT(*) = 1" )
            .append( ")" )
            .append("AND " + policyIssueDateColumnName + " IS NOT NULL");
    return new SQLCheck(sqlQuery.toString(), new DisplayKey("Java.DBCheck.PolicyHasOnlyOneMostRecentTermWhenIssued").localize(), false, null, null, Policy.TYPE.get(), null);
  }

  /**
   * Flags a policy with no issue date whose term count is not 1, unless one of its periods has
   * LegacyConversion status. The grouped subquery only sees policies that have terms, so a policy
   * with zero terms is never returned and only counts of two or more are caught. For example, an
   * unissued policy with terms T1 and T2 gives COUNT(*) = 2 and is reported.
   */
  private SQLCheck createNotIssuedPolicyHasOneAndOnlyOneTermCheck(CheckerSQLBuilder builder) {
    String policyTableName = builder.getTableName(Policy.TYPE.get());
    String policyIssueDateColumnName = builder.getColumnName(Policy.ISSUEDATE_PROP.get());
    String policyTermTableName = builder.getTableName(PolicyTerm.TYPE.get());
    String policyTermPolicyIDColumnName = builder.getColumnName(PolicyTerm.POLICY_PROP.get());
    String policyPeriodTableName = builder.getTableName(PolicyPeriod.TYPE.get());
    String policyPeriodPolicyIDColumnName = builder.getColumnName(PolicyPeriod.POLICY_PROP.get());
    String policyPeriodStatusColumnName = builder.getColumnName(PolicyPeriod.STATUS_PROP.get());
    // The builder turns the typekey into its database value, which is placed directly into the SQL
    // text. Any policy with a period of this status is exempt from the rule.
    String legacyConversionPolicyPeriodStatus = builder.getTypeKeyValue(PolicyPeriodStatus.TC_LEGACYCONVERSION);
    StringBuilder sqlQuery = new StringBuilder();
    sqlQuery.append( "SELECT ID " )
            .append( "FROM " + policyTableName + " " )
            .append( "WHERE ID IN ( " )
            .append( "  SELECT " + policyTermPolicyIDColumnName + " " )
            .append( "  FROM " + policyTermTableName + " " )
            .append( "  WHERE " + policyTermPolicyIDColumnName + " IS NOT NULL " )
            .append( "  GROUP BY " + policyTermPolicyIDColumnName )
            .append( "  HAVING COUNT(*) != 1 " )
            .append( ")" )
            .append( "AND " + policyIssueDateColumnName + " IS NULL " )
            .append( "AND ID NOT IN ( " )
            .append( "  SELECT " + policyPeriodPolicyIDColumnName + " " )
            .append( "  FROM " + policyPeriodTableName + " " )
            .append( "  WHERE " + policyPeriodStatusColumnName + " = " + legacyConversionPolicyPeriodStatus + " " )
            .append( ")" );
    return new SQLCheck(sqlQuery.toString(), new DisplayKey("Java.DBCheck.PolicyHasOnlyOneTermWhenNotIssued").localize(), false , null, null, Policy.TYPE.get(), null);
  }
}
