/*
 * Builds two consistency checks on official IDs of type SSN or FEIN. The first reports a contact
 * holding more than one active SSN or FEIN; the second reports an active official ID of either
 * type whose value differs from its active contact's tax ID. Both assemble SQL from table and
 * column names resolved from entity properties and compare the type column with typekey codes
 * converted to database integer IDs.
 */
package com.elnovio.pc.domain.contact.dbchecks;

import com.elnovio.pc.domain.reinsurance.dbchecks.PCDBCheckBuilder;
import com.elnovio.pc.system.database.PCDatabaseDependencies;
import com.elnovio.pl.system.database.DatabaseDependencies;
import com.elnovio.pl.system.database.checker.CheckerSQLBuilder;
import com.elnovio.pl.system.database.checker.SQLCheck;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.typelist.TypeKeyIDResolver;

import entity.Contact;
import entity.OfficialID;

import java.util.ArrayList;
import java.util.List;

import typekey.OfficialIDType;

/**
 * The DBCheckBuilder for the subtypes of OfficialID.
 */
public class OfficialIDDBCheckBuilder extends PCDBCheckBuilder
{
  @Override
  protected List<SQLCheck> buildChecks( CheckerSQLBuilder builder )
  {
    List<SQLCheck> checks = new ArrayList<SQLCheck>();
    // The uniqueness check is built first, then the tax ID match check.
    checks.add( buildContactCanOnlyHaveOneSSNOrFEINCheck() );
    checks.add( buildTaxIDShouldMatchEitherSSNOrFEINCheck() );
    return checks;
  }

    /**
     * Returns the check that ensures that there is only one SSN or FEIN officialid for a given Contact.
     */
  private SQLCheck buildContactCanOnlyHaveOneSSNOrFEINCheck()
  {
    // Typekeys are turned into their database integer IDs so the SQL can compare the type column
    // against plain numbers.
    TypeKeyIDResolver tc = DatabaseDependencies.getDatabase().getTypeKeyIDResolver();
    final int ssnTypeID = tc.getTypeKeyID( OfficialIDType.TC_SSN );
    final int feinTypeID = tc.getTypeKeyID( OfficialIDType.TC_FEIN );

    StringBuilder sb = new StringBuilder( 256 );

    final String officialIDTableName = getTableName( OfficialID.TYPE.get() );
    final String officialContactIDColumn = getColumnName( OfficialID.CONTACT_PROP.get() );
    final String officialIDTypeColumn = getColumnName( OfficialID.OFFICIALIDTYPE_PROP.get() );
    final String officialRetiredColumn = getColumnName( OfficialID.RETIRED_DYNPROP.get( OfficialID.TYPE.get() ) );

    sb.append( "SELECT " ).append( genCol( officialIDTableName, officialContactIDColumn ) );
    sb.append( " FROM " ).append( officialIDTableName );
    // The parentheses around the two type tests matter: AND binds tighter than OR, so without them
    // the retired filter would apply only to the FEIN test.
    sb.append( " WHERE (" ).append( genCol( officialIDTableName, officialIDTypeColumn ) ).append( " = " ).append( ssnTypeID );
    sb.append( " OR " ).append( genCol( officialIDTableName, officialIDTypeColumn ) ).append( " = " ).append( feinTypeID );
    sb.append( " ) AND " ).append( genCol( officialIDTableName, officialRetiredColumn ) ).append( " = " ).append( PCDatabaseDependencies.getIntegerZeroString() );
    sb.append( " GROUP BY " ).append( genCol( officialIDTableName, officialContactIDColumn ) );
    // A contact with an active SSN and an active FEIN counts 2 and is returned; one retired SSN
    // plus one active FEIN counts 1 and is not.
    sb.append( " HAVING COUNT(*) > 1" );

    return new SQLCheck( sb.toString(), new DisplayKey("Java.DBCheck.ContactWithMoreThanOneSsnOrFein").localize(), false, null, null, OfficialID.TYPE.get(), null );
  }

    /**
     * Returns the SQLCheck that ensures that Tax ID should match exactly with either SSN or FEIN's official id value.
     */
  private SQLCheck buildTaxIDShouldMatchEitherSSNOrFEINCheck()
  {
    // The same typekey resolution is repeated here, so this check does not depend on the other
    // having run.
    TypeKeyIDResolver tc = DatabaseDependencies.getDatabase().getTypeKeyIDResolver();
    final int ssnTypeID = tc.getTypeKeyID( OfficialIDType.TC_SSN );
    final int feinTypeID = tc.getTypeKeyID( OfficialIDType.TC_FEIN );

    StringBuilder sb = new StringBuilder( 256 );

    final String officialIDTableName = getTableName( OfficialID.TYPE.get() );
    final String contactTableName = getTableName( Contact.TYPE.get() );

    final String officialContactIDColumn = getColumnName( OfficialID.CONTACT_PROP.get() );
    final String officialIDTypeColumn = getColumnName( OfficialID.OFFICIALIDTYPE_PROP.get() );
    final String officialValueColumn = getColumnName( OfficialID.OFFICIALIDVALUE_PROP.get() );
    final String officialRetiredColumn = getColumnName( OfficialID.RETIRED_DYNPROP.get( OfficialID.TYPE.get() ) );

    final String contactIDColumn = getColumnName( Contact.ID_PROP.get() );
    final String contactTaxIDColumn = getColumnName( Contact.TAXID_PROP.get() );
    final String contactRetiredColumn = getColumnName( Contact.RETIRED_DYNPROP.get( Contact.TYPE.get() ) );


    // There is no GROUP BY, so a contact with two mismatched official IDs appears twice in the
    // result.
    sb.append( "SELECT " ).append( genCol( officialIDTableName, officialContactIDColumn ) );
    sb.append( " FROM " ).append( officialIDTableName );
    sb.append( ", " ).append( contactTableName );
    // The comma join is restricted here to each official ID's own contact.
    sb.append( " WHERE " ).append( genCol( officialIDTableName, officialContactIDColumn ) ).append( " = " ).append( genCol( contactTableName, contactIDColumn ) );
    sb.append( " AND (" ).append( genCol( officialIDTableName, officialIDTypeColumn ) ).append( " = " ).append( ssnTypeID );
    sb.append( " OR " ).append( genCol( officialIDTableName, officialIDTypeColumn ) ).append( " = " ).append( feinTypeID ).append( ")" );
    // For example, tax ID 123 against an SSN value of 124 is returned; under standard SQL a null
    // on either side makes the comparison unknown and the row is not returned.
    sb.append( " AND " ).append( genCol( contactTableName, contactTaxIDColumn ) ).append( " != " ).append( genCol( officialIDTableName, officialValueColumn ) );
    sb.append( " AND " ).append( genCol( officialIDTableName, officialRetiredColumn ) ).append( " = " ).append( PCDatabaseDependencies.getIntegerZeroString() );
    // Both sides must be active, so a retired official ID or a retired contact never produces a
    // mismatch.
    sb.append( " AND " ).append( genCol( contactTableName, contactRetiredColumn ) ).append( " = " ).append( PCDatabaseDependencies.getIntegerZeroString() );

    return new SQLCheck( sb.toString(), new DisplayKey("Java.DBCheck.TaxIdNotInSyncWithOfficialid").localize(), false, null, null, OfficialID.TYPE.get(), null );
  }
}
