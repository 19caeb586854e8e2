/*
 * Builds one consistency check whose SQL finds policy periods whose term has the
 * generate-reinsurables flag set to false yet which still have at least one reinsurable row keyed
 * by that period's ID. Column names come from the inherited lookups, and the query is wrapped in
 * an SQLCheck returned as a one-element list.
 */
package com.elnovio.pc.domain.reinsurance.dbchecks;

import com.elnovio.pl.system.database.checker.CheckerSQLBuilder;
import com.elnovio.pl.system.database.checker.SQLCheck;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.PolicyPeriod;
import entity.PolicyTerm;
import entity.ProgramTreaty;
import entity.Reinsurable;

import gw.api.system.DatabaseDependenciesGateway;
import gw.datatype.GWJdbcType;

import java.util.ArrayList;
import java.util.List;

public class GenerateReinsurablesDBCheckBuilder extends PCDBCheckBuilder {

  @Override
  protected List<SQLCheck> buildChecks(CheckerSQLBuilder checkerSQLBuilder) {
    StringBuffer sb = new StringBuffer(256);
    String policyTermTableName = getTableName(PolicyTerm.TYPE.get());
    String policyTermIDColumn = getColumnName(PolicyTerm.ID_PROP.get());
    String policyTermGenReinsurablesColumn = getColumnName(PolicyTerm.GENERATEREINSURABLES_PROP.get());

    String policyPeriodTableName = getTableName(PolicyPeriod.TYPE.get());
    String policyPeriodTermColumn = getColumnName(PolicyPeriod.POLICYTERM_PROP.get());
    String policyPeriodIDColumn = getColumnName(PolicyPeriod.ID_PROP.get());

    String reinsurableTableName = getTableName(Reinsurable.TYPE.get());
    // The reinsurable's branch ID column is a dynamic property, so its column is looked up for the
    // Reinsurable type specifically. It holds the owning period's ID.
    String reinsurableBranchIDColumn = getColumnName(Reinsurable.BRANCHID_DYNPROP.get(Reinsurable.TYPE.get()));

    // Finds periods whose term has GenerateReinsurables = false but which still have reinsurables.
    sb.append("SELECT NULL as foundrow");
    sb.append(" FROM ").append(policyTermTableName).append(", ").append(policyPeriodTableName);
    sb.append(" WHERE ").append(genCol(policyTermTableName, policyTermIDColumn)).append(" = ").append(genCol(policyPeriodTableName, policyPeriodTermColumn));
    // The false value is rendered by the database support layer as a BIT literal, so it matches
    // how that database stores booleans.
    sb.append(" AND ").append(genCol(policyTermTableName, policyTermGenReinsurablesColumn)).append(" = ")
      .append(DatabaseDependenciesGateway.getDatabase().getDBSupport().getSQLStringValue(Boolean.valueOf(false), GWJdbcType.BIT));
    // A correlated EXISTS makes each offending period appear once, however many reinsurables point
    // at it.
    sb.append(" AND EXISTS (");
    sb.append("SELECT NULL FROM ").append(reinsurableTableName);
    sb.append(" WHERE ").append(genCol(reinsurableTableName, reinsurableBranchIDColumn)).append(" = ").append(genCol(policyPeriodTableName, policyPeriodIDColumn)).append(")");

    // Return results as an invalid SQLCheck.
    List<SQLCheck> sqlList = new ArrayList<SQLCheck>();
    sqlList.add( new SQLCheck( sb.toString(),
        new DisplayKey( "Java.DBCheck.ReinsurablesExistWhenGenerateFlagIsFalse" ).localize(),
        false,
        null,
        null,
        ProgramTreaty.TYPE.get(),
        null)
    );

    return sqlList;
  }
}
