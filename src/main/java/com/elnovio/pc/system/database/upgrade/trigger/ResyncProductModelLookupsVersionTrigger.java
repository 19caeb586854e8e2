package com.elnovio.pc.system.database.upgrade.trigger;

import com.elnovio.pc.system.config.PCConfigResourceKeys;
import com.elnovio.pl.system.server.InitTab;

import gw.api.database.Relop;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.database.upgrade.before.IBeforeUpgradeDeleteBuilder;
import gw.api.database.upgrade.before.IBeforeUpgradeUpdateBuilder;

import typekey.ParameterType;

/**
 * Clears the persistent storage of the product model checksums so that the next startup of the server will trigger
 * the re-sync of the product model file lookups with the database, ie: repopulation.
 * <p/>
 * The string parameter st_checksum is set to an empty string rather than deleted.
 */
public class ResyncProductModelLookupsVersionTrigger extends BeforeUpgradeVersionTrigger {

  /**
   * Creates a before-upgrade version trigger.
   * @param minorVersionWhenTriggerIsApplicable Minor version used to determine when trigger should be applied
   */
  public ResyncProductModelLookupsVersionTrigger( int minorVersionWhenTriggerIsApplicable ) {super( minorVersionWhenTriggerIsApplicable );}

  @Override
  public boolean hasVersionCheck() {
    return false;
  }

  @Override
  public void execute() {
    // The key used in the parameter table.
    String key = PCConfigResourceKeys.SYSTABLES_DIR.getName() + '/' + "reference_date_types_by_state.xml";

    // st_checksum is kept and only its value is set to an empty string, while the three other
    // entries are removed. Only rows whose ParameterType is String are changed.
    updateStringParam( "st_checksum", "" );
    // The name is "st_file_chksum_" + SYSTABLES_DIR name + "/reference_date_types_by_state.xml",
    // so this removes a single per-file row.
    deleteParamByNameAndType( "st_file_chksum_" + key, ParameterType.TC_STRING );
    deleteParamByNameAndType( "pm_checksum", ParameterType.TC_STRING );
    // This has no type filter, so every parameter whose name begins with the prefix is deleted,
    // whatever its type.
    deleteParamsStartingWith( "pm_file_chksum_" );
  }

  /**
   * This only updates rows that already exist. If no row matches the name and String type, nothing
   * is written and no row is inserted.
   */
  protected void updateStringParam( String name, String value ) {

    IBeforeUpgradeUpdateBuilder updQuery = getTable( "parameter" ).update();
    updQuery
      .set( "StringValue", value )
      .compare( "ParameterName", Relop.Equals, name )
      .compare( "ParameterType",
        Relop.Equals, getTypeKeyID( "ParameterType", "String" ) );
    // The generated SQL is logged only when running tests. The same holds for the deletes below.
    updQuery.withLogSQL( InitTab.isRunningTests() ).execute();
  }

  protected void deleteParamByNameAndType( String name, ParameterType paramType ) {

    IBeforeUpgradeDeleteBuilder deleteQuery = getTable( "parameter" ).delete();
    deleteQuery
      .compare( "ParameterName", Relop.Equals, name )
      .compare( "ParameterType", Relop.Equals, getTypeKeyID( "ParameterType", paramType.getCode() ) );

    deleteQuery.withLogSQL( InitTab.isRunningTests() ).execute();
  }

  protected void deleteParamsStartingWith( String prefix ) {
    IBeforeUpgradeDeleteBuilder deleteQuery = getTable( "parameter" ).delete();
    deleteQuery.startsWith( "ParameterName", prefix );

    deleteQuery.withLogSQL( InitTab.isRunningTests() ).execute();
  }

  @Override
  public String getDescription() {
    return "Deletes checksums for product model lookups from the database to force resync of product model files.";
  }
}
