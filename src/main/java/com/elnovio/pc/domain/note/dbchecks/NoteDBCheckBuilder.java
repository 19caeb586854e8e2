/*
 * Builds SQL consistency checks for the note table and hands them to the database checker.
 * buildConsistencyChecks creates three checks through private factories. Each factory looks up
 * table and column names from entity metadata and assembles a SELECT with the genCol, genJoin and
 * genOracleFullScanHint helpers. Two checks return ids of notes whose policy disagrees with the
 * linked account or policy period, and they are errors. The third counts notes with an unexpected
 * mix of job, policy and policy period links, and it is a warning.
 */
package com.elnovio.pc.domain.note.dbchecks;

import com.elnovio.pl.system.database.DBType;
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

import entity.Note;
import entity.Policy;
import entity.PolicyPeriod;

import java.util.ArrayList;
import java.util.List;

public class NoteDBCheckBuilder extends DBCheckBuilderBase {

  /**
   * Collects the three checks in a fixed order, then passes them to the base class overload
   * together with the given list.
   */
  public void buildConsistencyChecks(ConsistencyCheckList list) {

    // One shared SQL builder supplies the table-name transform that every check applies; column
    // names are used exactly as metadata returns them.
    CheckerSQLBuilder builder = StandardCheckerSQLBuilder.INSTANCE;

    List<SQLCheck> checks = new ArrayList<SQLCheck>();

    checks.add(createNoteWithInconsistentPolicyAndAccount(builder));
    checks.add(createNoteWithInconsistentPolicyAndPolicyPeriod(builder));
    checks.add(createAccountNoteContainmentHierarchyCheck(builder));

    buildConsistencyChecks(list, checks);
  }

  /**
   * Adds nothing to the checks list, so this builder contributes no loader integrity checks for
   * staging tables.
   */
  public void buildLoaderIntegrityChecks(DBStagingTable table, List<LoaderSQLIntegrityCheck> checks, LoaderIntegrityCheckContainerContext lvcc) {
  }

  /**
   * If a note belongs to both a policy and an account, the account in the policy must be the same as the account chosen for
   * the note.
   */
  private SQLCheck createNoteWithInconsistentPolicyAndAccount(CheckerSQLBuilder builder) {

    StringBuilder sb = new StringBuilder(256);

    // The id column is resolved against the specific entity type, while the link columns come from
    // the entity's own properties.
    String noteTableName = builder.transformTableName(TableMetadata.getTableName(Note.TYPE.get()));
    String noteIdColumn = TableMetadata.getColumnMetadata(Note.ID_DYNPROP.get(Note.TYPE.get())).getColumnName();
    String notePolicyIdColumn = TableMetadata.getColumnMetadata(Note.POLICY_PROP.get()).getColumnName();
    String noteAccountIdColumn = TableMetadata.getColumnMetadata(Note.ACCOUNT_PROP.get()).getColumnName();
    String policyTableName = builder.transformTableName(TableMetadata.getTableName(Policy.TYPE.get()));
    String policyIdColumn = TableMetadata.getColumnMetadata(Policy.ID_DYNPROP.get(Policy.TYPE.get())).getColumnName();
    String policyAccountIdColumn = TableMetadata.getColumnMetadata(Policy.ACCOUNT_PROP.get()).getColumnName();

    sb.append("SELECT ");
    sb.append(genOracleFullScanHint(noteTableName));
    sb.append(genCol(noteTableName, noteIdColumn));
    sb.append(" FROM ");
    sb.append(noteTableName);
    // This is an inner join on the note's policy id, so a note with no policy produces no row and
    // is never reported.
    sb.append(genJoin(policyTableName, policyIdColumn, noteTableName, notePolicyIdColumn));
    sb.append(" WHERE ");
    // Under SQL comparison rules a null note account makes the inequality unknown, so only notes
    // whose account is set and differs from the policy's account are returned.
    sb.append(genCol(policyTableName, policyAccountIdColumn));
    sb.append(" <> ");
    sb.append(genCol(noteTableName, noteAccountIdColumn));

    return new SQLCheck(
        sb.toString(),     // sql
        new DisplayKey("Java.DBCheck.NoteWithInconsistentPolicyAndAccount").localize(), // consistency message
        false,  // isWarning
        null,             // dependencies
        null,             // tags
        Note.TYPE.get(),
        null);
  }

  /**
   * If a note belongs to both a policy and an policy period inside that policy then the policy in the policy period must be the same
   * as the policy chosen for the note.
   */
  private SQLCheck createNoteWithInconsistentPolicyAndPolicyPeriod(CheckerSQLBuilder builder) {

    StringBuilder sb = new StringBuilder(256);

    String noteTableName = builder.transformTableName(TableMetadata.getTableName(Note.TYPE.get()));
    String noteIdColumn = TableMetadata.getColumnMetadata(Note.ID_DYNPROP.get(Note.TYPE.get())).getColumnName();
    String notePolicyIdColumn = TableMetadata.getColumnMetadata(Note.POLICY_PROP.get()).getColumnName();
    String notePolicyPeriodIdColumn = TableMetadata.getColumnMetadata(Note.POLICYPERIOD_PROP.get()).getColumnName();
    String policyPeriodTableName = builder.transformTableName(TableMetadata.getTableName(PolicyPeriod.TYPE.get()));
    String policyPeriodIdColumn = TableMetadata.getColumnMetadata(PolicyPeriod.ID_DYNPROP.get(PolicyPeriod.TYPE.get())).getColumnName();
    String policyPeriodPolicyIdColumn = TableMetadata.getColumnMetadata(PolicyPeriod.POLICY_PROP.get()).getColumnName();

    sb.append("SELECT ");
    sb.append(genCol(noteTableName, noteIdColumn));
    sb.append(" FROM ");
    sb.append(noteTableName);
    // Joins the policy period through the note's own period link, so only notes that have a period
    // are checked. The query returns each note id whose policy column differs from that period's
    // policy.
    sb.append(genJoin(policyPeriodTableName, policyPeriodIdColumn, noteTableName, notePolicyPeriodIdColumn));
    sb.append(" WHERE ");
    sb.append(genCol(noteTableName, notePolicyIdColumn));
    sb.append(" <> ");
    sb.append(genCol(policyPeriodTableName, policyPeriodPolicyIdColumn));

    return new SQLCheck(
        sb.toString(),     // sql
        new DisplayKey("Java.DBCheck.NoteWInconsistentPolicyAndPeriod").localize(), // consistency message
        false,  // isWarning
        null,             // dependencies
        null,             // tags
        Note.TYPE.get(),
        null);
  }

  /**
   * Check if a note is pointing to an account correctly
   */
  private SQLCheck createAccountNoteContainmentHierarchyCheck(CheckerSQLBuilder builder) {

    String noteTableNameT = builder.transformTableName(TableMetadata.getTableName(Note.TYPE.get()));
    String notePolicyIdColumn = TableMetadata.getColumnMetadata(Note.POLICY_PROP.get()).getColumnName();
    String noteJobIdColumn = TableMetadata.getColumnMetadata(Note.JOB_PROP.get()).getColumnName();
    String notePolicyPeriodIdColumn = TableMetadata.getColumnMetadata(Note.POLICYPERIOD_PROP.get()).getColumnName();

    StringBuilder sb = new StringBuilder();
    sb.append("SELECT ");
    sb.append(genOracleFullScanHint(noteTableNameT));
    // Unlike the other two checks, this query returns a single count rather than note ids.
    sb.append("COUNT(*) ");
    sb.append("FROM ").append(noteTableNameT).append(" ");
    // A note passes when it has both a job and a policy, or when it has neither a policy period
    // nor a job. A note with only a policy period fails both tests and is counted. A note with
    // only an account passes the second test. A note with a job but no policy is counted.
    sb.append("WHERE NOT ( ");
    sb.append("( ").append(noteJobIdColumn).append(" IS NOT NULL AND ").append(notePolicyIdColumn).append(" IS NOT NULL ) ");
    sb.append("OR ");
    sb.append("( ").append(notePolicyPeriodIdColumn).append(" IS NULL AND ").append(noteJobIdColumn).append(" IS NULL ) ");
    sb.append(")");

    // Unlike the other checks, this one is reported with isWarning set to true.
    return new SQLCheck(
        sb.toString(),     // sql
        new DisplayKey("Java.DBCheck.NoteContainmentHierarchy").localize(),   // consistency message
        true,  // isWarning
        null,             // dependencies
        null,             // tags
        Note.TYPE.get(),
        null);
  }

  /**
   * Produces text such as " JOIN P ON P.id = N.policy" with a leading space, so it can follow the
   * FROM table name directly.
   */
  private String genJoin(String tableToJoin, String columnOnTableToJoin, String tableBeingJoined, String columnOnTableBeingJoined) {
    StringBuilder sb = new StringBuilder();
    sb.append(" JOIN ");
    sb.append(tableToJoin);
    sb.append(" ON ");
    sb.append(genCol(tableToJoin, columnOnTableToJoin));
    sb.append(" = ");
    sb.append(genCol(tableBeingJoined, columnOnTableBeingJoined));
    return sb.toString();
  }

  /**
   * Qualifies the column with its table name, because joined tables can share column names such as
   * the id.
   */
  private String genCol(String tableName, String column) {
    return tableName + "." + column;
  }

  /**
   * On Oracle this returns a full-scan optimizer hint for the named table, with a trailing space
   * so the following column or COUNT text stays separate. On other databases it returns an empty
   * string, leaving the SQL unchanged.
   */
  private String genOracleFullScanHint(String tableNameT) {
    if (DBType.getCurrentType().isOracle()) {
      return "/*+ FULL(" + tableNameT + ") */ ";
    }
    return "";
  }

}
