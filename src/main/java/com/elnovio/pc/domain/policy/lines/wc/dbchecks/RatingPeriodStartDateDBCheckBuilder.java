package com.elnovio.pc.domain.policy.lines.wc.dbchecks;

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

import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.lang.reflect.TypeSystem;

import java.util.ArrayList;
import java.util.List;

/**
 * Consistency checking for the {@code RatingPeriodStartDate} entity.
 * {@link #buildConsistencyChecks(com.elnovio.pl.system.database.checker.ConsistencyCheckList)} creates SQL
 * statements using a {@code CheckerSQLBuilder}.
 */
public class RatingPeriodStartDateDBCheckBuilder extends DBCheckBuilderBase {

  /**
   * Builds the consistency checks against the standard tables and adds them to {@code checks}.
   */
  @Override
  public void buildConsistencyChecks(final ConsistencyCheckList checks) {

    // The StandardCheckerSQLBuilder generates SQL against the standard tables.
    CheckerSQLBuilder builder = StandardCheckerSQLBuilder.INSTANCE;

    // Both entry points get their checks from getChecks, so the standard and staging checks stay
    // the same; only the SQL builder differs.
    List<SQLCheck> sqlList = getChecks(builder);
    buildConsistencyChecks(checks, sqlList);
  }
  
  /**
   * Builds the same checks as {@link #buildConsistencyChecks(ConsistencyCheckList)} against the
   * staging tables and adds them to {@code checks}.
   *
   * @param stagingTable the staging table
   * @param checks list that receives the generated integrity checks
   * @param containerContext the loader integrity check context
   */
  @Override
  public void buildLoaderIntegrityChecks(final DBStagingTable stagingTable, final List<LoaderSQLIntegrityCheck> checks,
                                         final LoaderIntegrityCheckContainerContext containerContext)
  {
    // The StagingCheckerSQLBuilder generates SQL against the staging tables.
    CheckerSQLBuilder builder = StagingCheckerSQLBuilder.INSTANCE;

    List<SQLCheck> sqlList = getChecks(builder);
    buildIntegrityChecks(checks, sqlList);
  }

  /**
   * Single list of checks for this entity. A check added here runs both as a consistency check and
   * as a loader integrity check.
   */
  private List<SQLCheck> getChecks(CheckerSQLBuilder builder) {
    List<SQLCheck> sqlList = new ArrayList<>();

    sqlList.add(buildUniqueRatingPeriodStartDateCheck(builder));

    return sqlList;
  }

  /**
   * Builds the duplicate start date query. For example, a branch might have two rows with the same
   * jurisdiction, start date and type, where one row's effective date equals its expiration date.
   * Only the other row is counted, so nothing is reported. The IS NULL test keeps rows with a null
   * effective date, because <> against null is never true in SQL and would drop them.
   */
  private SQLCheck buildUniqueRatingPeriodStartDateCheck(CheckerSQLBuilder builder)
  {
    StringBuffer sb = new StringBuffer(256);
    // The entity and property names are looked up as strings, so renaming RatingPeriodStartDate or
    // any of these properties is not caught at compile time.
    IEntityType rpsd = (IEntityType) TypeSystem.getByFullName("entity.RatingPeriodStartDate");
    String tableName = builder.getTableName(rpsd);
    String branchColName = builder.getColumnName((IEntityPropertyInfo) rpsd.getTypeInfo().getProperty("BranchValue"));
    String jurisdictionColName = builder.getColumnName((IEntityPropertyInfo) rpsd.getTypeInfo().getProperty("WCJurisdiction"));
    String startDateColName = builder.getColumnName((IEntityPropertyInfo) rpsd.getTypeInfo().getProperty("StartDate"));
    String typeColName = builder.getColumnName((IEntityPropertyInfo) rpsd.getTypeInfo().getProperty("Type"));
    String effectiveDateColName = builder.getColumnName((IEntityPropertyInfo) rpsd.getTypeInfo().getProperty("EffectiveDate"));
    String expirationDateColName = builder.getColumnName((IEntityPropertyInfo) rpsd.getTypeInfo().getProperty("ExpirationDate"));

    // Finds branches with more than one start date row for the same jurisdiction, start date and type,
    // ignoring rows whose effective date equals their expiration date.
    sb.append("SELECT ")
        .append(branchColName)
        .append(", ")
        .append(jurisdictionColName) 
        .append(", ")
        .append(startDateColName) 
        .append(", ")
        .append(typeColName) 
        .append(", ")
        .append("COUNT(*) AS DUPE_COUNT")
        .append(" FROM ")
        .append(tableName)
        .append(" WHERE ")
        .append(effectiveDateColName) 
        .append(" <> ") 
        .append(expirationDateColName)
        .append(" OR ")
        .append(effectiveDateColName)
        .append(" IS NULL ")
        .append(" GROUP BY ")
        .append(branchColName) 
        .append(", ")
        .append(jurisdictionColName) 
        .append(", ")
        .append(startDateColName) 
        .append(", ")
        .append(typeColName) 
        .append(" HAVING COUNT(*) > 1");

    // The message is localized once, when the check is built, not each time the check runs.
    return new SQLCheck(
        sb.toString(),
        new DisplayKey("Java.DBCheck.BranchHasDuplicateRatingPeriodStartDates").localize(),
        false,
        null,
        null,
        rpsd,
        null);
  }
}
