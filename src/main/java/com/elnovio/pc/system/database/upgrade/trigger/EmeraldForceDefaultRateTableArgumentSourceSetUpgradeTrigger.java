/*
 * Runs four ordered steps before the upgrade so that rate table lookups with no argument source
 * set end up pointing at a default one. First it inserts an "EmptyParameterSet" parameter set.
 * Then it gives a "<system default>" argument source set to qualifying rate table definitions,
 * adds one argument source per active match op of those sets' definitions, and finally stamps the
 * default code onto the lookups. The two helpers at the bottom create any missing table or column
 * before it is used, and a version check keeps the trigger from running more than once.
 */
package com.elnovio.pc.system.database.upgrade.trigger;

import com.elnovio.pc.system.database.upgrade.check.EmeraldForceDefaultRateTableArgumentSourceSetUpgradeCheck;

import gw.api.database.InOperation;
import gw.api.database.Relop;
import gw.api.database.upgrade.before.BeforeUpgradeVersionCheck;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.database.upgrade.before.IBeforeUpgradeBooleanExpression;
import gw.api.database.upgrade.before.IBeforeUpgradeColumn;
import gw.api.database.upgrade.before.IBeforeUpgradeInsertBuilder;
import gw.api.database.upgrade.before.IBeforeUpgradeInsertSelectBuilder;
import gw.api.database.upgrade.before.IBeforeUpgradeQueryableTable;
import gw.api.database.upgrade.before.IBeforeUpgradeRestriction;
import gw.api.database.upgrade.before.IBeforeUpgradeSelectBuilder;
import gw.api.database.upgrade.before.IBeforeUpgradeTable;
import gw.api.database.upgrade.before.IBeforeUpgradeUpdateBuilder;

/**
 * Adds a default rate table argument source set to every rate table definition that has none but is used by an existing
 * calculation routine, and updates all existing rate table lookups that specify no argument source set to use the default one.
 */
public class EmeraldForceDefaultRateTableArgumentSourceSetUpgradeTrigger extends BeforeUpgradeVersionTrigger {

  /**
   * MINOR_VERSION is not read in this class; the constructor takes its version as an argument.
   */
  public static final int MINOR_VERSION = 409;
  public static final String TRIGGERED_ARGUMENT_SOURCE_NAME = "<system default>";

  public static final String TRIGGERED_EMPTY_PARAMETER_SET_NAME = "EmptyParameterSet";
  /**
   * Every query here compares Retired against this value to keep only active rows.
   */
  public static final Integer NOT_RETIRED = 0;

  public EmeraldForceDefaultRateTableArgumentSourceSetUpgradeTrigger(int minorVersionWhenTriggerIsApplicable) {
    super(minorVersionWhenTriggerIsApplicable);
  }

  @Override
  public void execute() {
    // Must run first, because the next step maps the ID of this parameter set into each new
    // argument source set through a subselect.
    insertEmptyParameterSet();

    insertSelectArgumentSourceSets();
    insertSelectArgumentSourcesForArgumentSourceSetsJustInserted();
    // Must run after the argument source set insert, because that insert picks definitions by
    // finding lookups whose ArgumentSourceSetCode is still null. Running this update first would
    // leave no definitions to pick.
    updateAllRateTableLookUpsWithNoArgumentSourceSet();
  }

  /**
   * Builds the subselect that finds the active EmptyParameterSet row by code; its ID becomes the
   * CalcRoutineParameterSet of each inserted argument source set.
   */
  private IBeforeUpgradeQueryableTable retrieveCalcRoutineParamSetQuery() {
    IBeforeUpgradeSelectBuilder calcRoutineParamSetSelect = getOrCreateTable("CalcRoutineParamSet").query();
    calcRoutineParamSetSelect.compare("Code", Relop.Equals, TRIGGERED_EMPTY_PARAMETER_SET_NAME);
    calcRoutineParamSetSelect.compare("Retired", Relop.Equals, NOT_RETIRED);
    return calcRoutineParamSetSelect;
  }


  /**
   * This method will insert into CalcRoutineParamSet the EmptyParameterSet row.
   */
  private void insertEmptyParameterSet() {
    IBeforeUpgradeTable calcRoutineParamSetTable = getOrCreateTable("CalcRoutineParamSet");
    IBeforeUpgradeInsertBuilder calcRoutineParamSetInsertBuilder = calcRoutineParamSetTable.insert();
    calcRoutineParamSetInsertBuilder.mapColumn("Name", TRIGGERED_EMPTY_PARAMETER_SET_NAME);
    calcRoutineParamSetInsertBuilder.mapColumn("Code", TRIGGERED_EMPTY_PARAMETER_SET_NAME);

    // IncludesCost may not exist yet at this stage, so it is created before the insert maps false
    // into it.
    IBeforeUpgradeColumn includesCostColumn = createIfNotExistTableColumn(calcRoutineParamSetTable, "IncludesCost");
    calcRoutineParamSetInsertBuilder.mapColumn(includesCostColumn, Boolean.FALSE);

    // Make PolicyLinePatternCode nullable if its nullability doesn't match the data model
    IBeforeUpgradeColumn policyLinePatternCodeColumn = calcRoutineParamSetTable.getColumn("PolicyLinePatternCode");
    if (!policyLinePatternCodeColumn.doesExistingColumnMatchDatamodelNullability()) {
      policyLinePatternCodeColumn.alterColumnToNullable();
    }

    // Executes only after the column changes above, so the insert sees the adjusted schema.
    calcRoutineParamSetInsertBuilder.execute();
  }

  /**
   * This method will insert into RateTableArgSourceSet a record of &lt;system default&gt; for any RateTableDefinition
   * that has no rate argument source sets defined but has existing calculation routine using it.
   */
  private void insertSelectArgumentSourceSets() {
    IBeforeUpgradeTable rateTableDefinitionTable = getOrCreateTable("RateTableDefinition");
    IBeforeUpgradeTable rateTableArgSourceSetTable = getOrCreateTable("RateTableArgSourceSet");
    // Inserts one row into RateTableArgSourceSet for each RateTableDefinition row that passes the
    // restriction below, with Name and Code both set to the default label.
    IBeforeUpgradeInsertSelectBuilder rateTableArgSourceSetInsertSelectBuilder = rateTableArgSourceSetTable.insertSelect(rateTableDefinitionTable);
    IBeforeUpgradeColumn nameColumn = createIfNotExistTableColumn(rateTableArgSourceSetTable, "Name");
    rateTableArgSourceSetInsertSelectBuilder.mapColumn(nameColumn, TRIGGERED_ARGUMENT_SOURCE_NAME);
    IBeforeUpgradeColumn codeColumn = createIfNotExistTableColumn(rateTableArgSourceSetTable, "Code");
    rateTableArgSourceSetInsertSelectBuilder.mapColumn(codeColumn, TRIGGERED_ARGUMENT_SOURCE_NAME);
    IBeforeUpgradeQueryableTable calcRoutineSubSelect = retrieveCalcRoutineParamSetQuery();
    rateTableArgSourceSetInsertSelectBuilder.mapColumn("CalcRoutineParameterSet", calcRoutineSubSelect, "ID");
    // Example: a definition with TableCode T, no active argument source set, and an active operand
    // with TableCode T and a null ArgumentSourceSetCode passes both subselects. It gets one new
    // set that points at its ID and at the EmptyParameterSet ID.
    rateTableArgSourceSetInsertSelectBuilder.getSourceRestriction().and(new IBeforeUpgradeBooleanExpression() {
      @Override
      public void execute(IBeforeUpgradeRestriction restriction) {
        // First, exclude any Rate Table Definition that already has an argument source set.
        IBeforeUpgradeSelectBuilder argumenSourceSetSelectBuilder = rateTableArgSourceSetTable.query();
        argumenSourceSetSelectBuilder.compare(rateTableArgSourceSetTable.getColumn("Retired"), Relop.Equals, NOT_RETIRED);
        // A definition passes only if its ID is absent from the RateTableDefinition column of
        // active argument source sets.
        restriction.subselect("ID", InOperation.CompareNotIn, argumenSourceSetSelectBuilder, rateTableArgSourceSetTable.getColumn("RateTableDefinition"));

        // Second, we want to include Rate Table Definition that are used in some existing calculation routines.
        IBeforeUpgradeTable calcStepDefOperandTable = getOrCreateTable("CalcStepDefOperand");
        IBeforeUpgradeSelectBuilder calcStepDefOperandSelectBuilder = calcStepDefOperandTable.query();
        calcStepDefOperandSelectBuilder.compare(calcStepDefOperandTable.getColumn("Retired"), Relop.Equals, NOT_RETIRED);
        IBeforeUpgradeColumn argumentSourceSetCodeColumn = createIfNotExistTableColumn(calcStepDefOperandTable, "ArgumentSourceSetCode");
        // Only operands with no argument source set code and a non-null table code count as
        // lookups that need the default.
        calcStepDefOperandSelectBuilder.compare(argumentSourceSetCodeColumn, Relop.Equals, null);
        calcStepDefOperandSelectBuilder.compare(calcStepDefOperandTable.getColumn("TableCode"), Relop.NotEquals, null);
        restriction.subselect("TableCode", InOperation.CompareIn, calcStepDefOperandSelectBuilder, calcStepDefOperandTable.getColumn("TableCode"));
      }
    });
    // Links each new set back to the definition row it was selected from.
    rateTableArgSourceSetInsertSelectBuilder.mapColumn("RateTableDefinition", rateTableDefinitionTable.getColumn("ID"));
    rateTableArgSourceSetInsertSelectBuilder.execute();
  }

  /**
   * This method will insert into RateTableArgSource a record for any argument source set inserted in the prior method.
   */
  private void insertSelectArgumentSourcesForArgumentSourceSetsJustInserted() {
    IBeforeUpgradeTable rateTableArgSourceTable = getOrCreateTable("RateTableArgSource");
    IBeforeUpgradeTable rateTableMatchOpTable = getOrCreateTable("RateTableMatchOp");
    IBeforeUpgradeTable rateTableArgSourceSetTable = getOrCreateTable("RateTableArgSourceSet");
    IBeforeUpgradeInsertSelectBuilder rateTableArgSourceInsertSelectBuilder = rateTableArgSourceTable.insertSelect(rateTableArgSourceSetTable);
    // Selects every active argument source set whose code is the default label, so the sets
    // inserted by the previous step are included.
    rateTableArgSourceInsertSelectBuilder.getSourceRestriction()
                                         .compare("Code", Relop.Equals, TRIGGERED_ARGUMENT_SOURCE_NAME)
                                         .compare("Retired", Relop.Equals, NOT_RETIRED);
    // Joins each selected set's RateTableDefinition to the match ops whose Definition matches it.
    // A definition with three active match ops therefore yields three argument sources for its
    // default set.
    IBeforeUpgradeQueryableTable rateTableMatchOpJoin =
        rateTableArgSourceInsertSelectBuilder.getSourceQueryableTable().join("RateTableDefinition", rateTableMatchOpTable, "Definition");
    rateTableMatchOpJoin.compare("Retired", Relop.Equals, NOT_RETIRED);
    rateTableArgSourceInsertSelectBuilder.mapColumn(rateTableArgSourceTable.getColumn("ArgumentSourceSet"), rateTableArgSourceSetTable.getColumn("ID"));
    // The match op's ID becomes the argument source's Parameter, pairing each source with one
    // match op.
    rateTableArgSourceInsertSelectBuilder.mapColumn(rateTableArgSourceTable.getColumn("Parameter"), rateTableMatchOpJoin.getColumnRef("ID"));
    rateTableArgSourceInsertSelectBuilder.execute();
  }

  /**
   * This method will update all the existing rate table lookup in all existing calculation routines set the field
   * ArgumentSourceSetCode to be the default (&lt;system default&gt;).
   */
  private void updateAllRateTableLookUpsWithNoArgumentSourceSet() {
    IBeforeUpgradeTable calcStepDefOperandTable = getOrCreateTable("CalcStepDefOperand");
    // Sets the default code on every active operand that has a table code but no argument source
    // set code. These are the same rows the earlier subselect used to choose definitions.
    IBeforeUpgradeUpdateBuilder calcStepDefOperandUpdateBuilder = calcStepDefOperandTable.update();
    calcStepDefOperandUpdateBuilder.set("ArgumentSourceSetCode", TRIGGERED_ARGUMENT_SOURCE_NAME);
    calcStepDefOperandUpdateBuilder.compare("ArgumentSourceSetCode", Relop.Equals, null);
    calcStepDefOperandUpdateBuilder.compare("TableCode", Relop.NotEquals, null);
    calcStepDefOperandUpdateBuilder.compare("Retired", Relop.Equals, NOT_RETIRED);
    calcStepDefOperandUpdateBuilder.execute();
  }


  @Override
  public boolean hasVersionCheck() {
    // A check is needed to ensure the trigger will not be executed multiple times
    return true;
  }

  @Override
  public String getDescription() {
    return "Updates all RTD that don't have any argument source sets to add one. Updates all rate table look ups that don't specify a argument source set to specify one.";
  }

  @Override
  public BeforeUpgradeVersionCheck createVersionCheck() {
    return new EmeraldForceDefaultRateTableArgumentSourceSetUpgradeCheck();
  }

  /**
   * Returns the column whether or not it existed, so callers can map into it directly.
   */
  private IBeforeUpgradeColumn createIfNotExistTableColumn(IBeforeUpgradeTable table, String columnName) {
    IBeforeUpgradeColumn column = table.getColumn(columnName);
    if (!column.exists()) {
      column.create();
    }
    return column;
  }

  /**
   * Same pattern as the column helper, applied to whole tables: looks the table up and creates it
   * when it does not exist.
   */
  private IBeforeUpgradeTable getOrCreateTable(String tableName) {
    IBeforeUpgradeTable table = getTable(tableName);
    if (!table.exists()) {
      table.create();
    }
    return table;
  }
}
