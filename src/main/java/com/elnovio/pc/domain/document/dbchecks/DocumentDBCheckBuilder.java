/*
 * Builds four SQL consistency checks on the Document table and hands them to the base class for
 * registration. Each private factory resolves physical table and column names from entity metadata
 * and assembles a SELECT of offending document IDs, using genJoin and genCol for qualified joins.
 * It pairs each query with a localized message and Document as the checked type. Loader integrity
 * checks for staging tables are deliberately left empty.
 */
package com.elnovio.pc.domain.document.dbchecks;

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

import entity.Document;
import entity.Job;
import entity.Policy;
import entity.PolicyPeriod;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds SQL consistency checks on the Document table. Each query selects the IDs of documents
 * whose policy, account, job or policy period links disagree, and any returned row is reported
 * under that check's localized message.
 */
public class DocumentDBCheckBuilder extends DBCheckBuilderBase {

  /**
   * Localized once when the class loads. It uses the same display key as the message built inside
   * createDocumentWithInconsistentPolicyAndJob.
   */
  public static final String DOCUMENT_W_INCONSISTENT_POLICY_AND_JOB = new DisplayKey("Java.DBCheck.DocumentWInconsistentPolicyAndJob").localize();

  /**
   * A single shared StandardCheckerSQLBuilder instance transforms every table name, so all four
   * queries name tables the same way.
   */
  public void buildConsistencyChecks(ConsistencyCheckList checks) {
    CheckerSQLBuilder builder = StandardCheckerSQLBuilder.INSTANCE;
    final List<SQLCheck> sqlList = new ArrayList<SQLCheck>();

    // Order of this list is the order in which the checks are passed to the inherited
    // buildConsistencyChecks.
    sqlList.add(createNoteWithPolicyPeriodButNoPolicyCheck(builder));
    sqlList.add(createDocumentWithInconsistentPolicyAndAccount(builder));
    sqlList.add(createDocumentWithInconsistentPolicyAndJob(builder));
    sqlList.add(createDocumentWithInconsistentPolicyAndPolicyPeriod(builder));

    // Delegates to the base overload, which takes the assembled SQL checks and adds them to the
    // supplied list.
    buildConsistencyChecks(checks, sqlList);
  }

  /**
   * Adds no loader integrity checks, so staging-table loads get no extra document checks from this
   * builder.
   */
  @Override
  public void buildLoaderIntegrityChecks(DBStagingTable table, List<LoaderSQLIntegrityCheck> checks, LoaderIntegrityCheckContainerContext lvcc) {
  }

  /**
   * Needs no join: it scans only the document table for rows that carry a policy period but no
   * policy.
   */
  private SQLCheck createNoteWithPolicyPeriodButNoPolicyCheck(CheckerSQLBuilder builder) {
    StringBuffer sb = new StringBuffer(256);

    String docTableName = builder.transformTableName(TableMetadata.getTableName(Document.TYPE.get()));
    String idColumn = TableMetadata.getColumnMetadata(Document.ID_DYNPROP.get(Document.TYPE.get())).getColumnName();
    String policyIdColumn = TableMetadata.getColumnMetadata(Document.POLICY_PROP.get()).getColumnName();
    String policyPeriodIdColumn = TableMetadata.getColumnMetadata(Document.POLICYPERIOD_PROP.get()).getColumnName();

    sb.append("SELECT ");
    sb.append(idColumn);
    sb.append(" FROM ");
    sb.append(docTableName);
    sb.append(" WHERE ");
    // Produces a WHERE clause of the form policy IS NULL AND policyPeriod IS NOT NULL. A document
    // with neither link set passes the check.
    sb.append(policyIdColumn).append(" IS NULL AND ");
    sb.append(policyPeriodIdColumn).append(" IS NOT NULL");

    // The check is tagged with Document as its entity type, like the other three checks, so
    // reported IDs are document IDs.
    return new SQLCheck(sb.toString(),
            new DisplayKey("Java.DBCheck.DocumentWPolicyPeriodButNoPolicy").localize(), false, null, null, Document.TYPE.get(), null);
  }

  /**
   * Inner-joins each document to its own policy and reports it when the policy's account differs
   * from the document's account. For example, a document with account 10 whose policy belongs to
   * account 12 is returned. Documents with no policy drop out of the join, and a null account on
   * either side makes <> unknown, so such rows are not reported.
   */
  private SQLCheck createDocumentWithInconsistentPolicyAndAccount(CheckerSQLBuilder builder) {
    StringBuffer sb = new StringBuffer(256);

    String documentTableName = builder.transformTableName(TableMetadata.getTableName(Document.TYPE.get()));
    String documentIdColumn = TableMetadata.getColumnMetadata(Document.ID_DYNPROP.get(Document.TYPE.get())).getColumnName();
    String documentPolicyIdColumn = TableMetadata.getColumnMetadata(Document.POLICY_PROP.get()).getColumnName();
    String documentAccountIdColumn = TableMetadata.getColumnMetadata(Document.ACCOUNT_PROP.get()).getColumnName();

    String policyTableName = builder.transformTableName(TableMetadata.getTableName(Policy.TYPE.get()));
    String policyIdColumn = TableMetadata.getColumnMetadata(Policy.ID_DYNPROP.get(Policy.TYPE.get())).getColumnName();
    String policyAccountIdColumn = TableMetadata.getColumnMetadata(Policy.ACCOUNT_PROP.get()).getColumnName();

    sb.append("SELECT ");
    sb.append(genCol(documentTableName, documentIdColumn));
    sb.append(" FROM ");
    sb.append(documentTableName);
    // Joins Policy on Policy.ID = Document.policy column, so only documents that point at an
    // existing policy row take part.
    sb.append(genJoin(policyTableName, policyIdColumn, documentTableName, documentPolicyIdColumn));
    sb.append(" WHERE ");
    // Column references are qualified with table names because the document and policy tables can
    // share column names such as the ID column.
    sb.append(genCol(policyTableName, policyAccountIdColumn));
    sb.append(" <> ");
    sb.append(genCol(documentTableName, documentAccountIdColumn));

    return new SQLCheck(sb.toString(),
            new DisplayKey("Java.DBCheck.DocumentWInconsistentAccountAndPolicy").localize(), false, null, null, Document.TYPE.get(), null);
  }
  
  /**
   * Joins through the document's job and returns documents whose own policy differs from that
   * job's policy. Documents without a job drop out of the inner join, and a null policy on either
   * side fails the <> test.
   */
  private SQLCheck createDocumentWithInconsistentPolicyAndJob(CheckerSQLBuilder builder) {
    StringBuffer sb = new StringBuffer(256);

    String documentTableName = builder.transformTableName(TableMetadata.getTableName(Document.TYPE.get()));
    String documentIdColumn = TableMetadata.getColumnMetadata(Document.ID_DYNPROP.get(Document.TYPE.get())).getColumnName();
    String documentPolicyIdColumn = TableMetadata.getColumnMetadata(Document.POLICY_PROP.get()).getColumnName();
    String documentJobIdColumn = TableMetadata.getColumnMetadata(Document.JOB_PROP.get()).getColumnName();

    String jobTableName = builder.transformTableName(TableMetadata.getTableName(Job.TYPE.get()));
    String jobIdColumn = TableMetadata.getColumnMetadata(Job.ID_DYNPROP.get(Job.TYPE.get())).getColumnName();
    String jobPolicyIdColumn = TableMetadata.getColumnMetadata(Job.POLICY_PROP.get()).getColumnName();

    sb.append("SELECT ");
    sb.append(genCol(documentTableName, documentIdColumn));
    sb.append(" FROM ");
    sb.append(documentTableName);
    sb.append(genJoin(jobTableName, jobIdColumn, documentTableName, documentJobIdColumn));
    sb.append(" WHERE ");
    sb.append(genCol(documentTableName, documentPolicyIdColumn));
    sb.append(" <> ");
    sb.append(genCol(jobTableName, jobPolicyIdColumn));

    return new SQLCheck(sb.toString(),
            new DisplayKey("Java.DBCheck.DocumentWInconsistentPolicyAndJob").localize(), false, null, null, Document.TYPE.get(), null);
  }

  /**
   * Reports documents whose own policy differs from the policy of the period they point at. For
   * example, a document on policy 5 linked to a period of policy 7 is returned. As with the job
   * check, documents without a period drop out, and null policies fail the <> test.
   */
  private SQLCheck createDocumentWithInconsistentPolicyAndPolicyPeriod(CheckerSQLBuilder builder) {
    StringBuffer sb = new StringBuffer(256);

    String documentTableName = builder.transformTableName(TableMetadata.getTableName(Document.TYPE.get()));
    String documentIdColumn = TableMetadata.getColumnMetadata(Document.ID_DYNPROP.get(Document.TYPE.get())).getColumnName();
    String documentPolicyIdColumn = TableMetadata.getColumnMetadata(Document.POLICY_PROP.get()).getColumnName();
    String documentPolicyPeriodIdColumn = TableMetadata.getColumnMetadata(Document.POLICYPERIOD_PROP.get()).getColumnName();

    String policyPeriodTableName = builder.transformTableName(TableMetadata.getTableName(PolicyPeriod.TYPE.get()));
    String policyPeriodIdColumn = TableMetadata.getColumnMetadata(PolicyPeriod.ID_DYNPROP.get(PolicyPeriod.TYPE.get())).getColumnName();
    String policyPeriodPolicyIdColumn = TableMetadata.getColumnMetadata(PolicyPeriod.POLICY_PROP.get()).getColumnName();

    sb.append("SELECT ");
    sb.append(genCol(documentTableName, documentIdColumn));
    sb.append(" FROM ");
    sb.append(documentTableName);
    // The join key is the document's policy period column, not its policy column. The policy
    // comparison then happens in the WHERE clause.
    sb.append(genJoin(policyPeriodTableName, policyPeriodIdColumn, documentTableName, documentPolicyPeriodIdColumn));
    sb.append(" WHERE ");
    sb.append(genCol(documentTableName, documentPolicyIdColumn));
    sb.append(" <> ");
    sb.append(genCol(policyPeriodTableName, policyPeriodPolicyIdColumn));

    return new SQLCheck(sb.toString(),
            new DisplayKey("Java.DBCheck.DocumentWInconsistentPolicyAndPeriod").localize(), false, null, null, Document.TYPE.get(), null);
  }

  /**
   * Returns an inner-join fragment with a leading space, so it can be appended directly after the
   * FROM table. For example, genJoin("P", "ID", "D", "PolicyID") gives " JOIN P ON P.ID =
   * D.PolicyID".
   */
  private String genJoin(String tableToJoin, String columnOnTableToJoin, String tableBeingJoined, String columnOnTableBeingJoined) {
    StringBuffer sb = new StringBuffer();
    sb.append(" JOIN ");
    sb.append(tableToJoin);
    sb.append(" ON ");
    sb.append(genCol(tableToJoin, columnOnTableToJoin));
    sb.append(" = ");
    sb.append(genCol(tableBeingJoined, columnOnTableBeingJoined));

    return sb.toString();
  }

  /**
   * Builds a dotted reference; for example, genCol("D", "ID") gives "D.ID". Names are inserted as
   * given, with no quoting.
   */
  private String genCol(String tableName, String column) {
    return tableName + "." + column;
  }
}
