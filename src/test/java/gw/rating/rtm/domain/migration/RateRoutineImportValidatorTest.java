/*
 * Checks the import validator on calc routines reached through a rate book link. A routine whose
 * one assignment step has no operands passes. A routine whose step reads a rate table by a code
 * that names no known table fails, with one error that names the routine code and the table code.
 */
package gw.rating.rtm.domain.migration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.domain.rating.RateTableDefinitionCacheImpl;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import entity.CalcRoutineDefinition;
import entity.CalcStepDefinition;
import entity.CalcStepDefinitionOperand;
import entity.RateBookCalcRoutine;

import java.util.List;

import org.junit.jupiter.api.Test;

import typekey.CalcStepOperandType;
import typekey.CalcStepType;

class RateRoutineImportValidatorTest {

  @Test
  void anImportedRoutineIsInvalidWhenItLooksUpATableItsLineLacks() {
    // The rate table definition cache is set up before any validator runs.
    RateTableDefinitionCacheImpl.init();

    RateRoutineImportValidator plain = new RateRoutineImportValidator();
    assertTrue(plain.valid(link("IMV_Plain", null)));

    // A separate validator is used, so its error list holds only this routine's error.
    RateRoutineImportValidator lookup = new RateRoutineImportValidator();
    assertFalse(lookup.valid(link("IMV_Lookup", "IMV_NoSuchTable")));
    assertEquals(List.of("IMV_Lookup: Unknown rate table IMV_NoSuchTable"), lookup.getValidationErrors());
  }

  /**
   * Builds a version-1 routine on the IMVLine pattern with one assignment step, and returns the
   * rate book link that wraps it. When tableCode is non-null, the step gets a single rate-table
   * operand carrying that code.
   */
  private static RateBookCalcRoutine link(String code, String tableCode) {
    EntityBundleImpl bundle = new EntityBundleImpl();
    CalcRoutineDefinition routine = bundle.add(new CalcRoutineDefinition());
    routine.setCode(code);
    routine.setFieldValue("Version", 1);
    routine.setFieldValue("PolicyLinePatternCode", "IMVLine");
    CalcStepDefinition step = bundle.add(new CalcStepDefinition());
    step.setFieldValue("CalcRoutineDefinition", routine);
    step.setFieldValue("StepType", CalcStepType.TC_ASSIGNMENT);
    if (tableCode != null) {
      // Unlike the other beans, the operand takes the bundle in its constructor.
      CalcStepDefinitionOperand operand = bundle.add(new CalcStepDefinitionOperand(bundle));
      operand.setFieldValue("CalcStep", step);
      operand.setFieldValue("OperandType", CalcStepOperandType.TC_RATETABLE);
      operand.setFieldValue("TableCode", tableCode);
      // Child arrays are set on their parents by hand, in addition to the back references set on
      // each child.
      step.setFieldValue("Operands", new CalcStepDefinitionOperand[]{operand});
    }
    routine.setFieldValue("Steps", new CalcStepDefinition[]{step});
    RateBookCalcRoutine link = bundle.add(new RateBookCalcRoutine());
    link.setFieldValue("CalcRoutineDefinition", routine);
    return link;
  }
}
