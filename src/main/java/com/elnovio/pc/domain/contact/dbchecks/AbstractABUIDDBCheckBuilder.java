/*
 * Builds one database consistency check that finds address-book UIDs shared by more than one row
 * in an entity's table. A subclass supplies the entity through getEntityType, and may override
 * getABUIDColumnPropertyInfo to pick the UID column; buildTableCannotHaveSameABUID reads both
 * hooks to assemble the SQL. For retireable entities only rows whose retired column is zero are
 * counted.
 */
package com.elnovio.pc.domain.contact.dbchecks;

import com.elnovio.pc.domain.reinsurance.dbchecks.PCDBCheckBuilder;
import com.elnovio.pc.system.database.PCDatabaseDependencies;
import com.elnovio.pl.system.database.checker.CheckerSQLBuilder;
import com.elnovio.pl.system.database.checker.SQLCheck;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.AddressBookLinkable;
import entity.Retireable;

import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the abstract superclass for the family of DBCheckBuilders
 * that are required to check the uniqueness of ABUID's for various
 * subtypes of the AddressBookLinkable interface.
 */
public abstract class AbstractABUIDDBCheckBuilder
    extends PCDBCheckBuilder
{
    @Override
    protected List<SQLCheck> buildChecks( CheckerSQLBuilder builder )
    {
        List<SQLCheck> checks = new ArrayList<SQLCheck>();
        // The list always holds exactly this one check.
        checks.add( buildTableCannotHaveSameABUID() );
        return checks;
    }

    private SQLCheck buildTableCannotHaveSameABUID()
    {
        StringBuffer sb = new StringBuffer( 512 );
        IEntityType type = getEntityType();
        String contactTableName = getTableName( type );
        String addressBookUIDColumn = getColumnName( getABUIDColumnPropertyInfo() );
        sb.append( "SELECT " ).append( genCol( contactTableName, addressBookUIDColumn ) );
        sb.append( " FROM " ).append( contactTableName );
        // Nulls are filtered out because GROUP BY puts all null UIDs in one group, which would
        // report unlinked rows as duplicates.
        sb.append( " WHERE " ).append( genCol( contactTableName, addressBookUIDColumn ) ).append( " IS NOT NULL " );
        // A retired row sharing its UID with an active row is therefore not reported.
        if( type.isRetireable() )
        {
            String retiredColumn = getColumnName( Retireable.RETIRED_DYNPROP.get( getEntityType() ) );
            sb.append( " AND " ).append( genCol( contactTableName, retiredColumn ) ).append( " = " + PCDatabaseDependencies.getIntegerZeroString() );
        }
        sb.append( " GROUP BY " ).append( genCol( contactTableName, addressBookUIDColumn ) );
        // For example, three active rows with UID X give one result row X, while a single row with
        // UID Y gives none.
        sb.append( " HAVING COUNT(*) > 1" );

        // The entity's display name is passed into the localized message so the failure names the
        // affected table's entity.
        return new SQLCheck( sb.toString(), new DisplayKey("Java.DBCheck.MultipleContactsSameAbuid").localize( new Object[]{ getEntityType().getDisplayName() } ), false, null, null, type, null );
    }

    /**
     * Default lookup through the AddressBookLinkable dynamic property for the current entity type.
     */
    protected IEntityPropertyInfo getABUIDColumnPropertyInfo()
    {
        return AddressBookLinkable.ADDRESSBOOKUID_DYNPROP.get( getEntityType() );
    }

    protected abstract IEntityType getEntityType();
}
