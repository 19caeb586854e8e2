/*
 * Builds one SQL check that finds pairs of non-retired licensed-state rows for the same
 * underwriting company, product code and state whose effective/expiration ranges overlap. The same
 * query is built twice. buildLoaderIntegrityChecks uses the staging builder, and
 * buildConsistencyChecks uses the standard builder. Only the source of the table and column names
 * differs between the two.
 */
package com.elnovio.pc.domain.policy.dbchecks;

import com.elnovio.pc.system.database.PCDatabaseDependencies;
import com.elnovio.pl.system.database.checker.CheckerSQLBuilder;
import com.elnovio.pl.system.database.checker.ConsistencyCheckList;
import com.elnovio.pl.system.database.checker.DBCheckBuilderBase;
import com.elnovio.pl.system.database.checker.SQLCheck;
import com.elnovio.pl.system.database.checker.StagingCheckerSQLBuilder;
import com.elnovio.pl.system.database.checker.StandardCheckerSQLBuilder;
import com.elnovio.pl.system.database.datamodel.DBStagingTable;
import com.elnovio.pl.system.database.datamodel.LoaderIntegrityCheckContainerContext;
import com.elnovio.pl.system.database.datamodel.LoaderSQLIntegrityCheck;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.LicensedState;

import java.util.ArrayList;
import java.util.List;

/**
 * builds check for duplicate Licensed States
 */
public class LicensedStateDBCheckBuilder extends DBCheckBuilderBase {
  public void buildLoaderIntegrityChecks(DBStagingTable stagingTable, List<LoaderSQLIntegrityCheck> list, LoaderIntegrityCheckContainerContext lvcc) {

    // The staging builder makes the table and column names resolve for loader data rather than for
    // the live table.
    CheckerSQLBuilder builder = StagingCheckerSQLBuilder.INSTANCE;
    List<SQLCheck> sqlList = getChecks(builder);
    buildIntegrityChecks(list, sqlList);
  }

  public void buildConsistencyChecks(ConsistencyCheckList checks) {
    CheckerSQLBuilder builder = StandardCheckerSQLBuilder.INSTANCE;
    List<SQLCheck> sqlList = getChecks(builder);
    buildConsistencyChecks(checks, sqlList);
  }

  /**
   * A fresh list holding the single overlap check is built on each call, for whichever builder is
   * passed.
   */
  private List<SQLCheck> getChecks(CheckerSQLBuilder builder) {
    List<SQLCheck> sqlList = new ArrayList<SQLCheck>();
    sqlList.add(createStateLicenseNoOverlapCheck(builder));
    return sqlList;
  }

  private SQLCheck createStateLicenseNoOverlapCheck(CheckerSQLBuilder builder) {

    StringBuffer sb = new StringBuffer(256);
    // Table aliases for the two sides of the self-join.
    final String LS1 = "LS1";
    final String LS2 = "LS2";

    String tblCN = builder.getTableName(LicensedState.TYPE.get());
    String retiredCN = builder.getColumnName(LicensedState.RETIRED_DYNPROP.get(LicensedState.TYPE.get()));
    String idCN = builder.getIDFieldName();
    String compCN = builder.getColumnName(LicensedState.UWCOMPANY_PROP.get());
    String prodCN = builder.getColumnName(LicensedState.PRODUCTCODE_PROP.get());
    String stateCN = builder.getColumnName(LicensedState.STATE_PROP.get());
    String expCN = builder.getColumnName((LicensedState.EXPIRATIONDATE_PROP.get()));
    String effCN = builder.getColumnName((LicensedState.EFFECTIVEDATE_PROP.get()));

    // SELECT LS1.id FROM <table> LS1, <table> LS2 WHERE
    sb.append("SELECT ").append(LS1).append('.').append(idCN).append(" FROM ").
        append(builder.transformTableName(tblCN)).append(' ').append(LS1).append(',').
        append(builder.transformTableName(tblCN)).append(' ').append(LS2).append(" WHERE ").
        // LS1.retired == 0 AND LS2.retired == 0 AND
        append(LS1).append('.').append(retiredCN).append("= ").append(PCDatabaseDependencies.getIntegerZeroString()).
        append(" AND ").
        append(LS2).append('.').append(retiredCN).append("= ").append(PCDatabaseDependencies.getIntegerZeroString()).
        append(" AND ").
        // LS1.id < LS2.id
        append(LS1).append('.').append(idCN).append('<').append(LS2).append('.').append(idCN).append(" AND ").
        // LS1.company = LS2.company AND LS1.productcode = LS2.productcode AND LS1.state = LS2.state
        append(LS1).append('.').append(compCN).append('=').append(LS2).append('.').append(compCN).append(" AND ").
        append(LS1).append('.').append(prodCN).append('=').append(LS2).append('.').append(prodCN).append(" AND ").
        append(LS1).append('.').append(stateCN).append('=').append(LS2).append('.').append(stateCN).append(" AND ").

        // Overlapping period of effectivedate and expirationdate
        // (LS1.EFFECTIVEDATE < LS2.EXPIRATIONDATE AND LS1.EXPIRATIONDATE > LS2.EFFECTIVEDATE)
        append(LS1).append('.').append(effCN).append('<').append(LS2).append('.').append(expCN).append(" AND ").
        append(LS1).append('.').append(expCN).append('>').append(LS2).append('.').append(effCN);

    // The check is tied to the LicensedState type, and its localized message is looked up under
    // the LicensedStateHasOverlapping key.
    return new SQLCheck(sb.toString(), new DisplayKey("Java.DBCheck.LicensedStateHasOverlapping").localize(), false, null, null, LicensedState.TYPE.get(), null);
  }

}
