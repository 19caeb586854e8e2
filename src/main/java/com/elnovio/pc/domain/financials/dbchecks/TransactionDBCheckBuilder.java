package com.elnovio.pc.domain.financials.dbchecks;

import com.elnovio.commons.metadata.MetadataDependencies;
import com.elnovio.pc.domain.policy.dbchecks.SimpleQueryBuilder;
import com.elnovio.pl.system.database.checker.CheckerSQLBuilder;
import com.elnovio.pl.system.database.checker.ConsistencyCheckList;
import com.elnovio.pl.system.database.checker.DBCheckBuilderBase;
import com.elnovio.pl.system.database.checker.SQLCheck;
import com.elnovio.pl.system.database.checker.StandardCheckerSQLBuilder;
import com.elnovio.pl.system.database.datamodel.DBStagingTable;
import com.elnovio.pl.system.database.datamodel.LoaderIntegrityCheckContainerContext;
import com.elnovio.pl.system.database.datamodel.LoaderSQLIntegrityCheck;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.EffDated;
import entity.Transaction;

import gw.api.util.TypeUtil;
import gw.entity.IEntityType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * This Class implements a database consistency check builder.
 */
public class TransactionDBCheckBuilder extends DBCheckBuilderBase
{
	/**
	 * Builds the consistency checks
	 *
	 * @param list  The list to add checks to.
	 */
	public void buildConsistencyChecks( ConsistencyCheckList list )
	{
		// Checks are generated with the standard SQL builder and then handed to the base class,
		// which adds them to the list.
		List<SQLCheck> queries = buildChecks( StandardCheckerSQLBuilder.INSTANCE );
		buildConsistencyChecks( list, queries );
	}

	/**
	 * This builds a list of checks
	 *
	 * @param builder the DB specific SQL Check Builder
	 * @return A list of SQLChecks
	 */
	private List<SQLCheck> buildChecks( CheckerSQLBuilder builder )
	{
		List<SQLCheck> queries = new ArrayList<SQLCheck>();

		// The checks run per subtype table. The Transaction type itself is skipped, so only strict
		// subtypes of Transaction get checks.
		Set<IEntityType> types = MetadataDependencies.getIntrinsicTypeFactory().getAllEntityTypes();
		for( IEntityType type: types )
		{
			if( TypeUtil.isNominallyOrStructurallyAssignable( Transaction.TYPE.get(), type ) && !( Transaction.TYPE.get().equals( type ) ) )
			{
				buildConsistencyChecksForTransactionTable( type, builder, queries );
			}
		}
		// This list is empty when no entity type is a strict subtype of Transaction.
		return queries;
	}

	/**
	 * Builds the data loader integrity checks.
	 *
	 * @param table    The table being loaded
	 * @param list     The list of LoaderSQLIntegrityCheck objects being populated
	 * @param context  A context for the integrity check
	 */
	public void buildLoaderIntegrityChecks( DBStagingTable table, List<LoaderSQLIntegrityCheck> list, LoaderIntegrityCheckContainerContext context )
	{

	}

	/**
	 * Builds the consistency checks for Transaction (subtypes) - cases we want to check for:
	 *   - id in (select id from transaction_table where eff_date is null)
	 *   - id in (select id from transaction_table where exp_date is null)
	 *   - id in (select id from transaction_table where BasedOnID is null)
	 *
	 * @param type  The type to generate the queries for 
	 * @param builder The builder for constructing the checks .
	 * @param list the list to add the checks to
	 */
	public void buildConsistencyChecksForTransactionTable(IEntityType type, CheckerSQLBuilder builder, List<SQLCheck> list)
	{
		// Transaction.EffectiveDate should never be null 
		String query = new SimpleQueryBuilder( builder ).selectID( type ).from( type ).where().isNull( EffDated.EFFECTIVEDATE_DYNPROP.get(type) ).toString();
		// Each of the three checks selects IDs from the subtype's own table and is tied to that
		// subtype through the type argument. The message is localized when the check is built.
		list.add( new SQLCheck( query, new DisplayKey("Java.DBCheck.TransactionsNullEffDate" ).localize(), false, null, null, type, null ) );

		// Transaction.ExpirationDate should never be null  
		query = new SimpleQueryBuilder( builder ).selectID( type ).from( type ).where().isNull( EffDated.EXPIRATIONDATE_DYNPROP.get(type) ).toString();
		// This check uses the same query shape as the effective-date check, applied to the
		// expiration date column.
		list.add( new SQLCheck( query, new DisplayKey("Java.DBCheck.TransactionsNullExpirationDate" ).localize(), false, null, null, type, null ) );

		// Transaction.BasedOn should never be null 
		query = new SimpleQueryBuilder( builder ).selectID( type ).from( type ).where().isNull( EffDated.BASEDONID_DYNPROP.get(type) ).toString();
		// This check uses the same query shape again, applied to the BasedOn ID column.
		list.add( new SQLCheck( query, new DisplayKey("Java.DBCheck.TransactionsNullBasedOnID" ).localize(), false, null, null, type, null ) );
	}
}
