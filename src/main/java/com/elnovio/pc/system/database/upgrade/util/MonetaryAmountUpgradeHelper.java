package com.elnovio.pc.system.database.upgrade.util;

import com.elnovio.pl.system.database.datamodel.AbstractTable;
import com.elnovio.pl.system.database.schema.UpgraderContext;

import gw.api.database.upgrade.before.BeforeUpgradeDBFunction;
import gw.api.database.upgrade.before.IBeforeUpgradeColumn;
import gw.api.database.upgrade.before.IBeforeUpgradeTable;
import gw.api.database.upgrade.before.IBeforeUpgradeUpdateBuilder;
import gw.api.profiler.ProfilerTag;

/**
 * Contains helper methods that can be used in conjunction with upgrade triggers for adding MonetaryAmount columns to
 * existing tables.
 */
public class MonetaryAmountUpgradeHelper {

  public static final ProfilerTag EXECUTE_RAW_SQL = new ProfilerTag( "ExecuteRawSQL" );

  /**
   * Creates currency columns if they don't exist and sets the values in existing rows.
   */
  public static void createAndSetCurrencyColumns( IBeforeUpgradeTable table, Integer currencyCode, String... currencyColumnNames ) {
    // A null table or one absent from the database is skipped silently.
    if ( table == null || !table.exists() ) {
      return;
    }

    // Nullability is read from the datamodel definition of each column, not from the current
    // database column.
    AbstractTable datamodelTable = UpgraderContext.getActiveContext().getDatamodelTable( table.getName() );
    for ( String columnName : currencyColumnNames ) {
      IBeforeUpgradeColumn column = table.getColumn( columnName );
      // Columns that already exist are left untouched, even if their values differ from
      // currencyCode.
      if ( !column.exists() ) {
        if ( !datamodelTable.getDBColumn( columnName ).isNullableInDatabase() ) {
          column.createNonNullableWithInitialValue( currencyCode );
        }
        else {
          column.createNullableWithInitialValue( currencyCode );
        }
      }
    }
  }

  /**
   * Creates the currency column if it doesn't exist. If the base column is not nullable, the currency column is created
   * non-nullable with the default currency code; otherwise it is created nullable and the update builder sets it to the
   * default currency code where the base column is not null, otherwise null.
   *
   * @param currencyColumn The currency column to create
   * @param baseColumn The MonetaryAmount column the currency column belongs to
   * @param defaultCurrencyCode The currency code to set on the currency column
   * @param updateBuilder The updater used for the currency column
   */
  public static void createCurrencyColumnMatchingBaseColumn( IBeforeUpgradeColumn currencyColumn,
                                                             IBeforeUpgradeColumn baseColumn,
                                                             Integer defaultCurrencyCode,
                                                             IBeforeUpgradeUpdateBuilder updateBuilder ) {
    // If the currency column already exists, nothing is added to updateBuilder.
    if ( !currencyColumn.exists() ) {
      if ( !baseColumn.isNullableInDatabase() ) {
        currencyColumn.createNonNullableWithInitialValue( defaultCurrencyCode );
      }
      else {
        // The column is created without a value here. Values are filled only when the caller
        // executes updateBuilder.
        currencyColumn.create();
        // For example, a row whose base amount is 100 gets defaultCurrencyCode, while a row whose
        // base amount is null keeps a null currency.
        updateBuilder.set( currencyColumn,
                           BeforeUpgradeDBFunction.Literal( "CASE WHEN ", updateBuilder.getColumnRef( baseColumn ), " IS NULL THEN NULL ELSE ",
                                                            defaultCurrencyCode, " END" ) );
      }
    }
  }
}
