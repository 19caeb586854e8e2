/*
 * Builds one consistency check whose SQL groups bound, non-retired risk version lists by the term
 * of their policy period and by risk number, and reports each group that holds more than one.
 * Column names come from the inherited lookups, except the risk number, which is read straight
 * from table metadata. The query is returned in a one-element SQLCheck list.
 */
package com.elnovio.pc.domain.reinsurance.dbchecks;

import com.elnovio.pc.system.database.PCDatabaseDependencies;
import com.elnovio.pl.system.database.Database;
import com.elnovio.pl.system.database.DatabaseDependencies;
import com.elnovio.pl.system.database.checker.CheckerSQLBuilder;
import com.elnovio.pl.system.database.checker.SQLCheck;
import com.elnovio.pl.system.database.metadata.TableMetadata;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.typelist.TypeKeyIDResolver;

import entity.PolicyPeriod;
import entity.ProgramTreaty;
import entity.RIRiskVersionList;

import java.util.ArrayList;
import java.util.List;

import typekey.RIEffDatedStatus;

public class PolicyTermBoundRIRiskVersionListDBCheckBuilder extends PCDBCheckBuilder {

  @Override
  protected List<SQLCheck> buildChecks(CheckerSQLBuilder checkerSQLBuilder) {
    /*
    Write a consistency check ensuring that there is at most one bound riskVersionList for any risk in a policyTerm.
     */

    Database db = DatabaseDependencies.getDatabase();
    TypeKeyIDResolver tc = db.getTypeKeyIDResolver();
    // Status here uses the RI effective-dated status typelist, resolved to its numeric ID for use
    // as a literal.
    int boundTypeID = tc.getTypeKeyID(RIEffDatedStatus.TC_BOUND);

    StringBuffer sb = new StringBuffer(256);

    String policyPeriodTableName = getTableName(PolicyPeriod.TYPE.get());
    String policyPeriodTermColumn = getColumnName(PolicyPeriod.POLICYTERM_PROP.get());
    String policyPeriodIDColumn = getColumnName(PolicyPeriod.ID_PROP.get());

    // Table from which we're finding duplicate bound riskversionlists.  riskversionlist is a special one, its RetiredColumn is needed
    String riRiskVersionListTableName = getTableName(RIRiskVersionList.TYPE.get());
    String riRiskVersionListStatusColumn = getColumnName(RIRiskVersionList.STATUS_PROP.get());
    // Retired is a dynamic property, so its column is resolved for this entity type.
    String riRiskVersionListRetiredColumn = getColumnName(RIRiskVersionList.RETIRED_DYNPROP.get(RIRiskVersionList.TYPE.get()));
    String riRiskVersionListPolicyPeriodColumn = getColumnName(RIRiskVersionList.POLICYPERIOD_PROP.get());
    String riRiskVersionListRiskNumberColumn = TableMetadata.getColumnMetadata(RIRiskVersionList.RISKNUMBER_PROP.get()).getColumnName();

/*

      select PolicyPeriod.PolicyTerm, riRiskVersionList.RiskNumber
      from  policyPeriod, riRiskVersionList
      where policyPeriod.Id = riRiskVersionList.PolicyPeriod
        and riRiskVersionList.Status = typeid(bound)
        and riRiskVersionList.Retired=0
      group by policyPeriod.PolicyTerm, riRiskVersionList.RiskNumber
      having count(riRiskVersionList.PolicyPeriod) > 1

 */
    sb.append("SELECT NULL as foundrow");
    sb.append(" FROM ").append(policyPeriodTableName);
    sb.append(", ").append(riRiskVersionListTableName);
    sb.append(" WHERE ").append(genCol(policyPeriodTableName, policyPeriodIDColumn)).append(" = ").append(genCol(riRiskVersionListTableName, riRiskVersionListPolicyPeriodColumn));
    sb.append(" AND ").append(genCol(riRiskVersionListTableName, riRiskVersionListStatusColumn)).append(" = ").append(boundTypeID);
    // Only rows whose retired column is zero are counted, so retired version lists never produce a
    // duplicate.
    sb.append(" AND ").append(genCol(riRiskVersionListTableName, riRiskVersionListRetiredColumn)).append(" = ").append(PCDatabaseDependencies.getIntegerZeroString());
    // Grouping by term rather than by period lets version lists from different periods of the same
    // term fall into one group.
    sb.append(" GROUP BY ").append(genCol(policyPeriodTableName, policyPeriodTermColumn));
    sb.append(", ").append(genCol(riRiskVersionListTableName,riRiskVersionListRiskNumberColumn));
    // Counting the join column counts the bound version lists in each group. Example: periods A
    // and B of one term each carry a bound version list for risk number 7, so the group has count
    // 2 and returns one row. Two bound lists on the same period for one risk number also count 2.
    sb.append(" HAVING count(").append(genCol(riRiskVersionListTableName, riRiskVersionListPolicyPeriodColumn)).append(") > 1");


    // Return results as an invalid SQLCheck.
    List<SQLCheck> sqlList = new ArrayList<SQLCheck>();
    sqlList.add( new SQLCheck( sb.toString(),
        new DisplayKey( "Java.DBCheck.PolicyTermWithMoreThanOneBoundRiriskVl" ).localize(),
        false,
        null,
        null,
        ProgramTreaty.TYPE.get(),
        null ) );
    return sqlList;
  }
}
