/*
 * Gathers the ordered operands of every step of the definition into one list. It then runs
 * ParseUtil's table-exists check followed by its column check. Both add their problems to the
 * context given at construction, and a null definition adds a single error instead.
 */
package gw.rating.flow.validation;

import entity.CalcRoutineDefinition;
import entity.CalcStepDefinition;
import entity.CalcStepDefinitionOperand;

import gw.api.locale.DisplayKey;
import gw.rating.flow.CalcStepDefinitionEnhancement;
import gw.rating.flow.domain.ParseUtil;
import gw.validation.PCValidationContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Checks a rate routine definition into a validation context: its rate table lookups against the
 * rate table definitions of its line.
 */
public class RateRoutineValidation {
  private final PCValidationContext _context;
  private final CalcRoutineDefinition _definition;

  public RateRoutineValidation(PCValidationContext context, CalcRoutineDefinition definition) {
    _context = context;
    _definition = definition;
  }

  public void validate(ValidationGroup group) {
    // A missing definition is reported against no bean, at the context's level, and no other check
    // runs.
    if (_definition == null) {
      _context.getResult().addError(null, _context.getLevel(), DisplayKey.get("Validation.Rating.RateRoutineDefinition.Missing"));
      return;
    }
    List<CalcStepDefinitionOperand> operands = new ArrayList<CalcStepDefinitionOperand>();
    CalcStepDefinition[] steps = _definition.getSteps();
    if (steps != null) {
      for (CalcStepDefinition step : steps) {
        // Steps or operand arrays that are null add nothing to the list.
        CalcStepDefinitionOperand[] stepOperands = CalcStepDefinitionEnhancement.getOrderedOperands(step);
        if (stepOperands != null) {
          operands.addAll(Arrays.asList(stepOperands));
        }
      }
    }
    // Existence is checked first. The column check skips tables it cannot find, so an unknown
    // table is reported only here.
    ParseUtil.performRateTableExistsValidation(operands, _context);
    ParseUtil.performRateTableColumnValidation(operands, _context);
  }
}
