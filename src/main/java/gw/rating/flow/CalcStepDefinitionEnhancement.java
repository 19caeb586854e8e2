/*
 * Static helpers for calc step definitions in a rating calc routine. They classify a step (blank,
 * section comment, void function, term amount assignment), switch a step between kinds by
 * resetting its step type, storage target and primary operator, and validate the variable name an
 * assignment stores into. They also collect the local variables defined by the routine's other
 * steps. Operands are told apart by operand order: order zero is the primary operand and positive
 * orders are extra operands. Filtering, sorting and per-element work are passed to the core array
 * and iterable enhancements as small nested Function1 and Procedure1 classes. Some of these
 * classes share a single-element array with their caller and read element 0 only when invoked.
 */
package gw.rating.flow;

import entity.CalcRoutineDefinition;
import entity.CalcRoutineParameter;
import entity.CalcRoutineParameterSet;
import entity.CalcStepDefinition;
import entity.CalcStepDefinitionArgument;
import entity.CalcStepDefinitionOperand;
import entity.RateTableColumn;
import entity.RateTableDefinition;

import gw.api.locale.DisplayKey;
import gw.api.rating.flow.VariableUtil;
import gw.config.CommonServices;
import gw.entity.TypeKey;
import gw.internal.gosu.ir.transform.expression.MemberAccessTransformer;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.ir.transform.statement.SwitchStatementTransformer;
import gw.internal.gosu.parser.JavaType_Proxy;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.enhancements.CoreMapEnhancement;
import gw.lang.function.Function1;
import gw.lang.function.Procedure1;
import gw.lang.parser.Keyword;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.SimpleTypeLazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.rating.flow.util.InScopeUsage;
import gw.rating.rtm.RateTableDefinitionEnhancement;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

import typekey.CalcRoutineParamName;
import typekey.CalcStepCategory;
import typekey.CalcStepOperandType;
import typekey.CalcStepOperatorCategory;
import typekey.CalcStepOperatorType;
import typekey.CalcStepType;

public class CalcStepDefinitionEnhancement
{
  private static CalcStepDefinition ENHANCED$TYPE;
  static
  {
    // Runs once when the class is loaded, before any helper here can be called.
    GosuClassPathThing.init();
  }

  /**
   * Looks the type up by full name in the default module, then casts the result to JavaType_Proxy;
   * a lookup that returns another IType kind fails that cast.
   */
  public static IType getMultiFactorType()
  {
    return (JavaType_Proxy) TypeSystem.getByFullName("gw.api.rating.MultiFactorVariable", "_default_");
  }

  /**
   * Supplies the element type lazily to CoreArrayEnhancement.first in getStepTypeFromOperatorType.
   */
  private static IType typeKeyType()
  {
    return TypeSystem.getByFullName("gw.entity.TypeKey", "_default_");
  }

  /**
   * Maps an operator to a step type using only the operator's first category. A null operator
   * means a plain assignment. Categories mathematical, grouping and rounding all give TC_CONTINUE,
   * so an operator whose first category is rounding yields TC_CONTINUE, not a step type of its
   * own.
   */
  public static CalcStepType getStepTypeFromOperatorType(CalcStepOperatorType operatorType)
  {
    CalcStepOperatorCategory opCategoryType;

    if (((operatorType) == (null)))
    {
      return CalcStepType.TC_ASSIGNMENT;
    }
    TypeKey category = ((TypeKey) CoreArrayEnhancement.first(operatorType.getCategories(), new LazyTypeResolver(CalcStepDefinitionEnhancement::typeKeyType)));

    {
      boolean condition;

      // A category that is already a CalcStepOperatorCategory, or is null, is cast directly; any
      // other non-null type key goes through runtime coercion first.
      if (!(category instanceof CalcStepOperatorCategory))
      {
        condition = (category) != (null);
        if (condition)
        {
          opCategoryType = ((CalcStepOperatorCategory) TypeAsTransformer.coerceValue((category), 
              TypeSystem.getByFullName("typekey.CalcStepOperatorCategory", "_default_"), RuntimeCoercer.instance()));
        }
        else
        {
          opCategoryType = ((CalcStepOperatorCategory) (category));
        }
      }
      else
      {
        opCategoryType = ((CalcStepOperatorCategory) (category));
      }
    }
    {
      // The areEqual checks behave like a switch; the cases are distinct, so the order of the
      // blocks does not change the result.
      CalcStepOperatorCategory value = opCategoryType;

      {
        boolean switchTest = SwitchStatementTransformer.areEqual(value, CalcStepOperatorCategory.TC_ASSIGNMENT);

        if (switchTest)
          return CalcStepType.TC_ASSIGNMENT;
      }

      {
        boolean switchTest = SwitchStatementTransformer.areEqual(value, CalcStepOperatorCategory.TC_MATHEMATICAL);

        if (switchTest)
          return CalcStepType.TC_CONTINUE;
      }

      {
        boolean switchTest = SwitchStatementTransformer.areEqual(value, CalcStepOperatorCategory.TC_GROUPING);

        if (switchTest)
          return CalcStepType.TC_CONTINUE;
      }

      {
        boolean switchTest = SwitchStatementTransformer.areEqual(value, CalcStepOperatorCategory.TC_ROUNDING);

        if (switchTest)
          return CalcStepType.TC_CONTINUE;
      }

      // Any category not handled above ends here, with the operator turned into text by the
      // coercion manager for the message.
      throw new IllegalStateException(new java.lang.StringBuilder().append((Object) ("Unknown CalcStep Operator Type "))
          .append((((Object) operatorType) instanceof java.lang.String || (operatorType) == (null)) ? (String) (Object) operatorType : (String) CommonServices.getCoercionManager().makeStringFrom(operatorType))
          .toString());
    }
  }

  /**
   * True only when every test holds: the step is an assignment, the primary operand has no
   * operator and no parenthesis groups, there is no store target to display, and the operand is a
   * constant with no value. A null primary operand gives a null operand type, so the TC_CONSTANT
   * test fails and getConstantValue is never reached.
   */
  public static boolean isABlankStep(CalcStepDefinition step, CalcStepDefinitionOperand primaryOperand)
  {
    if (CalcStepType.TC_ASSIGNMENT.equals((step) == null ? null : step.getStepType()) && (((primaryOperand) == null ? null : primaryOperand.getOperatorType()) == (null)) && (getStoreLocationForDisplay(step) == null) && (((primaryOperand) == null ? null : primaryOperand.getLeftParenthesisGroup()) == (null)) && (((primaryOperand) == null ? null : primaryOperand.getRightParenthesisGroup()) == (null)) && (CalcStepOperandType.TC_CONSTANT.equals((primaryOperand) == null ? null : primaryOperand.getOperandType()) && ((primaryOperand.getConstantValue()) == (null))))
    {
      return true;
    }
    return false;
  }

  /**
   * An in-scope target takes precedence over the store location. For a CostData parameter with
   * value TermAmount, the text comes from the cost data label key, filled with the parameter's
   * display name and TermAmount. Other in-scope parameters use the writable-target key. With no
   * in-scope parameter the raw store location is returned, and a null step gives null.
   */
  public static String getStoreLocationForDisplay(CalcStepDefinition calcStep)
  {
    if ((((calcStep) == null ? null : calcStep.getInScopeParam()) != (null)) && CalcRoutineParamName.TC_COSTDATA.equals(calcStep.getInScopeParam()))
    {
      return (DisplayKey.get("Web.Rating.Flow.CalcRoutine.CostDataStoreLabel", calcStep.getInScopeParam().getDisplayName(), calcStep.getInScopeValue()));
    }
    else if (((calcStep) == null ? null : calcStep.getInScopeParam()) != (null))
    {
      return (DisplayKey.get("Web.Rating.Flow.CalcRoutine.WritableParamStoreTarget", calcStep.getInScopeParam().getDisplayName(), calcStep.getInScopeValue()));
    }
    else
    {
      return (calcStep) == null ? null : calcStep.getStoreLocation();
    }
  }

  /**
   * Returns null when the step has no primary operand instead of failing.
   */
  public static CalcStepDefinitionArgument[] getArgumentSources(CalcStepDefinition calcStep)
  {
    CalcStepDefinitionOperand primaryOperand = getPrimaryOperand(calcStep);

    return (primaryOperand) == null ? null : primaryOperand.getArgumentSources();
  }

  /**
   * With exactly one operand, that operand is primary whatever its order; otherwise the single
   * operand with order zero is picked. The step itself must not be null.
   */
  public static CalcStepDefinitionOperand getPrimaryOperand(CalcStepDefinition calcStep)
  {
    if (((calcStep.getOperands()) == null ? 0 : calcStep.getOperands().length) == 1)
    {
      return (CalcStepDefinitionOperand) ((CalcStepDefinitionOperand[]) calcStep.getOperands())[0];
    }
    else
    {
      CalcStepDefinitionOperand[] operands = calcStep.getOperands();

      return ((CalcStepDefinitionOperand) CoreArrayEnhancement.singleWhere(operands, new ZeroOrderFilter()));
    }
  }

  /**
   * Element type of the operand array handed to orderBy in getOrderedOperands.
   */
  private static IType operandITypeA()
  {
    return TypeSystem.getByFullName("entity.CalcStepDefinitionOperand", "_default_");
  }

  /**
   * Component type of the array built from the sorted operands.
   */
  private static IType operandITypeB()
  {
    return TypeSystem.getByFullName("entity.CalcStepDefinitionOperand", "_default_");
  }

  /**
   * Sorts by operand order through OperandOrderGetter with no explicit comparator, so orders 2, 0,
   * 1 come back as the operands with orders 0, 1, 2.
   */
  public static CalcStepDefinitionOperand[] getOrderedOperands(CalcStepDefinition calcStep)
  {
    CalcStepDefinitionOperand[] operands = calcStep.getOperands();

    return ((CalcStepDefinitionOperand[]) CoreIterableEnhancement.toTypedArray(CoreArrayEnhancement.orderBy(operands, new LazyTypeResolver(CalcStepDefinitionEnhancement::operandITypeA), ClassLazyTypeResolver.Integer, new OperandOrderGetter(), ((Comparator) (null))), new LazyTypeResolver(CalcStepDefinitionEnhancement::operandITypeB)));
  }

  /**
   * The step type is computed before the setter runs, so an unknown operator category throws and
   * leaves the step unchanged.
   */
  public static void setStepTypeFromOperatorType(CalcStepDefinition calcStep, CalcStepOperatorType operatorType)
  {
    calcStep.setStepType(getStepTypeFromOperatorType(operatorType));
  }

  /**
   * Returns a validation message, or null when the name is acceptable or the step is not an
   * assignment. Checks run in a fixed order and the first failure wins: empty name, first
   * character not a letter, invalid identifier characters, reserved keyword, clash with a cost
   * data usage path, clash with a routine parameter. For example, a name starting with a digit
   * reports only the begin-with-letter message.
   */
  public static String validateVariableName(CalcStepDefinition calcStep, List costDataUsages)
  {
    if (CalcStepType.TC_ASSIGNMENT.equals((calcStep) == null ? null : calcStep.getStepType()))
    {
      // Wrapped in a one-element array so InScopeUsagePathMatcher can read the same name.
      String[] value = new String[] {calcStep.getStoreLocation()};

      if ((value[0]) != null && !value[0].isEmpty())
      {
        if (!Character.isLetter(value[0].charAt(0)))
        {
          return DisplayKey.get("Validation.Rating.RateRoutineDefinition.LocalVariable.BeginWithLetter");
        }
        else if (!VariableUtil.isValidIdentifierName(value[0]))
        {
          return DisplayKey.get("Validation.Rating.RateRoutineDefinition.LocalVariable.InvalidCharacters");
        }
        else if (Keyword.isKeyword(value[0]))
        {
          return DisplayKey.get("Validation.Rating.RateRoutineDefinition.LocalVariable.ReservedKeyword", value[0]);
        }
        else if (CoreIterableEnhancement.hasMatch(costDataUsages, new InScopeUsagePathMatcher(value)))
        {
          return DisplayKey.get("Validation.Rating.RateRoutineDefinition.LocalVariable.CostData", value[0]);
        }
        else
        {
          return validateVariableNameAgainstParamSet(calcStep);
        }
      }
      else
      {
        return DisplayKey.get("Validation.Rating.RateRoutineDefinition.LocalVariable.NonEmpty");
      }
    }
    return null;
  }

  private static IType routineParameterIType()
  {
    return TypeSystem.getByFullName("entity.CalcRoutineParameter", "_default_");
  }

  /**
   * A missing step, routine definition or parameter set means nothing to check, so null is
   * returned. Otherwise a parameter whose code display name equals the store location, ignoring
   * case, produces the message. A null match result counts as no clash.
   */
  public static String validateVariableNameAgainstParamSet(CalcStepDefinition calcStep)
  {
    CalcRoutineDefinition routineDefinition = (calcStep) == null ? null : calcStep.getCalcRoutineDefinition();
    CalcRoutineParameterSet paramSet = (routineDefinition) == null ? null : routineDefinition.getParameterSet();

    if ((paramSet) != null)
    {
      CalcRoutineParameter[] cols = paramSet.getParameters();
      Boolean matched = CoreArrayEnhancement.hasMatch(cols, new LazyTypeResolver(CalcStepDefinitionEnhancement::routineParameterIType), new ParamCodeMatcher(calcStep));

      if ((matched) != null && matched.booleanValue())
      {
        return DisplayKey.get("Validation.Rating.RateRoutineDefinition.LocalVariable.ParameterInParamSet", calcStep.getStoreLocation());
      }
    }
    return null;
  }

  private static IType operandITypeC()
  {
    return TypeSystem.getByFullName("entity.CalcStepDefinitionOperand", "_default_");
  }

  public static void removeOperands(CalcStepDefinition calcStep)
  {
    // Removes every operand whose operand order is greater than zero
    CalcStepDefinitionOperand[] operands = (CalcStepDefinitionOperand[]) CoreArrayEnhancement.where(calcStep.getOperands(), new LazyTypeResolver(CalcStepDefinitionEnhancement::operandITypeC), new OperandOrderPositiveFilter());

    // Each selected operand is removed through OperandRemover; operands with order zero or with no
    // order are kept.
    CoreArrayEnhancement.each(operands, new OperandRemover());
  }

  /**
   * Returns one LocalVariable per distinct store location among the routine's ordered steps,
   * leaving out this step and steps without a store location. The first step storing a name
   * creates the entry with that step's operand type; later steps storing the same name only call
   * checkType on it. With includeComplexVars, a step whose operand type is MultiFactorVariable
   * also adds one entry per rate table factor, keyed as name.column.
   */
  public static List getAllExistingVariableNames(CalcStepDefinition calcStep, boolean includeComplexVars)
  {
    CalcRoutineDefinition routineDefinition = calcStep.getCalcRoutineDefinition();
    List targetVarSteps = CalcRoutineDefinitionEnhancement.FilteredOrderedSteps(routineDefinition, new OtherStoreStepFilter(calcStep));
    // Insertion order is kept, so the returned list follows the order of the steps. For steps
    // storing base, base, factor, it holds base then factor.
    LinkedHashMap varsSoFar = new LinkedHashMap();

    if ((targetVarSteps) != null)
    {
      for (CalcStepDefinition storeStep : ((Iterable<CalcStepDefinition>) targetVarSteps))
      {
        String varName = storeStep.getStoreLocation();
        CalcStepDefinitionOperand operand = getPrimaryOperand(storeStep);
        // A step with no primary operand contributes a variable with a null type.
        IType operandType = ((IType) ((operand) == (null) ? null : CalcStepDefinitionOperandEnhancement.getOperandIType(operand)));
        LocalVariable existing = ((LocalVariable) varsSoFar.get(varName));

        if ((existing) == (null))
        {
          varsSoFar.put(varName, new LocalVariable(varName, null, varName, operandType));
        }
        else
        {
          existing.checkType(operandType);
        }

        if (includeComplexVars)
        {
          IType multiFactorType = TypeSystem.getByFullName("gw.api.rating.MultiFactorVariable", "_default_");

          // The types match either by identity or by equals; a null operand type never matches.
          if ((operandType == multiFactorType) || ((operandType) != null && (multiFactorType) != null && operandType.equals(multiFactorType)))
          {
            addMultiFactorVariableNamesAndRemoveInvalidVariables(calcStep, varName, storeStep, varsSoFar);
          }
        }
      }
    }

    // Only the map values are returned; the keys, including the name.column keys, are dropped.
    return CoreIterableEnhancement.toList(((varsSoFar) == null ? null : CoreMapEnhancement.getValues(varsSoFar)), new SimpleTypeLazyTypeResolver("gw.rating.flow.LocalVariable", "_default_"));
  }

  /**
   * Finds the rate table behind the store step and adds one entry per factor column to
   * varsSoFarMap; with no rate table found, nothing is added. The arguments are wrapped in
   * one-element arrays for FactorLocalVariableAdder. An existing entry with the same name.column
   * key is replaced.
   */
  static void addMultiFactorVariableNamesAndRemoveInvalidVariables(CalcStepDefinition calcStep, String varNameValue, CalcStepDefinition storeStep, LinkedHashMap varsSoFarMap)
  {
    final String[] varName = new String[] {varNameValue};
    final LinkedHashMap[] varsSoFar = new LinkedHashMap[] {varsSoFarMap};
    final RateTableDefinition[] rateTable = new RateTableDefinition[] {getStoreStepRTD(calcStep, storeStep)};

    if ((rateTable[0]) != null)
    {
      CoreArrayEnhancement.each(((rateTable[0]) == null ? null : rateTable[0].getFactors()), new FactorLocalVariableAdder(varsSoFar, varName, rateTable));
    }
  }

  private static IType storeStepITypeA()
  {
    return TypeSystem.getByFullName("entity.CalcStepDefinition", "_default_");
  }

  private static IType storeStepITypeB()
  {
    return TypeSystem.getByFullName("entity.CalcStepDefinition", "_default_");
  }

  private static IType storeStepITypeC()
  {
    return TypeSystem.getByFullName("entity.CalcStepDefinition", "_default_");
  }

  /**
   * Returns the rate table reached from the step's primary operand, or null. For example, step A
   * stores t from local variable r, and step B stores r from a rate table operand. The first pass
   * finds no table on A and sees a local variable, so it jumps to B. B's primary operand then
   * yields the table and the loop ends.
   */
  static RateTableDefinition getStoreStepRTD(CalcStepDefinition calcStep, CalcStepDefinition step)
  {
    CalcStepDefinitionOperand[] rtdAssignmentStepPrimaryOperand;
    RateTableDefinition rtd;
    CalcStepDefinition rtdAssignmentStep = step;

    // Follows local, in-scope and loop variable references back to the step whose operand yields a rate table
    for (rtdAssignmentStepPrimaryOperand = new CalcStepDefinitionOperand[] {(rtdAssignmentStep) == null ? null : getPrimaryOperand(rtdAssignmentStep)}, rtd = ((rtdAssignmentStepPrimaryOperand[0]) == null ? null : CalcStepDefinitionOperandEnhancement.getRateTableDefinition(rtdAssignmentStepPrimaryOperand[0])); ((RateTableDefinition) (rtd)) == (null); rtd = ((rtdAssignmentStepPrimaryOperand[0]) == null ? null : CalcStepDefinitionOperandEnhancement.getRateTableDefinition(rtdAssignmentStepPrimaryOperand[0])))
    {
      // A local variable operand leads to the first ordered step whose store location equals the
      // operand's variable name.
      if (CalcStepOperandType.TC_LOCALVAR.equals((rtdAssignmentStepPrimaryOperand[0]) == null ? null : rtdAssignmentStepPrimaryOperand[0].getOperandType()))
      {
        rtdAssignmentStep = (CalcStepDefinition) CoreIterableEnhancement.first(CalcRoutineDefinitionEnhancement.FilteredOrderedSteps(rtdAssignmentStep.getCalcRoutineDefinition(), new StoreLocationMatcher(rtdAssignmentStepPrimaryOperand)), new LazyTypeResolver(CalcStepDefinitionEnhancement::storeStepITypeA));
      }
      else if (CalcStepOperandType.TC_INSCOPE.equals((rtdAssignmentStepPrimaryOperand[0]) == null ? null : rtdAssignmentStepPrimaryOperand[0].getOperandType()))
      {
        rtdAssignmentStep = (CalcStepDefinition) CoreIterableEnhancement.first(CalcRoutineDefinitionEnhancement.FilteredOrderedSteps(rtdAssignmentStep.getCalcRoutineDefinition(), new InScopeValueMatcher(rtdAssignmentStepPrimaryOperand)), new LazyTypeResolver(CalcStepDefinitionEnhancement::storeStepITypeB));
      }
      else if (CalcStepOperandType.TC_LOOPVAR.equals((rtdAssignmentStepPrimaryOperand[0]) == null ? null : rtdAssignmentStepPrimaryOperand[0].getOperandType()))
      {
        rtdAssignmentStep = (CalcStepDefinition) CoreIterableEnhancement.first(CalcRoutineDefinitionEnhancement.FilteredOrderedSteps(rtdAssignmentStep.getCalcRoutineDefinition(), new LoopVariableMatcher(rtdAssignmentStepPrimaryOperand)), new LazyTypeResolver(CalcStepDefinitionEnhancement::storeStepITypeC));
      }
      else
      {
        return null;
      }
      // If no step matched, the operand becomes null. The next rate table lookup then gives null,
      // and the next pass returns through the else branch.
      rtdAssignmentStepPrimaryOperand[0] = (rtdAssignmentStep) == null ? null : getPrimaryOperand(rtdAssignmentStep);
    }
    return rtd;
  }

  /**
   * Requires an assignment into the CostData in-scope parameter with the exact, case-sensitive
   * value TermAmount; a null step gives false.
   */
  public static boolean isIsTermAmountAssignment(CalcStepDefinition calcStep)
  {
    return
        CalcStepType.TC_ASSIGNMENT.equals((calcStep) == null ? null : calcStep.getStepType()) &&
            CalcRoutineParamName.TC_COSTDATA.equals(calcStep.getInScopeParam()) &&
            "TermAmount".equals(calcStep.getInScopeValue());
  }

  /**
   * A null step gives a null primary operand and a null step type, so isABlankStep returns false.
   */
  public static boolean isIsBlankStep(CalcStepDefinition calcStep)
  {
    CalcStepDefinitionOperand primaryOperand;

    primaryOperand = (calcStep) == null ? null : getPrimaryOperand(calcStep);
    return isABlankStep(calcStep, primaryOperand);
  }

  public static boolean isIsSectionCommentStep(CalcStepDefinition calcStep)
  {
    // Matches by identity or by equals; a null step or a null step type gives false.
    return (((((calcStep) == null ? null : calcStep.getStepType())) == (CalcStepType.TC_COMMENT)) || ((((calcStep) == null ? null : calcStep.getStepType()) != null) && ((calcStep.getStepType()).equals(CalcStepType.TC_COMMENT))));
  }

  public static boolean isIsVoidFunctionStep(CalcStepDefinition calcStep)
  {
    return (((((calcStep) == null ? null : calcStep.getStepType())) == (CalcStepType.TC_VOIDFUNCTION)) || ((((calcStep) == null ? null : calcStep.getStepType()) != null) && ((calcStep.getStepType()).equals(CalcStepType.TC_VOIDFUNCTION))));
  }

  /**
   * Points the step at an in-scope target, records the target type's name as the store type (null
   * when no type is given), and clears the store location so the in-scope label is shown instead.
   */
  public static void setAssignmentValuesForInScopeTarget(CalcStepDefinition calcStep, CalcRoutineParamName param, String targetPath, IType targetType)
  {
    calcStep.setInScopeParam(param);
    calcStep.setInScopeValue(targetPath);
    calcStep.setStepType(CalcStepType.TC_ASSIGNMENT);
    calcStep.setStoreType((targetType) == null ? null : targetType.getName());
    calcStep.setStoreLocation(null);
  }

  /**
   * Clears every storage target, marks the step as an assignment, and sets the primary operand to
   * STORE when the step has any operands. When no primary operand is found,
   * autoCreateEntityInstance is asked for the PrimaryOperand property.
   */
  public static void setStepToAssignmentNewVariable(CalcStepDefinition calcStep)
  {
    clearInstructionStorage(calcStep);
    calcStep.setStepType(CalcStepType.TC_ASSIGNMENT);
    if ((calcStep.getOperands() == null ? 0 : CoreArrayEnhancement.getCount(calcStep.getOperands())) > 0)
    {
      ((getPrimaryOperand(calcStep)) == null ? (CalcStepDefinitionOperand) MemberAccessTransformer.autoCreateEntityInstance(calcStep, "gw.rating.flow.CalcStepDefinitionEnhancement", "PrimaryOperand") : getPrimaryOperand(calcStep)).setOperatorType(CalcStepOperatorType.TC_STORE);
    }
  }

  /**
   * Operands are left as they are; clearing the in-scope fields makes getStoreLocationForDisplay
   * return varName.
   */
  public static void setStepToAssignmentVariable(CalcStepDefinition calcStep, String varName)
  {
    calcStep.setStepType(CalcStepType.TC_ASSIGNMENT);
    calcStep.setStoreLocation(varName);
    calcStep.setInScopeParam(null);
    calcStep.setInScopeValue(null);
  }

  /**
   * The reset sets the type to assignment, so the comment type must be set afterwards or it would
   * be overwritten.
   */
  public static void setStepToSectionComment(CalcStepDefinition calcStep)
  {
    resetStepAndSetDefaultOperatorType(calcStep);
    calcStep.setStepType(CalcStepType.TC_COMMENT);
  }

  /**
   * The void store type and the final step type are set after the reset, so the reset cannot
   * replace them.
   */
  public static void setStepToVoidFunction(CalcStepDefinition calcStep)
  {
    resetStepAndSetDefaultOperatorType(calcStep);
    calcStep.setStoreType("void");
    calcStep.setStepType(CalcStepType.TC_VOIDFUNCTION);
  }

  /**
   * Has the same effect as setStepToAssignmentNewVariable, with the type set before the storage is
   * cleared.
   */
  public static void resetStepAndSetDefaultOperatorType(CalcStepDefinition calcStep)
  {
    calcStep.setStepType(CalcStepType.TC_ASSIGNMENT);
    clearInstructionStorage(calcStep);
    if ((calcStep.getOperands() == null ? 0 : CoreArrayEnhancement.getCount(calcStep.getOperands())) > 0)
    {
      ((getPrimaryOperand(calcStep)) == null ? (CalcStepDefinitionOperand) MemberAccessTransformer.autoCreateEntityInstance(calcStep, "gw.rating.flow.CalcStepDefinitionEnhancement", "PrimaryOperand") : getPrimaryOperand(calcStep)).setOperatorType(CalcStepOperatorType.TC_STORE);
    }
  }

  /**
   * Throws IllegalArgumentException for a step type outside the flow control category, before
   * anything changes. The step type is written only when it differs, but the primary operand's
   * parenthesis groups are cleared every time, so the step must have a primary operand.
   */
  public static void changeToFlowControlStepType(CalcStepDefinition calcStep, CalcStepType newStepType)
  {
    if (!(newStepType.hasCategory(CalcStepCategory.TC_FLOWCONTROL)))
    {
      throw new IllegalArgumentException((new java.lang.StringBuilder().append((Object) ("newStepType ("))
          .append(CommonServices.getCoercionManager().makeStringFrom(newStepType))
          .append((Object) (") is not a flow control step"))
          .toString()));
    }

    if (!newStepType.equals(calcStep.getStepType()))
    {
      calcStep.setStepType(newStepType);
    }
    getPrimaryOperand(calcStep).setLeftParenthesisGroup(null);
    getPrimaryOperand(calcStep).setRightParenthesisGroup(null);
  }

  /**
   * Clears all three storage targets together, so getStoreLocationForDisplay returns null
   * afterwards.
   */
  public static void clearInstructionStorage(CalcStepDefinition calcStep)
  {
    calcStep.setInScopeParam(null);
    calcStep.setInScopeValue(null);
    calcStep.setStoreLocation(null);
  }

  /**
   * Keeps the storage of assignment-category steps and of loop steps, since LoopVariableMatcher
   * reads a loop step's store location. The step and its step type must not be null.
   */
  public static void clearUnusedInstruction(CalcStepDefinition calcStep)
  {
    if ((!((calcStep) == null ? null : calcStep.getStepType()).hasCategory(CalcStepCategory.TC_ASSIGNMENT)) && !CalcStepType.TC_LOOP.equals(calcStep.getStepType()))
    {
      clearInstructionStorage(calcStep);
    }
  }

  /**
   * Accepts only operands with order exactly zero; a null operand or a null order is rejected.
   */
  public static class ZeroOrderFilter extends Function1
  {
    public final Object invoke(Object o)
    {
      CalcStepDefinitionOperand operand = (CalcStepDefinitionOperand) o;
      Integer order = ((operand) == null ? null : operand.getOperandOrder());

      return (order) == null ? false : (int) order.longValue() == 0;
    }

    static
    {
      GosuClassPathThing.init();
    }
  }

  /**
   * Sort key for getOrderedOperands; a null operand gives a null key.
   */
  public static class OperandOrderGetter extends Function1
  {
    public final Object invoke(Object o)
    {
      CalcStepDefinitionOperand op = (CalcStepDefinitionOperand) o;

      return ((op) == null ? null : op.getOperandOrder());
    }

    static
    {
      GosuClassPathThing.init();
    }
  }

  /**
   * Compares a usage path with the candidate name, ignoring case. The name is read from value[0]
   * at each call, and every usage must have a path.
   */
  public static class InScopeUsagePathMatcher extends Function1
  {
    public InScopeUsagePathMatcher(String[] value)
    {
      super();
      this.value = value;
    }

    private final String[] value;

    public final Object invoke(Object o)
    {
      InScopeUsage c = (InScopeUsage) o;

      return (((c) == null ? null : c.getPath()).compareToIgnoreCase(value[0]) == 0);
    }

    static
    {
      GosuClassPathThing.init();
    }
  }

  /**
   * Compares a parameter code's display name with the step's store location, ignoring case; every
   * parameter checked must have a code.
   */
  public static class ParamCodeMatcher extends Function1
  {
    public ParamCodeMatcher(CalcStepDefinition calcStep)
    {
      super();
      this.calcStep = calcStep;
    }

    private final CalcStepDefinition calcStep;

    public final Object invoke(Object o)
    {
      CalcRoutineParameter p = (CalcRoutineParameter) o;
      CalcRoutineParamName code = ((p) == null ? null : p.getCode());
      String displayName = ((code) == null ? null : code.getDisplayName());

      return (displayName.compareToIgnoreCase(((calcStep) == null ? null : calcStep.getStoreLocation())) == 0);
    }

    static
    {
      GosuClassPathThing.init();
    }
  }

  /**
   * Accepts operands with an order above zero; a null order is rejected, so such operands survive
   * removeOperands.
   */
  public static class OperandOrderPositiveFilter extends Function1
  {
    public final Object invoke(Object o)
    {
      CalcStepDefinitionOperand op = (CalcStepDefinitionOperand) o;
      Integer order = ((op) == null ? null : op.getOperandOrder());

      return (order) == null ? false : (int) order.longValue() > 0;
    }

    static
    {
      GosuClassPathThing.init();
    }
  }

  /**
   * Removes each operand handed to it; the operand must not be null.
   */
  public static class OperandRemover extends Procedure1
  {
    public final void invoke(Object o)
    {
      CalcStepDefinitionOperand op = (CalcStepDefinitionOperand) o;

      op.remove();
    }

    static
    {
      GosuClassPathThing.init();
    }
  }

  /**
   * Keeps steps with a store location, except the step given here, whether matched by identity or
   * by equals.
   */
  public static class OtherStoreStepFilter extends Function1
  {
    public OtherStoreStepFilter(CalcStepDefinition calcStep)
    {
      super();
      this.calcStep = calcStep;
    }

    private final CalcStepDefinition calcStep;

    public final Object invoke(Object o)
    {
      CalcStepDefinition step = (CalcStepDefinition) o;

      return step != this.calcStep &&
          ((step) == null || (this.calcStep) == null || !step.equals(this.calcStep)) &&
          ((step) == null ? null : step.getStoreLocation()) != null;
    }

    static
    {
      GosuClassPathThing.init();
    }
  }

  /**
   * For each factor column, takes the column type from the rate table and builds a label from two
   * display keys. It then stores a LocalVariable under varName.column; for variable mf and column
   * territory the key is mf.territory.
   */
  public static class FactorLocalVariableAdder extends Procedure1
  {
    public FactorLocalVariableAdder(LinkedHashMap[] varsSoFar, String[] varName, RateTableDefinition[] rateTable)
    {
      super();
      this.varsSoFar = varsSoFar;
      this.varName = varName;
      this.rateTable = rateTable;
    }

    /**
     * The three fields are one-element arrays read at each call.
     */
    private final LinkedHashMap[] varsSoFar;

    private final String[] varName;

    private final RateTableDefinition[] rateTable;

    public final void invoke(Object o)
    {
      RateTableColumn f = (RateTableColumn) o;
      IType columnType = RateTableDefinitionEnhancement.getFactorIType(rateTable[0], ((f) == null ? null : f.getColumnName()));
      String label = DisplayKey.get("Web.Rating.Flow.CalcRoutine.LocalVarLabel", varName[0], DisplayKey.get("Web.Rating.Flow.CalcRoutine.LocalVarFieldLabel", ((f) == null ? null : f.getColumnLabel())));
      varsSoFar[0].put(new java.lang.StringBuilder().append((Object) (varName[0]))
          .append((Object) ("."))
          .append(((f) == null ? null : f.getColumnName()))
          .toString(), new LocalVariable(varName[0], ((f) == null ? null : f.getColumnName()), label, columnType));
    }

    static
    {
      GosuClassPathThing.init();
    }
  }

  /**
   * Null-safe equality between the candidate's store location and the operand's variable name. Two
   * nulls count as equal, so with a null operand, steps without a store location match.
   */
  public static class StoreLocationMatcher extends Function1
  {
    public StoreLocationMatcher(CalcStepDefinitionOperand[] operands)
    {
      super();
      this.rtdAssignmentStepPrimaryOperand = operands;
    }

    private final CalcStepDefinitionOperand[] rtdAssignmentStepPrimaryOperand;

    public final Object invoke(Object o)
    {
      CalcStepDefinition candidate = (CalcStepDefinition) o;

      return ((candidate) == null ? null : candidate.getStoreLocation()) == ((rtdAssignmentStepPrimaryOperand[0]) == null ? null : rtdAssignmentStepPrimaryOperand[0].getVariableName()) ||
          ((candidate) == null ? null : candidate.getStoreLocation()) != null &&
              (((rtdAssignmentStepPrimaryOperand[0]) == null ? null : rtdAssignmentStepPrimaryOperand[0].getVariableName()) != null && ((candidate) == null ? null : candidate.getStoreLocation()).equals(((rtdAssignmentStepPrimaryOperand[0]) == null ? null : rtdAssignmentStepPrimaryOperand[0].getVariableName())));
    }

    static
    {
      GosuClassPathThing.init();
    }
  }

  /**
   * The same null-safe equality as StoreLocationMatcher, applied to the in-scope values of the
   * candidate step and the operand.
   */
  public static class InScopeValueMatcher extends Function1
  {
    public InScopeValueMatcher(CalcStepDefinitionOperand[] operands)
    {
      super();
      this.rtdAssignmentStepPrimaryOperand = operands;
    }

    private final CalcStepDefinitionOperand[] rtdAssignmentStepPrimaryOperand;

    public final Object invoke(Object o)
    {
      CalcStepDefinition candidate = (CalcStepDefinition) o;

      return ((candidate) == null ? null : candidate.getInScopeValue()) == ((rtdAssignmentStepPrimaryOperand[0]) == null ? null : rtdAssignmentStepPrimaryOperand[0].getInScopeValue()) ||
          ((candidate) == null ? null : candidate.getInScopeValue()) != null &&
              (((rtdAssignmentStepPrimaryOperand[0]) == null ? null : rtdAssignmentStepPrimaryOperand[0].getInScopeValue()) != null && ((candidate) == null ? null : candidate.getInScopeValue()).equals(((rtdAssignmentStepPrimaryOperand[0]) == null ? null : rtdAssignmentStepPrimaryOperand[0].getInScopeValue())));
    }

    static
    {
      GosuClassPathThing.init();
    }
  }

  /**
   * Like StoreLocationMatcher, but the candidate must also be a loop step.
   */
  public static class LoopVariableMatcher extends Function1
  {
    public LoopVariableMatcher(CalcStepDefinitionOperand[] operands)
    {
      super();
      this.rtdAssignmentStepPrimaryOperand = operands;
    }

    private final CalcStepDefinitionOperand[] rtdAssignmentStepPrimaryOperand;

    public final Object invoke(Object o)
    {
      CalcStepDefinition candidate = (CalcStepDefinition) o;

      return CalcStepType.TC_LOOP.equals((candidate) == null ? null : candidate.getStepType()) &&
          (((candidate) == null ? null : candidate.getStoreLocation()) == ((rtdAssignmentStepPrimaryOperand[0]) == null ? null : rtdAssignmentStepPrimaryOperand[0].getVariableName()) ||
          ((candidate) == null ? null : candidate.getStoreLocation()) != null &&
              (((rtdAssignmentStepPrimaryOperand[0]) == null ? null : rtdAssignmentStepPrimaryOperand[0].getVariableName()) != null && ((candidate) == null ? null : candidate.getStoreLocation()).equals(((rtdAssignmentStepPrimaryOperand[0]) == null ? null : rtdAssignmentStepPrimaryOperand[0].getVariableName()))));
    }

    static
    {
      GosuClassPathThing.init();
    }
  }
}
