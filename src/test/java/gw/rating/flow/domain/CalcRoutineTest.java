/*
 * Tests how a calc routine definition becomes generated code. CalcRoutine.create builds the
 * expression from the definition's steps and operands and stores the result in the routine cache,
 * and a commit that changes a cached definition gets it rebuilt. An unknown rate table code stops
 * the build, and an if/else-if chain generated with worksheets opens a single worksheet entry. The
 * routine and operand helpers put every entity into the one shared BUNDLE, so a commit in one test
 * also commits whatever other tests created there.
 */
package gw.rating.flow.domain;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.domain.rating.RateTableDefinitionCacheImpl;
import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import entity.CalcRoutineDefinition;
import entity.CalcStepDefinition;
import entity.CalcStepDefinitionOperand;
import gw.rating.worksheet.WorksheetCodeGenHelper;
import gw.util.Pair;
import gw.validation.PCValidationContext;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import typekey.CalcStepOperandType;
import typekey.CalcStepOperatorType;
import typekey.CalcStepType;
import typekey.ValidationLevel;

class CalcRoutineTest {

  /**
   * Runs once before all tests, so the plugin configuration and the rate table definition cache
   * exist before any routine is created.
   */
  @BeforeAll
  static void plugins() {
    PCPluginConfig.init();
    RateTableDefinitionCacheImpl.init();
  }

  @Test
  void aRoutineGeneratesItsCodeOnceIntoTheCache() {
    CalcRoutineDefinition definition = routine("CRT_Premium", operand(CalcStepOperandType.TC_CONSTANT, "100", null),
        operand(CalcStepOperandType.TC_CONSTANT, "1.25", CalcStepOperatorType.TC_MULTIPLICATION));

    CalcRoutine routine = CalcRoutine.create(definition);

    // The two constants come out differently: the integer 100 stays as written, while 1.25 gets
    // the bd suffix. trim drops whitespace around the generated body.
    assertEquals("premium = 100 * 1.25bd", routine.getExpression().trim());
    // create also registers the routine in the cache, so a lookup by the same definition returns
    // that very instance.
    assertSame(routine, CalcRoutine.getCache().getCalcRoutine(definition));
  }

  @Test
  void aRoutineEditedInPlaceAndCommittedIsBuiltAgainFromItsNewBody() throws InterruptedException {
    CalcStepDefinitionOperand constant = operand(CalcStepOperandType.TC_CONSTANT, "100", null);
    CalcRoutineDefinition definition = routine("CRT_Edited", constant,
        operand(CalcStepOperandType.TC_CONSTANT, "1.25", CalcStepOperatorType.TC_MULTIPLICATION));
    // Commits the definition, giving it an update time that the edit below has to move past.
    BUNDLE.commit();
    assertEquals("premium = 100 * 1.25bd", CalcRoutine.getCache().getCalcRoutine(definition).getExpression().trim());

    // The routine editor saves the same version with another constant: the commit moves the routine's update time.
    Thread.sleep(5);
    EntityBundleImpl edit = new EntityBundleImpl();
    edit.add(constant).setFieldValue("ConstantValue", "120");
    // Renaming the definition changes the definition itself in this commit, not just its operand.
    edit.add(definition).setName("Edited premium");
    edit.commit();

    // The cached code built from 100 is replaced by code built from the edited constant 120.
    assertEquals("premium = 120 * 1.25bd", CalcRoutine.getCache().getCalcRoutine(definition).getExpression().trim());
  }

  @Test
  void aLookupInAnUnknownTableStopsTheBuild() {
    CalcStepDefinitionOperand lookup = operand(CalcStepOperandType.TC_RATETABLE, null, null);
    // TableCode names a table that no cached definition has.
    lookup.setFieldValue("TableCode", "CRT_NoSuchTable");

    // The build fails with IllegalStateException, and its message has to name the missing table
    // code.
    IllegalStateException e = assertThrows(IllegalStateException.class, () -> CalcRoutine.create(routine("CRT_Bad", lookup)));
    assertTrue(e.getMessage().contains("CRT_NoSuchTable"), e.getMessage());
  }

  @Test
  void anIfElseIfChainGeneratedWithWorksheetsOpensOneWorksheetEntryForTheWholeChain() {
    PCValidationContext validation = new PCValidationContext(ValidationLevel.TC_DEFAULT);
    List<Pair<CalcStepOperand, Statement>> branches = new ArrayList<Pair<CalcStepOperand, Statement>>();
    // Each branch pairs a condition operand with an empty compound body; the constants 1 and 2
    // become the if and else-if conditions.
    branches.add(Pair.make(ParseUtil.createCalcStepOperand(operand(CalcStepOperandType.TC_CONSTANT, "1", null), validation), (Statement) new CompoundStatement(new ArrayList<Statement>())));
    branches.add(Pair.make(ParseUtil.createCalcStepOperand(operand(CalcStepOperandType.TC_CONSTANT, "2", null), validation), (Statement) new CompoundStatement(new ArrayList<Statement>())));
    // A null condition makes this the final else branch.
    branches.add(Pair.make((CalcStepOperand) null, (Statement) new CompoundStatement(new ArrayList<Statement>())));
    GenerationContext generation = new GenerationContext("CRTLine", validation, true);

    new IfStatement(branches).generate(generation);

    String code = generation.getCode();
    // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one is the
    // number of occurrences; two statement calls would give three pieces and fail. Pattern.quote
    // makes the helper symbol match literally.
    assertEquals(1, code.split(java.util.regex.Pattern.quote(WorksheetCodeGenHelper.HELPER_SYMBOL + ".statement("), -1).length - 1, code);
    assertTrue(code.contains("else if ("), code);
  }

  /**
   * Shared by every test and helper in the class; entities added here stay uncommitted until a
   * test commits the bundle.
   */
  private static final EntityBundleImpl BUNDLE = new EntityBundleImpl();

  /**
   * Builds a version-1 routine on line CRTLine with one assignment step. Operand 0 is the target
   * local variable premium, and the given operands follow with OperandOrder 1, 2 and so on; two
   * expression operands give a three-slot array with orders 0, 1 and 2. Every operand then points
   * back at the step.
   */
  private static CalcRoutineDefinition routine(String code, CalcStepDefinitionOperand... expression) {
    CalcRoutineDefinition definition = BUNDLE.add(new CalcRoutineDefinition());
    definition.setCode(code);
    definition.setFieldValue("Version", 1);
    definition.setFieldValue("PolicyLinePatternCode", "CRTLine");
    CalcStepDefinition step = BUNDLE.add(new CalcStepDefinition());
    step.setFieldValue("CalcRoutineDefinition", definition);
    step.setFieldValue("SortOrder", 0);
    step.setFieldValue("StepType", CalcStepType.TC_ASSIGNMENT);
    CalcStepDefinitionOperand target = operand(CalcStepOperandType.TC_LOCALVAR, null, null);
    target.setFieldValue("VariableName", "premium");
    CalcStepDefinitionOperand[] operands = new CalcStepDefinitionOperand[expression.length + 1];
    operands[0] = target;
    for (int i = 0; i < expression.length; i++) {
      operands[i + 1] = expression[i];
      expression[i].setFieldValue("OperandOrder", i + 1);
    }
    for (CalcStepDefinitionOperand operand : operands) {
      operand.setFieldValue("CalcStep", step);
    }
    step.setFieldValue("Operands", operands);
    definition.setFieldValue("Steps", new CalcStepDefinition[]{step});
    return definition;
  }

  /**
   * Creates an operand in BUNDLE with OperandOrder 0, which routine overwrites for expression
   * operands; callers pass a null operator for the first one.
   */
  private static CalcStepDefinitionOperand operand(CalcStepOperandType type, String constant, CalcStepOperatorType operator) {
    CalcStepDefinitionOperand operand = BUNDLE.add(new CalcStepDefinitionOperand(BUNDLE));
    operand.setFieldValue("OperandOrder", 0);
    operand.setFieldValue("OperandType", type);
    operand.setFieldValue("ConstantValue", constant);
    operand.setFieldValue("OperatorType", operator);
    return operand;
  }
}
