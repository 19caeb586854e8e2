/*
 * Checks three behaviours of calc routine definitions. It checks the indent levels of steps inside
 * if/else blocks, and whether a routine may be saved given its code and version. It also checks
 * that setting a primary operand to the type it already has keeps the step's other operands. The
 * routine helper builds a routine at version 1 with one step for each type given, with sort order
 * following the argument order.
 */
package gw.rating.flow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import entity.CalcRoutineDefinition;
import entity.CalcStepDefinition;
import entity.CalcStepDefinitionOperand;
import gw.rating.flow.util.CopyVersionType;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import typekey.CalcStepOperandType;
import typekey.CalcStepType;

class CalcRoutineDefinitionEnhancementTest {

  @Test
  void stepsInsideABlockAreIndentedAndTheBlockStepsAreNot() {
    CalcRoutineDefinition routine = routine(new EntityBundleImpl(), "CRD_Indent", CalcStepType.TC_IF, CalcStepType.TC_ASSIGNMENT,
        CalcStepType.TC_ELSE, CalcStepType.TC_ASSIGNMENT, CalcStepType.TC_ENDIF, CalcStepType.TC_ASSIGNMENT);

    // The map is raw, with steps as keys and their indent levels as values.
    Map levels = CalcRoutineDefinitionEnhancement.getStepIndentLevels(routine);

    // Steps are taken in order, so each one lines up with the expected level at the same index.
    List<CalcStepDefinition> steps = CalcRoutineDefinitionEnhancement.getOrderedSteps(routine);
    // IF, ELSE and ENDIF sit at level 0, the assignments between them at 1, and the assignment
    // after ENDIF goes back to 0.
    int[] expected = {0, 1, 0, 1, 0, 0};
    for (int i = 0; i < expected.length; i++) {
      assertEquals(expected[i], levels.get(steps.get(i)), "step " + i);
    }
  }

  @Test
  void aNewVersionMaySaveButADuplicateOfAStoredVersionMayNot() {
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    CalcRoutineDefinition stored = routine(bundle, "CRD_Saved", CalcStepType.TC_ASSIGNMENT);
    bundle.commit();

    // A VERSION copy of the stored routine, which is at version 1, must come out at version 2.
    CalcRoutineDefinition next = CalcRoutineDefinitionEnhancement.initializeCopy(stored, CopyVersionType.VERSION);
    // A routine in a separate bundle with the stored routine's code and version 1, and with no
    // steps.
    CalcRoutineDefinition duplicate = routine(new EntityBundleImpl(), "CRD_Saved");

    assertEquals(2, next.getVersion());
    assertTrue(CalcRoutineDefinitionEnhancement.canSave(next));
    // It repeats the code and version of the stored routine, so it may not be saved.
    assertFalse(CalcRoutineDefinitionEnhancement.canSave(duplicate));
  }

  @Test
  void choosingThePrimaryOperandsOwnTypeAgainKeepsTheOtherOperands() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    CalcStepDefinition step = routine(bundle, "CRD_SameType", CalcStepType.TC_ASSIGNMENT).getSteps()[0];
    CalcStepDefinitionOperand primary = new CalcStepDefinitionOperand(bundle);
    // Operand order 0 makes this the primary operand, and order 1 makes the next one the second
    // operand.
    primary.setOperandOrder(0);
    primary.setOperandType(CalcStepOperandType.TC_CONSTANT);
    step.addToOperands(primary);
    CalcStepDefinitionOperand second = new CalcStepDefinitionOperand(bundle);
    second.setOperandOrder(1);
    second.setOperandType(CalcStepOperandType.TC_CONSTANT);
    step.addToOperands(second);

    // Changing the primary operand to the constant type it already has must not remove the second
    // operand.
    new CalcStepDefinitionOperandAdapter(primary).changeToOperandType(CalcStepOperandType.TC_CONSTANT);

    assertEquals(2, step.getOperands().length);
  }

  private static CalcRoutineDefinition routine(EntityBundleImpl bundle, String code, CalcStepType... types) {
    CalcRoutineDefinition routine = bundle.add(new CalcRoutineDefinition());
    routine.setCode(code);
    routine.setFieldValue("Version", 1);
    CalcStepDefinition[] steps = new CalcStepDefinition[types.length];
    for (int i = 0; i < types.length; i++) {
      steps[i] = bundle.add(new CalcStepDefinition());
      steps[i].setFieldValue("CalcRoutineDefinition", routine);
      // SortOrder follows the argument order, which is the order the indent test expects from
      // getOrderedSteps.
      steps[i].setFieldValue("SortOrder", i);
      steps[i].setFieldValue("StepType", types[i]);
    }
    routine.setFieldValue("Steps", steps);
    return routine;
  }
}
