/*
 * Runs three independent pre-upgrade checks. The first reports active RateTableArgSourceSet rows
 * whose Code is "<system default>". The second reports active CalcRoutineParamSet rows whose Code
 * is EmptyParameterSet. The third reports active CalcStepDefOperand rows whose TableCode matches
 * no active RateTableDefinition row. Each check first confirms that its tables exist (and, for the
 * source set, its Code column), so a schema without them is skipped rather than queried.
 */
package com.elnovio.pc.system.database.upgrade.check;

import gw.api.database.InOperation;
import gw.api.database.Relop;
import gw.api.database.upgrade.before.BeforeUpgradeVersionCheck;
import gw.api.database.upgrade.before.IBeforeUpgradeReadOnlyColumn;
import gw.api.database.upgrade.before.IBeforeUpgradeReadOnlyTable;
import gw.api.database.upgrade.before.IBeforeUpgradeSelectBuilder;

import java.util.List;

public class EmeraldForceDefaultRateTableArgumentSourceSetUpgradeCheck extends BeforeUpgradeVersionCheck {

  private static final String TRIGGER_PARAM_NAME = "EmptyParameterSet";
  private static final String TRIGGER_ARGUMENT_SOURCE_NAME = "<system default>";

  public EmeraldForceDefaultRateTableArgumentSourceSetUpgradeCheck() {
    // The minor version is fixed here instead of being passed in by the caller, as the other
    // checks in this package do.
    super(8 + 19 + 382);
  }

  /**
   * Each check adds its own problem and returns nothing, so all three run even when an earlier one
   * finds rows.
   */
  public void verifyUpgradability() {
    checkArgumentSourceSetOfThatNameAlreadyExists();
    checkEmptyParameterSetAlreadyExists();
    checkAllRateTableLookupsReferenceValidCode();
  }

  private void checkEmptyParameterSetAlreadyExists() {
    IBeforeUpgradeReadOnlyTable calcRoutineParameterSetTable = getTable("CalcRoutineParamSet");
    // When the table is absent there is nothing that could conflict, so no query is built.
    if(calcRoutineParameterSetTable.exists()) {
      IBeforeUpgradeSelectBuilder calcRoutineParameterSetQuery = calcRoutineParameterSetTable.query();
      calcRoutineParameterSetQuery.compare(calcRoutineParameterSetTable.getColumn("Code"), Relop.Equals,
          TRIGGER_PARAM_NAME);
      calcRoutineParameterSetQuery.compare(calcRoutineParameterSetTable.getColumn("Retired"), Relop.Equals, 0);
      boolean found = calcRoutineParameterSetQuery.rowFound();
      if (found) {
        addVersionCheckProblem("CalcRoutineParameterSet row(s) with code " + TRIGGER_PARAM_NAME + " was found. Please delete row(s) before proceeding.");
      }
    }
  }

  private void checkArgumentSourceSetOfThatNameAlreadyExists() {
    IBeforeUpgradeReadOnlyTable rateTableArgumentSourceSetTable = getTable("RateTableArgSourceSet");
    if(rateTableArgumentSourceSetTable.exists()) {
      IBeforeUpgradeReadOnlyColumn codeColumn = rateTableArgumentSourceSetTable.getColumn("Code");
      // The Code column is tested separately because the table may exist without it, and the
      // comparison needs that column.
      if(codeColumn.exists()) {
        IBeforeUpgradeSelectBuilder rateTableSourceSetQuery = rateTableArgumentSourceSetTable.query();
        rateTableSourceSetQuery.compare(codeColumn, Relop.Equals, TRIGGER_ARGUMENT_SOURCE_NAME);
        rateTableSourceSetQuery.compare("Retired", Relop.Equals, 0);
        rateTableSourceSetQuery.join(rateTableArgumentSourceSetTable.getColumn("RateTableDefinition"), getTable("RateTableDefinition"), "ID");
        boolean found = rateTableSourceSetQuery.rowFound();
        if (found) {
          addVersionCheckProblem("RateTableArgumentSourceSet row(s) with code " + TRIGGER_ARGUMENT_SOURCE_NAME + " was found. Please delete row(s) before proceeding.");
        }
      }
    }
  }

  public String getDescription() {
    return "Checks to see if there are any existing argument source sets with the name";
  }

  private void checkAllRateTableLookupsReferenceValidCode() {
    IBeforeUpgradeReadOnlyTable operandTable = getTable("CalcStepDefOperand");
    IBeforeUpgradeReadOnlyTable definitionTable = getTable("RateTableDefinition");

    if(operandTable.exists() && definitionTable.exists()){
      IBeforeUpgradeSelectBuilder definitionQuery = definitionTable.query();
      definitionQuery.compare("Retired", Relop.Equals, 0);

      IBeforeUpgradeSelectBuilder operandQuery = operandTable.query();
      // Finds active operands whose non-null TableCode is not among the TableCodes of active
      // definitions. For example, an operand with TableCode X is reported when the only definition
      // with X is retired.
      operandQuery.compare("TableCode", Relop.NotEquals, null)
        .compare("Retired", Relop.Equals, 0)
        .subselect("TableCode", InOperation.CompareNotIn, definitionQuery, "TableCode");


      boolean found = operandQuery.rowFound();
      if(found){
        // The codes are appended to the end of the message, each followed by a space. A code used
        // by several operand rows appears once per row.
        List<Object[]> tableCodes = operandQuery.read(new Object[]{"TableCode"});
        String stringOfTableCodes = "";
        for(Object[] o : tableCodes){
          stringOfTableCodes += (String) o[0] + " ";
        }
        addVersionCheckProblem("CalcRoutineDefinition (CalcStepDefOperand) references undefined RateTable. " +
            "Please correct rate table lookups before proceeding." + stringOfTableCodes);
      }

    }
  }
}
