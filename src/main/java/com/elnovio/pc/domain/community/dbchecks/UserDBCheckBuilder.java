/*
 * Builds SQL consistency checks for the user table, where each check is a query selecting the IDs
 * of users that meet one condition, paired with a localized message. buildConsistencyChecks gets
 * the standard SQL builder, collects four checks through buildChecks and hands them to the
 * inherited overload. The two user type checks share one query builder that filters users by their
 * external flag and their user type. Boolean values come from the database support layer, so the
 * SQL carries the dialect's own BIT literals. No loader integrity checks are produced.
 */
package com.elnovio.pc.domain.community.dbchecks;

import com.elnovio.pc.domain.community.tl.UserTypeCategoryHelper;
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

import entity.Organization;
import entity.OrganizationUnderwriter;
import entity.User;

import gw.api.system.DatabaseDependenciesGateway;
import gw.datatype.GWJdbcType;

import java.util.ArrayList;
import java.util.List;

import typekey.UserType;

public class UserDBCheckBuilder extends DBCheckBuilderBase {

    /**
     * The shared standard builder is needed only to render user type typekey values inside the two
     * type checks.
     */
    @Override
    public void buildConsistencyChecks(ConsistencyCheckList checks) {
        CheckerSQLBuilder builder = StandardCheckerSQLBuilder.INSTANCE;
        final List<SQLCheck> sqlList = buildChecks(builder);
        buildConsistencyChecks(checks, sqlList);
    }

  @Override
    public void buildLoaderIntegrityChecks(final DBStagingTable inTable, final List<LoaderSQLIntegrityCheck> ints, LoaderIntegrityCheckContainerContext lvcc)
    {
      // no loader integrity checks for User
    }

    /**
     * Returns a new list in a fixed order: the two related-agency checks first, then the internal
     * and external user type checks.
     */
    private List<SQLCheck> buildChecks(CheckerSQLBuilder builder) {
        final List<SQLCheck> sqlList = new ArrayList<SQLCheck>();
        sqlList.add(createAllRelatedAgenciesOfInternalUsersMustBeNonCarrierOrgsCheck());
        sqlList.add(createOnlyInternalUsersCanHaveRelatedAgenciesCheck());
        sqlList.add(createInternalUserHasUserTypeOfInternalCategoryCheck(builder));
        sqlList.add(createExternalUserHasUserTypeOfExternalCategoryCheck(builder));
		return sqlList;
	}
    
    /**
     * Selects internal users (external flag false) that are joined through an
     * OrganizationUnderwriter row, whose underwriter column holds the user ID, to an organization
     * whose carrier flag is true.
     */
    private SQLCheck createAllRelatedAgenciesOfInternalUsersMustBeNonCarrierOrgsCheck() {
        
        final StringBuffer sb = new StringBuffer(256);
        String userTableName = getTableName(User.TYPE.get());
        String orgUWTableName = getTableName(OrganizationUnderwriter.TYPE.get());
        String orgTableName = getTableName(Organization.TYPE.get());
        String user_externalUserColumn = getColumnName(User.EXTERNALUSER_PROP.get());
        String user_IDColumn = getColumnName(User.ID_PROP.get());
        String orgUW_UWIDColumn = getColumnName(OrganizationUnderwriter.UNDERWRITER_PROP.get());
        String orgUW_OrgIDColumn = getColumnName(OrganizationUnderwriter.ORGANIZATION_PROP.get());
        String org_IDColumn = getColumnName(Organization.ID_PROP.get());
        String org_CarrierColumn = getColumnName(Organization.CARRIER_PROP.get());
        
        sb.append("SELECT u.ID FROM ");
        sb.append(userTableName).append(" u, ");
        sb.append(orgUWTableName).append(" ou, ");
        sb.append(orgTableName).append(" o WHERE ");
        sb.append("u.").append(user_externalUserColumn).append(" = ");
        // The false literal is rendered by the database support for a BIT column, so the
        // comparison matches how that dialect stores booleans.
        sb.append(DatabaseDependenciesGateway.getDatabase().getDBSupport().getSQLStringValue(Boolean.FALSE, GWJdbcType.BIT));
        sb.append(" AND u.").append(user_IDColumn).append(" = ");
        sb.append("ou.").append(orgUW_UWIDColumn);
        sb.append(" AND ou.").append(orgUW_OrgIDColumn).append(" = ");
        sb.append("o.").append(org_IDColumn);
        sb.append(" AND o.").append(org_CarrierColumn).append(" = ");
        sb.append(DatabaseDependenciesGateway.getDatabase().getDBSupport().getSQLStringValue(Boolean.TRUE, GWJdbcType.BIT));
         
        return new SQLCheck(
                sb.toString(),
                new DisplayKey("Java.DBCheck.RelatedAgencyOfInternalUserIsCarrierOrg").localize(),
                false, 
                null,
                null,
                User.TYPE.get(), 
                null);
    }
    
    /**
     * Selects external users that appear as the underwriter in any OrganizationUnderwriter row;
     * with no DISTINCT, a user with three such rows is returned three times.
     */
    private SQLCheck createOnlyInternalUsersCanHaveRelatedAgenciesCheck() {
        
        final StringBuffer sb = new StringBuffer(256);
        String userTableName = getTableName(User.TYPE.get());
        String orgUWTableName = getTableName(OrganizationUnderwriter.TYPE.get());
        String user_externalUserColumn = getColumnName(User.EXTERNALUSER_PROP.get());
        String user_IDColumn = getColumnName(User.ID_PROP.get());
        String orgUW_UWIDColumn = getColumnName(OrganizationUnderwriter.UNDERWRITER_PROP.get());
        
        sb.append("SELECT u.ID FROM ");
        sb.append(userTableName).append(" u, ");
        sb.append(orgUWTableName).append(" ou WHERE ");
        sb.append("u.").append(user_externalUserColumn).append(" = ");
        sb.append(DatabaseDependenciesGateway.getDatabase().getDBSupport().getSQLStringValue(Boolean.TRUE, GWJdbcType.BIT));
        sb.append(" AND u.").append(user_IDColumn).append(" = ");
        sb.append("ou.").append(orgUW_UWIDColumn);
        
        return new SQLCheck(
                sb.toString(),
                new DisplayKey("Java.DBCheck.ExternalUserHasRelatedAgency").localize(),
                false, 
                null,
                null,
                User.TYPE.get(), 
                null);
    }
  
	private SQLCheck createInternalUserHasUserTypeOfInternalCategoryCheck(CheckerSQLBuilder builder) {
		UserType[] internalUserTypes = UserTypeCategoryHelper.getAllInternalUserTypes();
		String errorMessage = new DisplayKey("Java.DBCheck.InternalUserDoesNotHaveInternalUserType").localize();
		// Internal users are those whose external flag equals the false literal, so the variable
		// named external holds false here.
		String external = DatabaseDependenciesGateway.getDatabase().getDBSupport().getSQLStringValue(false, GWJdbcType.BIT);
		return createUserHasCorrectUserTypeCheck(builder, internalUserTypes, errorMessage, external);
	}

	private SQLCheck createExternalUserHasUserTypeOfExternalCategoryCheck(CheckerSQLBuilder builder) {
		UserType[] externalUserTypes = UserTypeCategoryHelper.getAllExternalUserTypes();
		String errorMessage = new DisplayKey("Java.DBCheck.ExternalUserDoesNotHaveExternalUserType").localize();
		// Mirrors the internal case, using the external category's types and the true literal.
		String external = DatabaseDependenciesGateway.getDatabase().getDBSupport().getSQLStringValue(true, GWJdbcType.BIT);
		return createUserHasCorrectUserTypeCheck(builder, externalUserTypes, errorMessage, external);
	}

    /**
     * Builds one query for users whose external flag equals the given literal and whose user type
     * is outside userTypes. With two types the tail reads AND u.<usertype column> not in (x,y),
     * where each value comes from builder.getTypeKeyValue.
     */
    private SQLCheck createUserHasCorrectUserTypeCheck(CheckerSQLBuilder builder, UserType[] userTypes,
			String errorMessage, String external) {

        final StringBuffer sb = new StringBuffer(256);
        String userTableName = getTableName(User.TYPE.get());
        String user_externalUserColumn = getColumnName(User.EXTERNALUSER_PROP.get());
        String user_userTypeColumn = TableMetadata.getColumnMetadata(User.USERTYPE_PROP.get()).getColumnName();
        
        sb.append("SELECT u.ID FROM ");
        sb.append(userTableName).append(" u WHERE ");
        sb.append("u.").append(user_externalUserColumn).append(" = ").append(external);
        // With no user types in the category, every user of that category has a wrong type.
        if (userTypes.length > 0) {
            sb.append(" AND u.").append(user_userTypeColumn).append(" not in (");
            // Puts a comma before every value but the first, so the list has no leading or
            // trailing comma.
            boolean append = false;
            for (UserType userType : userTypes) {
				if (append) {
					sb.append(",");
				} else {
					append = true;
				}
				sb.append(builder.getTypeKeyValue(userType));
			}
            sb.append(")");
        }
        
        return new SQLCheck(
                sb.toString(),
                errorMessage,
                false, 
                null,
                null,
                User.TYPE.get(), 
                null);
	}

}
