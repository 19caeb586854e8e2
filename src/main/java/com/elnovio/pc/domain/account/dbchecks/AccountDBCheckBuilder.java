/*
 * Builds a single SQL check that flags any account with more than one unretired account-holder
 * role among its account contacts. Both public entry points share getChecks and differ only in the
 * SQL builder they pass in: the staging builder for loader integrity checks and the standard
 * builder for consistency checks. The base class turns the resulting SQLCheck list into the check
 * type each caller needs.
 */
package com.elnovio.pc.domain.account.dbchecks;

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

import entity.AccountContact;
import entity.AccountContactRole;

import java.util.ArrayList;
import java.util.List;

public class AccountDBCheckBuilder extends DBCheckBuilderBase {

    /**
     * The staging builder makes every table and column name below resolve for loader integrity
     * checks.
     */
    public void buildLoaderIntegrityChecks(DBStagingTable entityTable, List<LoaderSQLIntegrityCheck> checks, LoaderIntegrityCheckContainerContext containerContext) {
        final CheckerSQLBuilder sqlvcb = StagingCheckerSQLBuilder.INSTANCE;
        List<SQLCheck> sqlList = getChecks(sqlvcb);
        buildIntegrityChecks(checks, sqlList);
    }

    public void buildConsistencyChecks(ConsistencyCheckList checks) {
        final CheckerSQLBuilder sqlvcb = StandardCheckerSQLBuilder.INSTANCE;
        List<SQLCheck> sqlList = getChecks(sqlvcb);
        buildConsistencyChecks(checks, sqlList);
    }

    /**
     * Both entry points read this list, so a check added here runs in loader and consistency
     * passes alike.
     */
    private List<SQLCheck> getChecks(CheckerSQLBuilder sqlvcb) {
        List<SQLCheck> sqlList = new ArrayList<SQLCheck>();
        sqlList.add(createAccountHasNoMoreThanOneMainContactCheck(sqlvcb));
        return sqlList;
    }

    /**
     * Produces SELECT COUNT(*) FROM AccountContact JOIN AccountContactRole ... GROUP BY account
     * HAVING COUNT(*) > 1, so any returned row is a violation.
     */
    private SQLCheck createAccountHasNoMoreThanOneMainContactCheck( CheckerSQLBuilder sqlvcb ){
        StringBuffer sb = new StringBuffer(256);

        String acTableName = sqlvcb.transformTableName(
                sqlvcb.getTableName(AccountContact.TYPE.get()));

        String acrTableName = sqlvcb.transformTableName(
                sqlvcb.getTableName(AccountContactRole.TYPE.get()));

        String acAccountFKColumn = sqlvcb.getColumnName(AccountContact.ACCOUNT_PROP.get());

        String acRoleColumn = sqlvcb.getColumnName(AccountContactRole.SUBTYPE_PROP.get());

        // The retired column is a dynamic property, so it must be resolved against the
        // AccountContactRole type.
        String acRetiredColumn = sqlvcb.getColumnName(
                AccountContactRole.RETIRED_DYNPROP.get(AccountContactRole.TYPE.get()));


        sb.append("SELECT ").append("COUNT(*) AS ACC_COUNT");

        sb.append(" FROM ");
        // This recomputes the same transformed name as acTableName, so the FROM table matches the
        // qualifiers used in ON, WHERE and GROUP BY.
        sb.append(sqlvcb.transformTableName(sqlvcb.getTableName(AccountContact.TYPE.get())));

        sb.append(" INNER JOIN ");
        sb.append(sqlvcb.transformTableName(sqlvcb.getTableName(AccountContactRole.TYPE.get())));
        sb.append(" ON ");
        sb.append(" ").append(acrTableName).append(".").append(
                sqlvcb.getColumnName(AccountContactRole.ACCOUNTCONTACT_PROP.get()));
        sb.append(" = ").append(acTableName).append(".").append(
                sqlvcb.getColumnName(AccountContact.ID_DYNPROP.get(AccountContact.TYPE.get())));

        sb.append(" WHERE ");
        sb.append(" ").append(acrTableName).append(".").append(acRoleColumn).append(" = ")
                .append(sqlvcb.getTypeKeyValue(typekey.AccountContactRole.TC_ACCOUNTHOLDER));

        // Only unretired roles count, and the comparison uses the platform's integer-zero literal.
        sb.append(" AND ").append(acrTableName).append(".").append(acRetiredColumn).append(" = ").append(PCDatabaseDependencies.getIntegerZeroString());

        // Rows are counted per account. For example, an account whose two contacts each hold an
        // unretired AccountHolder role yields ACC_COUNT 2 and is reported.
        sb.append(" GROUP BY ").append(acTableName).append(".").append(acAccountFKColumn);
        sb.append(" HAVING COUNT(*) > 1");

         // The check pairs the query with its localized message and the AccountContact entity
         // type.
         return new SQLCheck(
                 sb.toString(),
                 new DisplayKey("Java.DBCheck.Account.AccountHasMoreThanOneMainAccountContact").localize(),
                 false,
                 null,
                 null,
                 AccountContact.TYPE.get(),
                 null);
    }
}
