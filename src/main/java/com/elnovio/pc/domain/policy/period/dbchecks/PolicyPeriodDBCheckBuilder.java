/*
 * Builds SQL consistency checks over policy period rows, each returning the IDs of periods that
 * break a data rule. The five rules are: overlapping policy lines, overlapping most recent periods
 * of one policy, a most recent flag on a lower model number, bound periods missing model fields,
 * and a period whose term differs from its job's term. buildConsistencyChecks gets the list from
 * buildChecks, built with the standard SQL builder, and hands it to the base class;
 * buildLoaderIntegrityChecks adds nothing. Several queries start as SQL text with logical names
 * and swap in physical table and column names by plain string replacement, so the order of those
 * replacements matters.
 */
package com.elnovio.pc.domain.policy.period.dbchecks;

import com.elnovio.pc.domain.policy.dbchecks.PCDBCheckBuilderUtil;
import com.elnovio.pl.system.database.Database;
import com.elnovio.pl.system.database.DatabaseDependencies;
import com.elnovio.pl.system.database.checker.CheckerSQLBuilder;
import com.elnovio.pl.system.database.checker.ConsistencyCheckList;
import com.elnovio.pl.system.database.checker.DBCheckBuilderBase;
import com.elnovio.pl.system.database.checker.SQLCheck;
import com.elnovio.pl.system.database.checker.StandardCheckerSQLBuilder;
import com.elnovio.pl.system.database.datamodel.DBStagingTable;
import com.elnovio.pl.system.database.datamodel.LoaderIntegrityCheckContainerContext;
import com.elnovio.pl.system.database.datamodel.LoaderSQLIntegrityCheck;
import com.elnovio.pl.system.typelist.TypeKeyIDResolver;

import entity.EffDated;
import entity.Job;
import entity.PolicyLine;
import entity.PolicyPeriod;

import gw.api.locale.DisplayKey;
import gw.api.system.DatabaseDependenciesGateway;
import gw.datatype.GWJdbcType;

import java.util.ArrayList;
import java.util.List;

import typekey.PolicyPeriodStatus;

public class PolicyPeriodDBCheckBuilder extends DBCheckBuilderBase {
    public void buildConsistencyChecks(ConsistencyCheckList checks) {
        // Uses the shared standard builder instance, so every table and column name resolves
        // through the same builder before the base method takes the checks.
        buildConsistencyChecks(checks, buildChecks(StandardCheckerSQLBuilder.INSTANCE));
    }

    /**
     * Leaves the list untouched, so loading staging tables runs no period checks from this class.
     */
    @Override
    public void buildLoaderIntegrityChecks(DBStagingTable table,
                                           List<LoaderSQLIntegrityCheck> checks,
                                           LoaderIntegrityCheckContainerContext lvcc) {
        // no checks
    }

    /**
     * Each builder method returns exactly one SQLCheck, so the list always holds five checks in
     * the order added.
     */
    private List<SQLCheck> buildChecks(CheckerSQLBuilder builder) {
        List<SQLCheck> checks = new ArrayList<SQLCheck>();
        checks.add(buildPolicyLineOverlapCheck(builder));
        checks.add(buildOverlappingPeriodsCheck(builder));
        checks.add(buildMostRecentModelCheck(builder));
        checks.add(buildNullFieldsForBoundPeriodCheck(builder));
        checks.add(testAllPolicyPeriodsHaveSamePolicyTermAsJobPolicyTerm(builder));
        return checks;
    }

    /**
     * Reports a period row r when two distinct policy line rows under it share a pattern code and
     * branch and their effective ranges overlap, as decided by the clause constructOverlapClause
     * writes for aliases c1 and c2.
     */
    private SQLCheck buildPolicyLineOverlapCheck(CheckerSQLBuilder builder) {
        String rootTable = builder.getTableName(PolicyPeriod.TYPE.get());
        String childTable = builder.getTableName(PolicyLine.TYPE.get());
        String id = builder.getIDFieldName();
        String branchId = builder.getColumnName(EffDated.BRANCHID_DYNPROP.get(PolicyLine.TYPE.get()));
        String matchingField = builder.getColumnName(PolicyLine.PATTERNCODE_PROP.get());
        String parentFk = builder.getColumnName(PolicyLine.BRANCHID_DYNPROP.get(PolicyLine.TYPE.get()));

        StringBuilder sql = new StringBuilder();

        // The c1 <> c2 ID test stops a line from matching itself; a symmetric pair satisfies the
        // subquery twice, but EXISTS still lists the period once.
        sql.append("SELECT ").append(id)
                .append(" FROM ").append(rootTable).append(" r")
                .append(" WHERE EXISTS (")
                .append("SELECT c1.").append(id)
                .append(" FROM ")
                .append(childTable).append(" c1, ")
                .append(childTable).append(" c2 ")
                .append(" WHERE ")
                .append("c1.").append(id).append(" <> c2.").append(id).append(" AND ")
                .append("c1.").append(branchId).append(" = c2.").append(branchId).append(" AND ")
                .append("c1.").append(matchingField).append(" = c2.").append(matchingField).append(" AND ")
                .append("c1.").append(parentFk).append(" = c2.").append(parentFk).append(" AND ")
                .append("c1.").append(parentFk).append(" = r.").append(id).append(" AND ")
                .append(PCDBCheckBuilderUtil.constructOverlapClause(builder, PolicyLine.TYPE.get(), "c1", "c2"))
                .append(")");

        // The reported entity type is PolicyPeriod, matching the IDs selected from the period
        // table.
        return new SQLCheck(sql.toString(), DisplayKey.get("Java.DBCheck.PolicyLineOverlap"), false, null, null, PolicyPeriod.TYPE.get(), null);
    }

    /**
     * Check for overlapping policyPeriods, i.e. in case 2 most recent models have effective dates that overlap
     */
    private SQLCheck buildOverlappingPeriodsCheck(CheckerSQLBuilder builder) {
        String idColumn = builder.getIDFieldName();
        String tableName = builder.getTableName(PolicyPeriod.TYPE.get());
        String policyColumnName = builder.getColumnName(PolicyPeriod.POLICY_PROP.get());
        String mostRecentModelColumnName = builder.getColumnName(PolicyPeriod.MOST_RECENT_MODEL_DYNPROP.get(PolicyPeriod.TYPE.get()));
        String periodStartColumnName = builder.getColumnName(PolicyPeriod.PERIOD_START_DYNPROP.get(PolicyPeriod.TYPE.get()));
        String periodEndColumnName = builder.getColumnName(PolicyPeriod.PERIOD_END_DYNPROP.get(PolicyPeriod.TYPE.get()));
        String cancellationDateColumnName = builder.getColumnName(PolicyPeriod.CANCELLATIONDATE_DYNPROP.get(PolicyPeriod.TYPE.get()));

        // Both rows must be most recent models of the same policy, have nonzero length and not be
        // cancelled on their own start; requiring p1 to start first reports each overlapping pair
        // once, by the earlier period. p1 ends at its cancellation date when set, else at
        // PeriodEnd: with p1 running day 0 to 365, cancelled on day 180, and p2 starting day 90,
        // 180 > 90 flags p1; with a cancellation on day 60 it does not.
        String sql = "SELECT p1.ID FROM pc_policyperiod p1, pc_policyperiod p2 WHERE\n" +
                "p1.ID <> p2.ID AND\n" +
                "p1.Policy = p2.Policy AND\n" +
                "p1.MostRecentModel = " + DatabaseDependenciesGateway.getDatabase().getDBSupport().getSQLStringValue(Boolean.valueOf(true), GWJdbcType.BIT) + " AND\n" +
                "p2.MostRecentModel = " + DatabaseDependenciesGateway.getDatabase().getDBSupport().getSQLStringValue(Boolean.valueOf(true), GWJdbcType.BIT) + " AND\n" +
                "p1.PeriodStart <> p1.PeriodEnd AND\n" +
                "(p1.PeriodStart <> p1.CancellationDate OR p1.CancellationDate IS NULL) AND\n" +
                "p2.PeriodStart <> p2.PeriodEnd AND\n" +
                "(p2.PeriodStart <> p2.CancellationDate OR p2.CancellationDate IS NULL)AND\n" +
                "p1.PeriodStart < p2.PeriodStart AND\n" +
                "((p1.CancellationDate IS NOT NULL AND p1.CancellationDate > p2.PeriodStart) OR\n" +
                "(p1.CancellationDate IS NULL AND p1.PeriodEnd > p2.PeriodStart))";
        // Newlines only aid reading; they become spaces before the logical names are swapped for
        // physical ones.
        sql = sql.replace("\n", " ");
        // Replacements are plain substring swaps, so each dotted token must match only its own
        // column in the text above.
        sql = sql.replace(".ID", "." + idColumn);
        sql = sql.replace("pc_policyperiod", tableName);
        sql = sql.replace(".Policy", "." + policyColumnName);
        sql = sql.replace(".MostRecentModel", "." + mostRecentModelColumnName);
        sql = sql.replace(".PeriodStart", "." + periodStartColumnName);
        sql = sql.replace(".PeriodEnd", "." + periodEndColumnName);
        sql = sql.replace(".CancellationDate", "." + cancellationDateColumnName);

        return new SQLCheck(sql, DisplayKey.get("Java.DBCheck.OverlappingPeriods"), false, null, null, PolicyPeriod.TYPE.get(), null);
    }


    /**
     * Reports p1 when it carries the most recent flag while another row with the same PeriodID has
     * a higher non-null model number. With models 1 and 2 of one period, a flag on model 1 reports
     * model 1; a flag on model 2 reports nothing, and p2's own flag is never checked.
     */
    private SQLCheck buildMostRecentModelCheck(CheckerSQLBuilder builder) {

        String idColumn = builder.getIDFieldName();
        String tableName = builder.getTableName(PolicyPeriod.TYPE.get());
        String periodIDColumnName = builder.getColumnName(PolicyPeriod.PERIODID_DYNPROP.get(PolicyPeriod.TYPE.get()));
        String mostRecentModelColumnName = builder.getColumnName(PolicyPeriod.MOST_RECENT_MODEL_DYNPROP.get(PolicyPeriod.TYPE.get()));
        String modelNumberColumnName = builder.getColumnName(PolicyPeriod.MODELNUMBER_DYNPROP.get(PolicyPeriod.TYPE.get()));

        String sql = "SELECT p1.ID FROM pc_policyperiod p1, pc_policyperiod p2 WHERE\n" +
                "p1.ID <> p2.ID AND\n" +
                "p1.PeriodID = p2.PeriodID AND\n" +
                "p1.MostRecentModel = " + DatabaseDependenciesGateway.getDatabase().getDBSupport().getSQLStringValue(Boolean.valueOf(true), GWJdbcType.BIT) + " AND\n" +
                "p1.ModelNumber is not null AND\n" +
                "p2.ModelNumber is not null AND\n" +
                "p1.ModelNumber < p2.ModelNumber";
        // Same string-replacement scheme as the overlap check, applied to this query's tokens.
        sql = sql.replace("\n", " ");
        sql = sql.replace("pc_policyperiod", tableName);
        sql = sql.replace(".ID", "." + idColumn);
        sql = sql.replace(".PeriodID", "." + periodIDColumnName);
        sql = sql.replace(".MostRecentModel", "." + mostRecentModelColumnName);
        sql = sql.replace(".ModelNumber", "." + modelNumberColumnName);
        return new SQLCheck(sql, DisplayKey.get("Java.DBCheck.MostRecentModel"), false, null, null, PolicyPeriod.TYPE.get(), null);
    }

    private SQLCheck buildNullFieldsForBoundPeriodCheck(CheckerSQLBuilder builder) {

        // Bound periods should not have null ModelNumber, ModelDate, and ModelNumberIndex
        String idColumn = builder.getIDFieldName();
        String periodTableName = builder.getTableName(PolicyPeriod.TYPE.get());
        String periodStatusColumnName = builder.getColumnName(PolicyPeriod.STATUS_PROP.get());
        String modelNumberColumnName = builder.getColumnName(PolicyPeriod.MODELNUMBER_DYNPROP.get(PolicyPeriod.TYPE.get()));
        String modelDateColumnName = builder.getColumnName(PolicyPeriod.MODELDATE_DYNPROP.get(PolicyPeriod.TYPE.get()));
        String modelNumberIndexColumnName = builder.getColumnName(PolicyPeriod.MODELNUMBER_INDEX_DYNPROP.get(PolicyPeriod.TYPE.get()));

        Database db = DatabaseDependencies.getDatabase();
        TypeKeyIDResolver tc = db.getTypeKeyIDResolver();
        // The Bound typekey ID is resolved when the check is built and later inlined as a number
        // in place of the BoundStatusTypeID placeholder.
        int boundTypeID = tc.getTypeKeyID(PolicyPeriodStatus.TC_BOUND);

        // ModelNumberIndex is reported when it is SQL null or when its text starts with NULL.
        String sql = "SELECT pp.ID FROM pc_policyperiod pp WHERE\n" +
                "pp.Status = BoundStatusTypeID AND\n" +
                "(\n" +
                "pp.ModelNumber is null OR\n" +
                "pp.ModelDate is null OR\n" +
                "pp.ModelNumberIndex is null OR\n" +
                "pp.ModelNumberIndex like 'NULL%'\n" +
                ")";
        sql = sql.replace("\n", " ");
        sql = sql.replace("pc_policyperiod", periodTableName);
        sql = sql.replace(".ID", "." + idColumn);
        // ModelNumberIndex must be replaced before ModelNumber, which is its prefix; in the other
        // order the index column would become the model number column followed by Index.
        sql = sql.replace(".ModelNumberIndex", "." + modelNumberIndexColumnName);
        sql = sql.replace(".ModelDate", "." + modelDateColumnName);
        sql = sql.replace(".ModelNumber", "." + modelNumberColumnName);
        sql = sql.replace(".Status", "." + periodStatusColumnName);
        // The placeholder has no leading dot, so none of the column replacements touch it and it
        // survives to this step.
        sql = sql.replace("BoundStatusTypeID", String.valueOf(boundTypeID));

        return new SQLCheck(sql, DisplayKey.get("Java.DBCheck.BoundPeriodNullFields"), false, null, null, PolicyPeriod.TYPE.get(), null);
    }

    /**
     * testAllPolicyPeriodsHaveSamePolicyTermAsJobPolicyTerm Test for PolicyPeriods where the Policy Term has
     * a different value than the owning Job's Policy Term.
     */
    private SQLCheck testAllPolicyPeriodsHaveSamePolicyTermAsJobPolicyTerm(CheckerSQLBuilder builder) {
        // Joins each period to its job through the job foreign key. The inner join drops periods
        // whose job row is missing, and a NULL term on either side makes the inequality unknown,
        // so such rows are not reported.
        StringBuilder stringBuilder = new StringBuilder();
        String idColumn = builder.getIDFieldName();
        String policyPeriodTableName = getTableName(PolicyPeriod.TYPE.get());
        String jobTableName = getTableName(Job.TYPE.get());
        String policyTermColumn = getColumnName(PolicyPeriod.POLICYTERM_PROP.get());
        String policyPeriodJobFK = getColumnName(PolicyPeriod.JOB_PROP.get());
        String jobPolicyTermColumn = getColumnName(Job.POLICYTERM_PROP.get());

        stringBuilder.append("Select pp.").append(idColumn)
                .append(" FROM ")
                .append(policyPeriodTableName)
                .append(" pp ");

        stringBuilder.append("JOIN ")
                .append(jobTableName)
                .append(" jb1 ")
                .append("ON pp.")
                .append(policyPeriodJobFK)
                .append(" = jb1.")
                .append(idColumn);


        stringBuilder.append(" WHERE pp.")
                .append(policyTermColumn)
                .append(" <> jb1.")
                .append(jobPolicyTermColumn);


        return new SQLCheck(stringBuilder.toString(),
                DisplayKey.get("Java.DBCheck.PolicyPeriodsPolicyTermMustEqualPolicyPeriodJobsPolicyTerm"),
                false,
                null,
                null,
                PolicyPeriod.TYPE.get(),
                null);
    }
}
