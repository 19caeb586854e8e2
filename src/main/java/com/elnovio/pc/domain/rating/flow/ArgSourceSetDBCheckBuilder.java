/*
 * Builds two database consistency checks for rate table lookups made by calculation step operands.
 * Each check is a SQL SELECT assembled from table and column names resolved through entity
 * metadata. It joins each operand to its step and the step to its calc routine, so every reported
 * row names the routine code and uses the step's sort order as a line number. The first check
 * flags live operands whose table code matches no live rate table definition. The second flags
 * live operands whose argument source set code matches no live argument source set of that same
 * rate table.
 */
package com.elnovio.pc.domain.rating.flow;

import com.elnovio.pc.domain.reinsurance.dbchecks.PCDBCheckBuilder;
import com.elnovio.pc.system.database.PCDatabaseDependencies;
import com.elnovio.pl.system.database.checker.CheckerSQLBuilder;
import com.elnovio.pl.system.database.checker.SQLCheck;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.CalcRoutineDefinition;
import entity.CalcStepDefinition;
import entity.CalcStepDefinitionOperand;
import entity.RateTableArgumentSourceSet;
import entity.RateTableDefinition;

import java.util.ArrayList;
import java.util.List;

/**
 * DB Checks dealing with ArgumentSourceSets.
 */
public class ArgSourceSetDBCheckBuilder extends PCDBCheckBuilder
{
    /**
     * Returns a new list with the table code check first and the argument source set check second;
     * both checks are built from scratch on every call.
     */
    @Override
    protected List<SQLCheck> buildChecks(CheckerSQLBuilder queryBuilder)
    {
        List<SQLCheck> result = new ArrayList<>();
        result.add(buildRateTableLookupMustHaveValidTableCode());
        result.add(buildRateTableLookupMustHaveValidArgSourceSetCode());
        return result;
    }

    /**
     * Reports each operand that is not retired, has a non-null table code, and carries a code
     * absent from all live rate table definitions. For example, an operand with table code X in
     * routine R at sort order 3 yields the row R, 3, X when no unretired definition carries code
     * X, even if a retired one does.
     */
    private SQLCheck buildRateTableLookupMustHaveValidTableCode()
    {
        // Build Query
        final String defTbl = getTableName(CalcRoutineDefinition.TYPE.get());
        final String defTblCode = getColumnName(CalcRoutineDefinition.CODE_PROP.get());
        final String defTblID = getColumnName(CalcRoutineDefinition.ID_DYNPROP.get(CalcRoutineDefinition.TYPE.get()));
        final String stepTbl = getTableName(CalcStepDefinition.TYPE.get());
        final String stepTblSortOrder = getColumnName(CalcStepDefinition.SORTORDER_PROP.get());
        final String stepTblID = getColumnName(CalcStepDefinition.ID_DYNPROP.get(CalcStepDefinition.TYPE.get()));
        final String stepTblCalcRoutine = getColumnName(CalcStepDefinition.CALCROUTINEDEFINITION_PROP.get());
        final String csdoTbl = getTableName(CalcStepDefinitionOperand.TYPE.get());
        final String csdoTblTableCode = getColumnName(CalcStepDefinitionOperand.TABLECODE_PROP.get());
        final String csdoTblCalcStep = getColumnName(CalcStepDefinitionOperand.CALCSTEP_PROP.get());
        final String csdoTblRetired = getColumnName(CalcStepDefinitionOperand.RETIRED_DYNPROP.get(CalcStepDefinitionOperand.TYPE.get()));
        final String rtdTbl = getTableName(RateTableDefinition.TYPE.get());
        final String rtdTblRetired = getColumnName(RateTableDefinition.RETIRED_DYNPROP.get(RateTableDefinition.TYPE.get()));
        final String rtdTblTableCode = getColumnName(RateTableDefinition.TABLECODE_PROP.get());

        StringBuilder strBld = new StringBuilder();
        // The selected columns locate the offending operand: routine code aliased CalcRoutineCode,
        // step sort order aliased LineNumber, then the table code that failed the check.
        strBld.append("SELECT ").append(genCol(defTbl, defTblCode)).append(" as CalcRoutineCode, ").append(genCol(stepTbl, stepTblSortOrder)).append(" as LineNumber, ").append(genCol(csdoTbl, csdoTblTableCode)).append("\n");
        strBld.append("  FROM ").append(csdoTbl).append("\n ");
        // The operand links to its step through its calc step column, and the step links to its
        // routine through its routine column.
        strBld.append(genJoin(stepTbl, stepTblID, csdoTbl, csdoTblCalcStep)).append("\n ");
        strBld.append(genJoin(defTbl, defTblID, stepTbl, stepTblCalcRoutine)).append("\n");
        strBld.append("  WHERE ").append(genCol(csdoTbl, csdoTblTableCode)).append(" IS NOT NULL\n");
        // Retired operands are left out by comparing the retired column with the platform's
        // integer zero literal, so only live operands are checked.
        strBld.append("    AND ").append(genCol(csdoTbl, csdoTblRetired)).append(" = ").append(PCDatabaseDependencies.getIntegerZeroString()).append("\n");
        strBld.append("    AND ").append(genCol(csdoTbl, csdoTblTableCode)).append(" NOT IN (\n");
        strBld.append("      SELECT ").append(genCol(rtdTbl, rtdTblTableCode)).append("\n");
        strBld.append("        FROM ").append(rtdTbl).append("\n");
        // The subquery applies the same zero test to definitions, so a code that exists only on
        // retired definitions still counts as invalid.
        strBld.append("        WHERE ").append(genCol(rtdTbl, rtdTblRetired)).append(" = ").append(PCDatabaseDependencies.getIntegerZeroString()).append("\n");
        strBld.append("  )");

        // The message comes from the display key for an invalid table code, and the check is tied
        // to the operand entity type.
        return new SQLCheck(strBld.toString(),
                new DisplayKey("Java.DBCheck.RateTableLookupWithInvalidTableCode").localize(),
                false,
                null,
                null,
                CalcStepDefinitionOperand.TYPE.get(),
                null);
    }

    /**
     * Reports live operands that have both a table code and an argument source set code, where the
     * set code is not among the live sets of a live rate table definition carrying the operand's
     * own table code. Example: an operand with table code X and set code A is reported unless some
     * unretired set coded A belongs to an unretired definition coded X; a set A on a definition
     * coded Y does not count.
     */
    private SQLCheck buildRateTableLookupMustHaveValidArgSourceSetCode()
    {
        // Build Query
        final String defTbl = getTableName(CalcRoutineDefinition.TYPE.get());
        final String defTblCode = getColumnName(CalcRoutineDefinition.CODE_PROP.get());
        final String defTblID = getColumnName(CalcRoutineDefinition.ID_DYNPROP.get(CalcRoutineDefinition.TYPE.get()));
        final String stepTbl = getTableName(CalcStepDefinition.TYPE.get());
        final String stepTblSortOrder = getColumnName(CalcStepDefinition.SORTORDER_PROP.get());
        final String stepTblID = getColumnName(CalcStepDefinition.ID_DYNPROP.get(CalcStepDefinition.TYPE.get()));
        final String stepTblCalcRoutine = getColumnName(CalcStepDefinition.CALCROUTINEDEFINITION_PROP.get());
        final String csdoTbl = getTableName(CalcStepDefinitionOperand.TYPE.get());
        final String csdoTblTableCode = getColumnName(CalcStepDefinitionOperand.TABLECODE_PROP.get());
        final String csdoTblCalcStep = getColumnName(CalcStepDefinitionOperand.CALCSTEP_PROP.get());
        final String csdoTblRetired = getColumnName(CalcStepDefinitionOperand.RETIRED_DYNPROP.get(CalcStepDefinitionOperand.TYPE.get()));
        final String csdoTblArgSrcSet = getColumnName(CalcStepDefinitionOperand.ARGUMENTSOURCESETCODE_PROP.get());
        final String rtdTbl = getTableName(RateTableDefinition.TYPE.get());
        final String rtdTblRetired = getColumnName(RateTableDefinition.RETIRED_DYNPROP.get(RateTableDefinition.TYPE.get()));
        final String rtdTblID = getColumnName(RateTableDefinition.ID_DYNPROP.get(RateTableDefinition.TYPE.get()));
        final String rtdTblTableCode = getColumnName(RateTableDefinition.TABLECODE_PROP.get());
        final String rtassTbl = getTableName(RateTableArgumentSourceSet.TYPE.get());
        final String rtassTblCode = getColumnName(RateTableArgumentSourceSet.CODE_PROP.get());
        final String rtassTblTableDef = getColumnName(RateTableArgumentSourceSet.RATETABLEDEFINITION_PROP.get());
        final String rtassTblRetired = getColumnName(RateTableArgumentSourceSet.RETIRED_DYNPROP.get(RateTableArgumentSourceSet.TYPE.get()));

        StringBuilder strBld = new StringBuilder();
        // Uses the same location columns as the table code check, plus the offending set code
        // aliased ArgumentSourceSetCode.
        strBld.append("SELECT ").append(genCol(defTbl, defTblCode)).append(" as CalcRoutineCode, ").append(genCol(stepTbl, stepTblSortOrder)).append(" as LineNumber, ").append(genCol(csdoTbl, csdoTblTableCode)).append(", ").append(genCol(csdoTbl, csdoTblArgSrcSet)).append(" as ArgumentSourceSetCode\n");
        strBld.append("  FROM ").append(csdoTbl).append("\n ");
        strBld.append(genJoin(stepTbl, stepTblID, csdoTbl, csdoTblCalcStep)).append("\n ");
        strBld.append(genJoin(defTbl, defTblID, stepTbl, stepTblCalcRoutine)).append("\n");
        strBld.append("  WHERE ").append(genCol(csdoTbl, csdoTblTableCode)).append(" IS NOT NULL\n");
        strBld.append("    AND ").append(genCol(csdoTbl, csdoTblRetired)).append(" = ").append(PCDatabaseDependencies.getIntegerZeroString()).append("\n");
        // Operands without an argument source set code are skipped, so only operands that name a
        // set are checked.
        strBld.append("    AND ").append(genCol(csdoTbl, csdoTblArgSrcSet)).append(" IS NOT NULL\n");
        strBld.append("    AND ").append(genCol(csdoTbl, csdoTblArgSrcSet)).append(" NOT IN (\n");
        strBld.append("      SELECT ").append(genCol(rtassTbl, rtassTblCode)).append("\n");
        strBld.append("        FROM ").append(rtassTbl).append("\n");
        strBld.append("       ").append(genJoin(rtdTbl, rtdTblID, rtassTbl, rtassTblTableDef)).append("\n");
        // The subquery is correlated: it matches the definition's table code to the outer
        // operand's table code, so set codes are validated per rate table and not across all
        // tables.
        strBld.append("        WHERE ").append(genCol(rtdTbl, rtdTblTableCode)).append(" = ").append(genCol(csdoTbl, csdoTblTableCode)).append("\n");
        strBld.append("          AND ").append(genCol(rtassTbl, rtassTblRetired)).append(" = ").append(PCDatabaseDependencies.getIntegerZeroString()).append("\n");
        strBld.append("          AND ").append(genCol(rtdTbl, rtdTblRetired)).append(" = ").append(PCDatabaseDependencies.getIntegerZeroString()).append("\n");
        strBld.append("  )");

        return new SQLCheck(strBld.toString(),
                new DisplayKey("Java.DBCheck.RateTableLookupWithInvalidArgSourceSetCode").localize(),
                false,
                null,
                null,
                CalcStepDefinitionOperand.TYPE.get(),
                null);
    }
}
