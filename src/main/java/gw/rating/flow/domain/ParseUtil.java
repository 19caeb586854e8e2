/*
 * All members are static and share no state. createCalcStepOperand dispatches on the operand type,
 * counts the definition's parentheses and picks the operand class. Constants are tried as a
 * typekey, then as a number, then as plain text. Both validations resolve each rate table lookup
 * by its table code and the policy line reached from operand to step to routine. They report each
 * problem through a RateRoutineHighlightElement that names the offending field.
 */
package gw.rating.flow.domain;

import entity.CalcRoutineDefinition;
import entity.CalcStepDefinition;
import entity.CalcStepDefinitionArgument;
import entity.CalcStepDefinitionOperand;
import entity.CalcStepDefinitionRateFactor;
import entity.RateTableColumn;
import entity.RateTableDefinition;

import gw.api.locale.DisplayKey;
import gw.entity.TypeKey;
import gw.rating.flow.util.QueryUtils;
import gw.rating.rtm.RateTableDefinitionEnhancement;
import gw.validation.PCValidationContext;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import typekey.CalcRoutineParamName;
import typekey.CalcStepOperandType;
import typekey.CalcStepOperatorType;

/**
 * Turns the operands of rate routine step definitions into the operands that generate the
 * routine's code, names the variables that code uses, and checks the rate table lookups of a
 * routine against the rate table definitions.
 */
public class ParseUtil {

  /**
   * The variable that holds a routine parameter in the generated code: the parameter's code.
   */
  public static String getInScopeVariableKey(CalcRoutineParamName param) {
    // A null parameter gives a null key rather than an exception.
    return param == null ? null : param.getCode();
  }

  public static String getLoopVariableKey(String loopVariableName) {
    // A loop variable's key is its name, unchanged.
    return loopVariableName;
  }

  /**
   * The variable that counts the iterations of a loop.
   */
  public static String getLoopIndexVariableKey(String loopVariableKey) {
    // Example: "veh" becomes "veh_index". A null key stays null rather than becoming "null_index".
    return loopVariableKey == null ? null : loopVariableKey + "_index";
  }

  /**
   * Counts each occurrence of c. A null group counts as 0, and "((" counts 2 for '('.
   */
  private static int count(String group, char c) {
    int n = 0;
    if (group != null) {
      for (int i = 0; i < group.length(); i++) {
        if (group.charAt(i) == c) {
          n++;
        }
      }
    }
    return n;
  }

  /**
   * The operand for an operand definition, by its operand type. Comparisons and conditions are
   * made from pairs of definitions by their statements, not here.
   */
  public static CalcStepOperand createCalcStepOperand(CalcStepDefinitionOperand definition, PCValidationContext context) {
    CalcStepOperandType type = definition.getOperandType();
    CalcStepOperatorType op = definition.getOperatorType();
    // Only '(' is counted in the left group and only ')' in the right, so any other character in a
    // group is ignored.
    int numLeft = count(definition.getLeftParenthesisGroup(), '(');
    int numRight = count(definition.getRightParenthesisGroup(), ')');
    // The empty field name makes the highlight point at the operand as a whole.
    RateRoutineHighlightElement highlight = new RateRoutineHighlightElement(definition, "");
    // A typekey is tried before a number, so a typelist code that looks numeric still becomes a
    // typelist constant.
    if (CalcStepOperandType.TC_CONSTANT.equals(type)) {
      String value = definition.getConstantValue();
      TypeKey typeKey = typeKeyFor(definition.getInScopeValueType(), value);
      if (typeKey != null) {
        return new TypelistConstantOperand(typeKey, op, numLeft, numRight, highlight);
      }
      // Example: "12.5", " 3 " and "1E3" are numeric constants, while "abc" becomes a plain
      // constant.
      if (isNumber(value)) {
        return new NumericConstantOperand(value, op, numLeft, numRight, highlight);
      }
      return new ConstantOperand(value, op, numLeft, numRight, highlight);
    } else if (CalcStepOperandType.TC_LOCALVAR.equals(type)) {
      return new LocalVariableOperand(definition.getVariableName(), definition.getVariableFieldName(),
          definition.getInScopeValueType(), op, numLeft, numRight, highlight);
    } else if (CalcStepOperandType.TC_LOOPVAR.equals(type)) {
      return new LoopVariableOperand(definition.getVariableName(), definition.getVariableFieldName(),
          definition.getInScopeValueType(), op, numLeft, numRight, highlight);
    } else if (CalcStepOperandType.TC_INSCOPE.equals(type)) {
      String value = definition.getInScopeValue();
      // Example: a parameter whose code is P with value "Name" gives "P.Name". A null or empty
      // value gives just "P".
      String reference = getInScopeVariableKey(definition.getInScopeParam()) + (value == null || value.isEmpty() ? "" : "." + value);
      // An in-scope value is modelled as a local variable operand that carries the whole dotted
      // reference and no field name.
      return new LocalVariableOperand(reference, null, definition.getInScopeValueType(), op, numLeft, numRight, highlight);
    } else if (CalcStepOperandType.TC_RATEFUNC.equals(type)) {
      // Unlike the other operands, this one gets the whole definition and no highlight element.
      return new RateFunctionOperand(definition, op, numLeft, numRight);
    } else if (CalcStepOperandType.TC_RATETABLE.equals(type)) {
      List<RateTableStepArgument> args = new ArrayList<RateTableStepArgument>();
      CalcStepDefinitionArgument[] sources = definition.getArgumentSources();
      if (sources != null) {
        for (CalcStepDefinitionArgument source : sources) {
          // Each argument source becomes one argument, kept in its stored order.
          args.add(RateTableStepArgument.create(source));
        }
      }
      List<String> factors = new ArrayList<String>();
      CalcStepDefinitionRateFactor[] factorColumns = definition.getReturnFactorColumns();
      if (factorColumns != null) {
        for (CalcStepDefinitionRateFactor factor : factorColumns) {
          factors.add(factor.getColumnName());
        }
      }
      // Exactly one return factor gives a single-factor lookup. Zero or several factors give a
      // multi-factor lookup with the whole list.
      if (factors.size() == 1) {
        return new RateTableSingleFactorLookupOperand(definition.getTableCode(), op, factors.get(0), args, numLeft, numRight, highlight);
      }
      return new RateTableMultiFactorLookupOperand(definition.getTableCode(), op, factors, args, numLeft, numRight, highlight);
    }
    // Any other operand type, including null, ends here. The message shows the type's code, or
    // "null" when there is no type.
    throw new IllegalArgumentException("Cannot create an operand of type " + (type == null ? null : type.getCode()));
  }

  private static boolean isNumber(String value) {
    if (value == null) {
      return false;
    }
    try {
      // The value is trimmed before parsing, so surrounding spaces don't stop a value from
      // counting as a number.
      new BigDecimal(value.trim());
      return true;
    } catch (NumberFormatException e) {
      return false;
    }
  }

  /**
   * The typekey a constant names, when its value type is a typelist.
   */
  private static TypeKey typeKeyFor(String valueType, String code) {
    // Only value types whose name starts with "typekey." are loaded as classes. For anything else
    // the constant goes on to the numeric and plain checks.
    if (valueType == null || code == null || !valueType.startsWith("typekey.")) {
      return null;
    }
    try {
      Method get = Class.forName(valueType).getMethod("get", String.class);
      // This calls the class's static get(String). If get returns null, the constant falls through
      // to the numeric and plain checks.
      return (TypeKey) get.invoke(null, code);
    } catch (ReflectiveOperationException | ClassCastException e) {
      return null;
    }
  }

  private static String lineOf(CalcStepDefinitionOperand operand) {
    // Any missing link from operand to step to routine gives a null line, and that null is passed
    // on to the table lookup.
    CalcStepDefinition step = operand == null ? null : operand.getCalcStep();
    CalcRoutineDefinition routine = step == null ? null : step.getCalcRoutineDefinition();
    return routine == null ? null : routine.getPolicyLinePatternCode();
  }

  /**
   * Reports each rate table lookup whose table code names no rate table definition of the
   * routine's line.
   */
  public static void performRateTableExistsValidation(List<CalcStepDefinitionOperand> operands, PCValidationContext context) {
    // The list must not be null. Operands that are not rate table lookups are skipped.
    for (CalcStepDefinitionOperand operand : operands) {
      if (!CalcStepOperandType.TC_RATETABLE.equals(operand.getOperandType())) {
        continue;
      }
      String tableCode = operand.getTableCode();
      // The table is looked up by code within the operand's policy line. A table of the same code
      // on another line does not count.
      if (QueryUtils.getRateTableDefinitionForCodeAndLine(tableCode, lineOf(operand)) == null) {
        new RateRoutineHighlightElement(operand, "TableCode").addToContextOrThrow(context,
            DisplayKey.get("Validation.Rating.RateRoutineDefinition.RateTable.Unknown", tableCode), false);
      }
    }
  }

  /**
   * Reports each rate table lookup that returns a factor the table does not have, or passes an
   * argument for a parameter the table does not have.
   */
  public static void performRateTableColumnValidation(List<CalcStepDefinitionOperand> operands, PCValidationContext context) {
    for (CalcStepDefinitionOperand operand : operands) {
      if (!CalcStepOperandType.TC_RATETABLE.equals(operand.getOperandType())) {
        continue;
      }
      RateTableDefinition table = QueryUtils.getRateTableDefinitionForCodeAndLine(operand.getTableCode(), lineOf(operand));
      // Unknown tables are left to performRateTableExistsValidation, so running both checks
      // reports each unknown table once.
      if (table == null) {
        continue;
      }
      Set<String> factorNames = new HashSet<String>();
      RateTableColumn[] factors = table.getFactors();
      if (factors != null) {
        for (RateTableColumn factor : factors) {
          factorNames.add(factor.getColumnName());
        }
      }
      CalcStepDefinitionRateFactor[] returned = operand.getReturnFactorColumns();
      if (returned != null) {
        for (CalcStepDefinitionRateFactor factor : returned) {
          // Each unknown returned factor adds its own report, so a lookup with two unknown factors
          // reports twice.
          if (!factorNames.contains(factor.getColumnName())) {
            new RateRoutineHighlightElement(operand, "ReturnFactorColumns").addToContextOrThrow(context,
                DisplayKey.get("Validation.Rating.RateRoutineDefinition.RateTable.UnknownFactor", factor.getColumnName(), operand.getTableCode()), false);
          }
        }
      }
      Set<String> paramNames = new HashSet<String>();
      RateTableColumn[] params = RateTableDefinitionEnhancement.getSortedParameters(table);
      if (params != null) {
        for (RateTableColumn param : params) {
          paramNames.add(param.getColumnName());
          // An argument may name either a parameter column or that column's match operation. Both
          // names are accepted.
          if (param.getMatchOp() != null) {
            paramNames.add(param.getMatchOp().getName());
          }
        }
      }
      CalcStepDefinitionArgument[] arguments = operand.getArgumentSources();
      if (arguments != null) {
        for (CalcStepDefinitionArgument argument : arguments) {
          // Arguments without a parameter name are not checked.
          if (argument.getParameter() != null && !paramNames.contains(argument.getParameter())) {
            new RateRoutineHighlightElement(operand, "ArgumentSources").addToContextOrThrow(context,
                DisplayKey.get("Validation.Rating.RateRoutineDefinition.RateTable.UnknownParameter", argument.getParameter(), operand.getTableCode()), false);
          }
        }
      }
    }
  }
}
