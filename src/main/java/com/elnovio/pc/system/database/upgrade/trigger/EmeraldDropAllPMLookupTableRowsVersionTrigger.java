/*
 * Clears the product model lookup tables and the stored pm and avl checksums so the product model
 * files are synced again. Checksum rows are deleted from the parameter table by exact name and
 * string type, and per-file checksums by name prefix. Every listed lookup table is then emptied
 * without a filter. No version check is run.
 */
package com.elnovio.pc.system.database.upgrade.trigger;

import com.elnovio.pl.system.server.InitTab;

import gw.api.database.Relop;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.database.upgrade.before.IBeforeUpgradeDeleteBuilder;
import gw.api.database.upgrade.before.IBeforeUpgradeTable;

import typekey.ParameterType;

public class EmeraldDropAllPMLookupTableRowsVersionTrigger extends BeforeUpgradeVersionTrigger {
  public EmeraldDropAllPMLookupTableRowsVersionTrigger( int minorVersionWhenTriggerIsApplicable ){
    super( minorVersionWhenTriggerIsApplicable );
  }

  public boolean hasVersionCheck() {
    return false;
  }

  public void execute() {

    // Each checksum group pairs one exact-name delete with one prefix delete; for example, every
    // parameter named pm_file_chksum_ followed by any suffix is removed.
    deleteRowsFromTable( "pm_checksum", ParameterType.TC_STRING );
    deleteParamsStartingWith( "pm_file_chksum_" );

    deleteRowsFromTable( "avl_checksum", ParameterType.TC_STRING );
    deleteParamsStartingWith( "avl_file_chksum_" );

    // Each listed table loses all of its rows.
    deleteAllRowsFromTable( "condlookup" );
    deleteAllRowsFromTable( "covlookup" );
    deleteAllRowsFromTable( "covtermlookup" );
    deleteAllRowsFromTable( "covtermoptlookup" );
    deleteAllRowsFromTable( "covtermpacklookup" );
    deleteAllRowsFromTable( "excllookup" );
    deleteAllRowsFromTable( "modifierlookup" );
    deleteAllRowsFromTable( "offeringlookup" );
    deleteAllRowsFromTable( "productlookup" );
    deleteAllRowsFromTable( "productmodifierlookup" );
    deleteAllRowsFromTable( "prodratefactorlookup" );
    deleteAllRowsFromTable( "ratingfactorlookup" );
    deleteAllRowsFromTable( "questionlookup" );
    deleteAllRowsFromTable( "questionsetlookup" );
  }

  /**
   * Deletes parameter rows that match both the name and the type key ID of the given parameter
   * type; a row with the same name but another type stays.
   */
  protected void deleteRowsFromTable( String name, ParameterType paramType ) {
    IBeforeUpgradeTable paramsTable = getTable( "parameter" );
    IBeforeUpgradeDeleteBuilder delete = paramsTable.delete();
    delete
        .compare("ParameterName", Relop.Equals, name)
        .compare("ParameterType", Relop.Equals, getTypeKeyID("ParameterType", paramType.getCode()));
    delete
        .withLogSQL( InitTab.isRunningTests() )
        .execute();
  }

  /**
   * Deletes every parameter whose name begins with the prefix, whatever its type.
   */
  protected void deleteParamsStartingWith( String prefix ) {
    IBeforeUpgradeTable paramsTable = getTable( "parameter" );
    IBeforeUpgradeDeleteBuilder delete = paramsTable.delete();
    delete.startsWith( "ParameterName", prefix );
    delete
        .withLogSQL( InitTab.isRunningTests() )
        .execute();
  }

  /**
   * Issues a delete with no filter, emptying the table.
   */
  protected void deleteAllRowsFromTable( String tableName ) {
    IBeforeUpgradeTable table = getTable( tableName );
    IBeforeUpgradeDeleteBuilder delete = table.delete();
    delete
        .withLogSQL( InitTab.isRunningTests() )
        .execute();
  }

  public String getDescription() {
    return "Deletes checksums for product model lookups and lookup rows from the database "
        + "to allow resync of product model files.";
  }
}
