/*
 * Supplies static operations for calc step operand entities. It resolves the rate table an operand
 * names and keeps the operand's argument sources and return factor columns in step with that table
 * or with a rate function's parameters. It pairs and renumbers a conditional step's sub-operands,
 * works out an operand's type for comparisons, and builds labels and validation messages. Most
 * public methods take the operand first and reach its step, routine and bundle through
 * null-checked chains. The nested classes are small blocks handed to collection helpers.
 * Sub-operand code assumes the primary operand has order 0, odd orders are left sides, the next
 * even order is the right side, and list index equals order.
 */
package gw.rating.flow;

import entity.CalcRoutineDefinition;
import entity.CalcRoutineParameter;
import entity.CalcRoutineParameterSet;
import entity.CalcStepDefinition;
import entity.CalcStepDefinitionArgument;
import entity.CalcStepDefinitionOperand;
import entity.CalcStepDefinitionRateFactor;
import entity.RateTableArgumentSource;
import entity.RateTableArgumentSourceSet;
import entity.RateTableColumn;
import entity.RateTableDefinition;
import entity.RateTableMatchOp;

import gw.api.locale.DisplayKey;
import gw.api.util.TypeUtil;
import gw.config.CommonServices;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.enhancements.CoreArrayOfComparablesEnhancement;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.enhancements.CoreMapEnhancement;
import gw.lang.enhancements.CoreStringEnhancement;
import gw.lang.function.Function1;
import gw.lang.function.Function2;
import gw.lang.function.IBlock;
import gw.lang.function.IFunction2;
import gw.lang.function.Procedure1;
import gw.lang.function.Procedure2;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.IMethodInfo;
import gw.lang.reflect.IParameterInfo;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bundle;
import gw.plugin.gosu.PCExtensionInterfacesEnhancement;
import gw.rating.RatingConstants;
import gw.rating.flow.domain.RateFunctionOperand;
import gw.rating.flow.util.QueryUtils;
import gw.rating.flow.util.RateFlowReflection;
import gw.rating.flow.util.RateflowTypeUtils;
import gw.rating.flow.util.TypeMaps;
import gw.rating.rtm.RateTableDefinitionEnhancement;
import gw.rating.rtm.util.IRatingUIUtilExtensions;
import gw.util.GWBaseIntegerCoreEnhancement;
import gw.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import typekey.CalcRoutineParamName;
import typekey.CalcStepOperandType;
import typekey.CalcStepOperatorCategory;
import typekey.CalcStepOperatorType;
import typekey.CalcStepType;
import typekey.RoundingScaleType;

/**
 * Keeps no instance state: every method is static. The nested block classes receive what they need
 * through constructor arguments or one-element arrays, so a block and its caller see the same
 * value.
 */
public class CalcStepDefinitionOperandEnhancement {
  private static CalcStepDefinitionOperand ENHANCED$TYPE;

  static {
    // Runs once on class initialization, before any method here can be called; each nested class
    // makes the same call in its own static initializer.
    GosuClassPathThing.init();
  }

  /**
   * Pairs each odd-order operand with the operand at list index order + 1, so an ordered list with
   * orders 0 to 4 yields (1, 2) and (3, 4), while the primary operand at 0 is dropped. The list
   * must be ordered with each element's index equal to its order. Any exception raised while
   * pairing, such as a mismatched order, an index past the end or a null list, is rethrown as
   * IllegalArgumentException naming the public IDs of the operands.
   */
  public static List<Pair<CalcStepDefinitionOperand, CalcStepDefinitionOperand>> getConditionalSubOperands(List<CalcStepDefinitionOperand> orderedOperands) {
    // held in a one-element array so the pairing block shares it
    List[] operandsHolder = new List[1];
    operandsHolder[0] = orderedOperands;
    try {
      // Streams are lazy, so the filter and pairing blocks only run during collect, which is still
      // inside the try and therefore covered by the catch below.
      Stream stream = operandsHolder[0].stream();
      // Keeps odd orders only, which are the left side of each pair; even orders are reached as
      // partners and order 0 is never paired.
      Stream filtered = stream.filter(new OperandOrderPredicate(new OddOrderFilter()));
      return (List) filtered.map(new OperandPairFunction(new PairWithNextOperand(operandsHolder)))
          .collect(Collectors.toList());
    } catch (Exception e) {
      // Builds the message from the same list the stream used; a null list gives an empty ID list
      // and a null element contributes a null entry rather than failing again.
      List operands = operandsHolder[0];
      String[] publicIds;
      if (operands == null) {
        publicIds = new String[0];
      } else {
        publicIds = new String[operands.size()];
        int i = -1;
        for (Object element : operands) {
          CalcStepDefinitionOperand operand = (CalcStepDefinitionOperand) element;
          i++;
          publicIds[i] = operand == null ? null : operand.getPublicID();
        }
      }
      // The caught exception is kept as the cause, so the underlying failure stays visible behind
      // the listed IDs.
      throw new IllegalArgumentException("Invalid calc step:" + CoreArrayEnhancement.join(publicIds, ","), e);
    }
  }

  /**
   * Decides whether a value of insideType can be compared with one of rateFactorType. An unknown
   * rate factor type (null) is accepted outright, and a typekey against a String is accepted in
   * either order. Otherwise TypeMaps assignability is tried in both directions, so a pair is
   * comparable when either type can be assigned to the other.
   */
  public static boolean isComparable(IType insideType, IType rateFactorType) {
    if (rateFactorType == null) {
      return true;
    }
    if (TypeUtil.isNominallyOrStructurallyAssignable(TypeSystem.getByFullName("gw.entity.TypeKey", "_default_"), insideType)
        && Objects.equals(rateFactorType, TypeSystem.get(String.class))) {
      return true;
    }
    if (Objects.equals(insideType, TypeSystem.get(String.class))
        && TypeUtil.isNominallyOrStructurallyAssignable(TypeSystem.getByFullName("gw.entity.TypeKey", "_default_"), rateFactorType)) {
      return true;
    }
    return TypeMaps.isAssignable(insideType, rateFactorType) || TypeMaps.isAssignable(rateFactorType, insideType);
  }

  /**
   * Returns the operand to a plain constant: the type goes back to constant, table code and
   * function name are cleared, and the value delegate clears the remaining value fields.
   */
  public static void clearOperandValues(CalcStepDefinitionOperand __thisOperand) {
    __thisOperand.setOperandType(CalcStepOperandType.TC_CONSTANT);
    __thisOperand.setTableCode((String) null);
    __thisOperand.setFunctionName((String) null);
    CalcStepValueDelegateEnhancement.clearValueDelegateValues(__thisOperand);
  }

  /**
   * Rebuilds the argument sources from the rate function the operand names. Every current argument
   * is removed first. Then, when a function name is set, the constant value is cleared, the type
   * declaration is set to the method's return type name, and one argument is added per method
   * parameter. With no function name the operand is left with no arguments. When no method is
   * found for the name, the type declaration becomes null and no arguments are added.
   */
  public static void resetParameterNameAndTypeForRateFunction(CalcStepDefinitionOperand __thisOperand) {
    CalcStepDefinitionArgument[] argsources = __thisOperand == null ? null : __thisOperand.getArgumentSources();
    CoreArrayEnhancement.each(argsources, new RemoveArgumentSource(__thisOperand));
    String funcName = __thisOperand == null ? null : __thisOperand.getFunctionName();
    if (funcName != null) {
      CalcStepDefinition step = __thisOperand.getCalcStep();
      CalcRoutineDefinition routine = step == null ? null : step.getCalcRoutineDefinition();
      // The lookup is keyed by both the routine's policy line pattern code and the function name;
      // a step without a routine passes null for the code.
      IMethodInfo mInfo = RateFlowReflection.getMethodInfoForMethod(routine == null ? null : routine.getPolicyLinePatternCode(), funcName);
      __thisOperand.setConstantValue((String) null);
      IType returnType = mInfo == null ? null : mInfo.getReturnType();
      CalcStepValueDelegateEnhancement.setTypeDeclaration(__thisOperand, returnType == null ? null : returnType.getName());
      IParameterInfo[] params = mInfo == null ? null : mInfo.getParameters();
      CoreArrayEnhancement.each(params, new AddParameterArgument(__thisOperand));
    }
  }

  /**
   * Reads the operand's step, takes its operands in order and delegates to the list overload, so
   * the result covers every pair of the step, whichever of its operands it is called on.
   */
  public static List getConditionalSubOperands(CalcStepDefinitionOperand __thisOperand) {
    CalcStepDefinition step = __thisOperand == null ? null : __thisOperand.getCalcStep();
    CalcStepDefinitionOperand[] orderedOperands = step == null ? null : CalcStepDefinitionEnhancement.getOrderedOperands(step);
    return getConditionalSubOperands(Arrays.asList(orderedOperands));
  }

  /**
   * Appends a new left and right sub-operand to the operand's step and returns them as a pair. The
   * left one is a constant whose order is the current operand count; it gets no joining operator
   * when its order is 1 and AND otherwise. The right one takes the next order with no operator.
   * Example: a step holding only its primary operand gets orders 1 and 2 with no joining operator;
   * a step with three operands gets orders 3 and 4, the left joined by AND. Orders stay contiguous
   * only while the existing ones run from 0 to count - 1.
   */
  public static Pair addNewSubOperand(CalcStepDefinitionOperand __thisOperand) {
    CalcStepDefinitionOperand nOp0 = new CalcStepDefinitionOperand(__thisOperand == null ? null : __thisOperand.getBundle());
    CalcStepDefinition step = __thisOperand == null ? null : __thisOperand.getCalcStep();
    CalcStepDefinitionOperand[] operands = step == null ? null : step.getOperands();
    nOp0.setOperandOrder(operands == null ? 0 : CoreArrayEnhancement.getCount(operands));
    nOp0.setOperandType(CalcStepOperandType.TC_CONSTANT);
    Integer order = nOp0.getOperandOrder();
    // The first pair opens the expression, so only later pairs carry a joining operator;
    // AppendPairLabel starts a new line only for a left operand that has one.
    nOp0.setOperatorType(order != null && order.intValue() == 1 ? null : CalcStepOperatorType.TC_AND);
    (__thisOperand == null ? null : __thisOperand.getCalcStep()).addToOperands(nOp0);
    CalcStepDefinitionOperand nOp1 = new CalcStepDefinitionOperand(__thisOperand == null ? null : __thisOperand.getBundle());
    nOp1.setOperandOrder(nOp0.getOperandOrder().intValue() + 1);
    nOp1.setOperatorType((CalcStepOperatorType) null);
    (__thisOperand == null ? null : __thisOperand.getCalcStep()).addToOperands(nOp1);
    return new Pair(nOp0, nOp1);
  }

  /**
   * Resolved lazily for the LazyTypeResolver used when turning the step's operands into a set.
   */
  private static IType operandType() {
    return TypeSystem.getByFullName("entity.CalcStepDefinitionOperand", "_default_");
  }

  /**
   * Removes both operands of the given pair from the step and renumbers what remains so orders are
   * again 0, 1, 2 and so on, which the pairing and indexing code depends on. Both operands must be
   * on the step; otherwise IllegalStateException is thrown before anything is removed. Example:
   * orders 0 to 4 with pair (1, 2) removed leave 0, 3, 4, which are renumbered to 0, 1, 2. Returns
   * true whenever it returns normally.
   */
  public static boolean removeSubOperand(CalcStepDefinitionOperand __thisOperand, Pair subOperandPair) {
    CalcStepDefinition step = __thisOperand == null ? null : __thisOperand.getCalcStep();
    CalcStepDefinitionOperand[] operands = step == null ? null : step.getOperands();
    // A new set of the operands as they stand before removal, used only for the membership check.
    Set oldOperands = CoreArrayEnhancement.toSet(operands, new LazyTypeResolver(CalcStepDefinitionOperandEnhancement::operandType));
    ArrayList toRemove = new ArrayList<>();
    toRemove.add(subOperandPair == null ? null : (CalcStepDefinitionOperand) subOperandPair.getFirst());
    toRemove.add(subOperandPair == null ? null : (CalcStepDefinitionOperand) subOperandPair.getSecond());
    // Checking both before removing either means a bad pair leaves the step unchanged.
    if (!oldOperands.containsAll(toRemove)) {
      throw new IllegalStateException("Attempting to remove operands that are not present");
    }
    (__thisOperand == null ? null : __thisOperand.getCalcStep()).removeFromOperands(subOperandPair == null ? null
        : (CalcStepDefinitionOperand) subOperandPair.getFirst());
    (__thisOperand == null ? null : __thisOperand.getCalcStep()).removeFromOperands(subOperandPair == null ? null
        : (CalcStepDefinitionOperand) subOperandPair.getSecond());
    // Reads the step again after removal, so the ordered operands reflect only what remains.
    CalcStepDefinition remainingStep = __thisOperand == null ? null : __thisOperand.getCalcStep();
    CalcStepDefinitionOperand[] orderedOperands = remainingStep == null ? null
        : CalcStepDefinitionEnhancement.getOrderedOperands(remainingStep);
    // renumber the remaining operands by their position
    CoreArrayEnhancement.eachWithIndex(orderedOperands, new SetOperandOrder());
    return true;
  }

  /**
   * Type suppliers for the LazyTypeResolver arguments of whereTypeIs in getRateTableDefinition;
   * keyableBeanType2 and rateTableDefinitionType2 return the same types for the second search.
   */
  private static IType keyableBeanType() {
    return TypeSystem.getByFullName("entity.KeyableBean", "_default_");
  }

  private static IType rateTableDefinitionType() {
    return TypeSystem.getByFullName("entity.RateTableDefinition", "_default_");
  }

  private static IType keyableBeanType2() {
    return TypeSystem.getByFullName("entity.KeyableBean", "_default_");
  }

  private static IType rateTableDefinitionType2() {
    return TypeSystem.getByFullName("entity.RateTableDefinition", "_default_");
  }

  /**
   * Finds the rate table definition for the operand's table code in three stages and stops at the
   * first hit. The first stage queries by table code and the routine's policy line pattern code.
   * The second searches tables inserted in the operand's bundle with the same code and line. The
   * third searches inserted tables with the same code and no policy line. Returns null when no
   * stage matches.
   */
  public static RateTableDefinition getRateTableDefinition(CalcStepDefinitionOperand thisOperand) {
    String tableCode = thisOperand == null ? null : thisOperand.getTableCode();
    CalcStepDefinition step = thisOperand == null ? null : thisOperand.getCalcStep();
    CalcRoutineDefinition routine = step == null ? null : step.getCalcRoutineDefinition();
    // The first stage relies on QueryUtils; a step with no routine passes a null policy line code.
    RateTableDefinition cached = QueryUtils.getRateTableDefinitionForCodeAndLine(tableCode,
        routine == null ? null : routine.getPolicyLinePatternCode());
    if (cached == null) {
      // not yet committed: look among the tables inserted in this bundle for the same line
      Bundle bundle = thisOperand == null ? null : thisOperand.getBundle();
      Collection insertedBeans = bundle == null ? null : bundle.getInsertedBeans();
      // whereTypeIs narrows the inserted beans to RateTableDefinition instances before they are
      // matched by code and line.
      List insertedTables = CoreIterableEnhancement.whereTypeIs(insertedBeans,
          new LazyTypeResolver(CalcStepDefinitionOperandEnhancement::keyableBeanType),
          new LazyTypeResolver(CalcStepDefinitionOperandEnhancement::rateTableDefinitionType),
          TypeSystem.getByFullName("entity.RateTableDefinition", "_default_"));
      // firstWhere returns the first inserted table that MatchingTableByCodeAndLine accepts, or
      // null, which sends control to the next stage.
      cached = (RateTableDefinition) CoreIterableEnhancement.firstWhere(insertedTables, new MatchingTableByCodeAndLine(thisOperand));
    }
    if (cached == null) {
      // then among inserted tables without a policy line
      Bundle bundle = thisOperand == null ? null : thisOperand.getBundle();
      Collection insertedBeans = bundle == null ? null : bundle.getInsertedBeans();
      List insertedTables = CoreIterableEnhancement.whereTypeIs(insertedBeans,
          new LazyTypeResolver(CalcStepDefinitionOperandEnhancement::keyableBeanType2),
          new LazyTypeResolver(CalcStepDefinitionOperandEnhancement::rateTableDefinitionType2),
          TypeSystem.getByFullName("entity.RateTableDefinition", "_default_"));
      cached = (RateTableDefinition) CoreIterableEnhancement.firstWhere(insertedTables, new MatchingTableByCodeNoLine(thisOperand));
    }
    return cached;
  }

  /**
   * Returns the source sets of the resolved table, or null when no table is found.
   */
  public static RateTableArgumentSourceSet[] getArgumentSourceSets(CalcStepDefinitionOperand thisOperand) {
    RateTableDefinition rateTableDefinition = getRateTableDefinition(thisOperand);
    return rateTableDefinition == null ? null : rateTableDefinition.getArgumentSourceSets();
  }

  /**
   * Returns the table's match operations in the table's sorted order. When the operand names an
   * argument source set and the table's source sets are not an empty array, only match operations
   * used by that set's sources are kept, still in table order. Example: sorted match ops A, B, C
   * and a set whose sources use A and C give A, C. A set code that matches no set gives an empty
   * list. Without a set code, the full sorted list is returned, or null when no table is found.
   */
  public static List getSortedMatchOps(CalcStepDefinitionOperand thisOperand) {
    RateTableDefinition tableDef = thisOperand == null ? null : getRateTableDefinition(thisOperand);
    RateTableArgumentSourceSet[] argumentSourceSets = tableDef == null ? null : tableDef.getArgumentSourceSets();
    // A null array counts as not empty here, so only an empty array of source sets skips the
    // filtering.
    boolean noSourceSets = argumentSourceSets == null ? false : CoreArrayEnhancement.isIsEmpty(argumentSourceSets);
    if (!noSourceSets && (thisOperand == null ? null : thisOperand.getArgumentSourceSetCode()) != null) {
      // One-element holder, so the SourceSetContains block reads the match ops collected below.
      RateTableMatchOp[][] sourceSetMatchOps = new RateTableMatchOp[1][];
      RateTableArgumentSourceSet sourceSet = (RateTableArgumentSourceSet) CoreArrayEnhancement.firstWhere(
          getArgumentSourceSets(thisOperand), new MatchingArgumentSourceSet(thisOperand));
      RateTableArgumentSource[] sources = sourceSet == null ? null : sourceSet.getRateTableArgumentSources();
      RateTableMatchOp[] matchOps;
      // A set code that matches no set leaves no sources, so no match ops are collected and every
      // table match op is filtered out.
      if (sources == null) {
        matchOps = new RateTableMatchOp[0];
      } else {
        matchOps = new RateTableMatchOp[sources.length];
        for (int i = 0; i < sources.length; i++) {
          RateTableArgumentSource argumentSource = sources[i];
          matchOps[i] = argumentSource == null ? null : argumentSource.getParameter();
        }
      }
      sourceSetMatchOps[0] = matchOps;
      RateTableDefinition sortedTableDef = thisOperand == null ? null : getRateTableDefinition(thisOperand);
      List sortedMatchOps = sortedTableDef == null ? null : sortedTableDef.getSortedMatchOps();
      // Filtering the table's sorted list, rather than the set's sources, keeps the table's order
      // in the result.
      return CoreIterableEnhancement.where(sortedMatchOps, new SourceSetContains(sourceSetMatchOps));
    }
    RateTableDefinition sortedTableDef = thisOperand == null ? null : getRateTableDefinition(thisOperand);
    return sortedTableDef == null ? null : sortedTableDef.getSortedMatchOps();
  }

  /**
   * Rebuilds the argument sources from scratch: every existing argument is removed, then one
   * argument carrying only the match op name is added per sorted match op. Any values set on the
   * old arguments are lost; updateArgumentSources keeps matching arguments instead.
   */
  public static void resetArgumentSources(CalcStepDefinitionOperand thisOperand) {
    CalcStepDefinitionArgument[] argsources = thisOperand == null ? null : thisOperand.getArgumentSources();
    CoreArrayEnhancement.each(argsources, new ClearArgumentSource(thisOperand));
    CoreIterableEnhancement.each(getSortedMatchOps(thisOperand), new AddMatchOpArgument(thisOperand));
  }

  /**
   * Brings the argument sources in line with the sorted match op names while keeping arguments
   * that still match. Each argument whose parameter is not among the remaining names is removed.
   * Each one that is found takes its name off the list, so a second argument with the same name is
   * then removed too. Example: names Age, Zone, Class and arguments Age, Term keep Age, drop Term,
   * and add Zone and Class.
   */
  public static void updateArgumentSources(CalcStepDefinitionOperand __thisOperand) {
    List matchOpNames = CoreIterableEnhancement.map(getSortedMatchOps(__thisOperand), new MatchOpName());
    CalcStepDefinitionArgument[] arguments = __thisOperand == null ? null : __thisOperand.getArgumentSources();
    if (arguments != null) {
      for (CalcStepDefinitionArgument arg : arguments) {
        if (!matchOpNames.contains(arg == null ? null : arg.getParameter())) {
          __thisOperand.removeFromArgumentSources(arg);
          continue;
        }
        matchOpNames.remove(arg == null ? null : arg.getParameter());
      }
    }
    // the names left over have no argument yet
    CoreIterableEnhancement.each(matchOpNames, new AddNamedArgument(__thisOperand));
  }

  /**
   * Removes every return factor column from the operand; setRateFactorColName calls it before
   * adding new ones.
   */
  public static void resetFactors(CalcStepDefinitionOperand __thisOperand) {
    CalcStepDefinitionRateFactor[] argsources = __thisOperand == null ? null : __thisOperand.getReturnFactorColumns();
    CoreArrayEnhancement.each(argsources, new RemoveReturnFactor(__thisOperand));
  }

  /**
   * Joins the labels of the step's sub-operand pairs into one string through AppendPairLabel,
   * which appends to the builder held in the one-element array. The first pair starts the text,
   * and each later pair whose left operand has a joining operator begins on a new line.
   */
  public static String getConditionalExpression(CalcStepDefinitionOperand __thisOperand) {
    StringBuilder[] expression = new StringBuilder[1];
    expression[0] = new StringBuilder();
    List subOperands = __thisOperand == null ? null : getConditionalSubOperands(__thisOperand);
    CoreIterableEnhancement.each(subOperands, new AppendPairLabel(expression));
    return expression[0].toString();
  }

  /**
   * True only for a typekey operand whose operator type lists the inclusion category among its
   * categories; a missing operator or category list gives false. setTypelistCollection uses this
   * to decide whether a selection of typekeys is stored.
   */
  public static boolean isIsMultiValuedTypeList(CalcStepDefinitionOperand __thisOperand) {
    boolean isTypeKey = __thisOperand == null ? false : CalcStepValueDelegateEnhancement.isIsTypeKey(__thisOperand);
    if (isTypeKey) {
      CalcStepOperatorType operatorType = __thisOperand.getOperatorType();
      TypeKey[] categories = operatorType == null ? null : operatorType.getCategories();
      boolean isInclusion = categories == null ? false
          : CoreArrayEnhancement.contains(categories, CalcStepOperatorCategory.TC_INCLUSION);
      if (isInclusion) {
        return true;
      }
    }
    return false;
  }

  private static IType argumentType() {
    return TypeSystem.getByFullName("entity.CalcStepDefinitionArgument", "_default_");
  }

  private static IType argumentType2() {
    return TypeSystem.getByFullName("entity.CalcStepDefinitionArgument", "_default_");
  }

  /**
   * Builds the display label for the operand, choosing by step type and operand type. A blank step
   * gives an empty string and an ELSE or ENDIF step gives null. Otherwise a collection shows its
   * sorted typekey names and constants and variables show their value's display name. A rate
   * function shows a call label, a conditional its joined expression, a table lookup a table
   * label, and rounding its scale. Any other type, including none, gives an empty string.
   */
  public static String getOperandName(CalcStepDefinitionOperand thisOperand) {
    if (CalcStepDefinitionEnhancement.isABlankStep(thisOperand == null ? null : thisOperand.getCalcStep(), thisOperand)) {
      return "";
    }
    CalcStepDefinition step = thisOperand == null ? null : thisOperand.getCalcStep();
    CalcStepType stepType = step == null ? null : step.getStepType();
    // ELSE and ENDIF give null, where a blank step gives an empty string.
    if (Objects.equals(stepType, CalcStepType.TC_ELSE) || Objects.equals(stepType, CalcStepType.TC_ENDIF)) {
      return null;
    }
    CalcStepOperandType operandType = thisOperand == null ? null : thisOperand.getOperandType();
    if (Objects.equals(operandType, CalcStepOperandType.TC_COLLECTION)) {
      // Each argument of a collection holds one typekey constant; its display name is taken, and
      // the names are sorted so the label does not depend on argument order.
      String[] displayNames = (String[]) CoreArrayEnhancement.map(thisOperand.getArgumentSources(),
          new LazyTypeResolver(CalcStepDefinitionOperandEnhancement::argumentType), ClassLazyTypeResolver.String,
          new TypeKeyDisplayName());
      String[] sortedNames = (String[]) CoreArrayOfComparablesEnhancement.sort(displayNames);
      // The separator and the surrounding text both come from DisplayKey, so the label follows the
      // localized resources.
      String separator = DisplayKey.get("Web.Rating.Flow.CalcRoutine.CollectionSeparator");
      return DisplayKey.get("Web.Rating.Flow.CalcRoutine.Collection", CoreArrayEnhancement.join(sortedNames, separator));
    }
    if (Objects.equals(operandType, CalcStepOperandType.TC_CONSTANT)
        || Objects.equals(operandType, CalcStepOperandType.TC_INSCOPE)
        || Objects.equals(operandType, CalcStepOperandType.TC_LOCALVAR)
        || Objects.equals(operandType, CalcStepOperandType.TC_LOOPVAR)) {
      return CalcStepValueDelegateEnhancement.getStepValueDisplayName(thisOperand);
    }
    if (Objects.equals(operandType, CalcStepOperandType.TC_RATEFUNC)) {
      CalcStepDefinition funcStep = thisOperand.getCalcStep();
      CalcRoutineDefinition routine = funcStep == null ? null : funcStep.getCalcRoutineDefinition();
      IMethodInfo mInfo = RateFlowReflection.getMethodInfoForMethod(routine == null ? null : routine.getPolicyLinePatternCode(),
          thisOperand.getFunctionName());
      // When no method matches the stored name, a missing-function label is shown with the name
      // cut at its first parenthesis.
      if (mInfo == null) {
        // Splitting on an escaped parenthesis keeps the text before the first '(', so a stored
        // name such as f(x) shows as f; a name without '(' is kept whole.
        String[] nameParts = thisOperand.getFunctionName().split("\\(");
        return DisplayKey.get("Web.Rating.Flow.CalcRoutine.MissingRateFunctionLabel",
            (String) CoreArrayEnhancement.first(nameParts, ClassLazyTypeResolver.String));
      }
      // Arguments are put in the order RateFunctionOperand.orderArguments derives from the method
      // info. Each is shown by its step value display name, and the names are joined with a comma
      // and space.
      CalcStepDefinitionArgument[] orderedArgs = RateFunctionOperand.orderArguments(thisOperand.getArgumentSources(), mInfo);
      String[] nameParts = thisOperand.getFunctionName().split("\\(");
      String functionName = (String) CoreArrayEnhancement.first(nameParts, ClassLazyTypeResolver.String);
      String[] argNames = (String[]) CoreArrayEnhancement.map(orderedArgs,
          new LazyTypeResolver(CalcStepDefinitionOperandEnhancement::argumentType2), ClassLazyTypeResolver.String,
          new StepValueDisplayName());
      return DisplayKey.get("Web.Rating.Flow.CalcRoutine.RateFunctionLabel", functionName, CoreArrayEnhancement.join(argNames, ", "));
    }
    if (Objects.equals(operandType, CalcStepOperandType.TC_CONDITIONAL)) {
      return DisplayKey.get("Web.Rating.Flow.CalcRoutine.ConditionalExpressionLabel", getConditionalExpression(thisOperand));
    }
    if (Objects.equals(operandType, CalcStepOperandType.TC_RATETABLE)) {
      // A table lookup with no code yet shows the unspecified-table label; a code whose table
      // cannot be resolved shows the missing-table message with that code.
      if (thisOperand.getTableCode() == null) {
        return DisplayKey.get("Web.Rating.Flow.UnspecifiedTable");
      }
      if (getRateTableDefinition(thisOperand) == null) {
        return DisplayKey.get("Validation.Rating.RateRoutineDefinition.MissingTable", thisOperand.getTableCode());
      }
      // The factor suffix stays empty unless the table has more than one factor column and the
      // operand has chosen a factor. The all-factors code gets the all-factors label; any other
      // name is matched to a table column, and that column's label is shown.
      StringBuilder factorCol = new StringBuilder();
      RateTableDefinition factorTableDef = getRateTableDefinition(thisOperand);
      RateTableColumn[] factors = factorTableDef == null ? null : factorTableDef.getFactors();
      if ((factors == null ? 0 : CoreArrayEnhancement.getCount(factors)) > 1) {
        if (getRateFactorColName(thisOperand) != null) {
          if (Objects.equals(getRateFactorColName(thisOperand), RatingConstants.getAllFactorsCode())) {
            factorCol.append(DisplayKey.get("Web.Rating.Flow.RateTableFactorLabel",
                DisplayKey.get("Web.Rating.Flow.CalcRoutine.RateTableReturnAllFactorsLabel")));
          } else {
            RateTableDefinition columnTableDef = getRateTableDefinition(thisOperand);
            RateTableColumn[] columns = columnTableDef == null ? null : columnTableDef.getFactors();
            // The column is matched by name against getRateFactorColName, which
            // MatchingFactorColumn calls once per column visited.
            RateTableColumn column = (RateTableColumn) CoreArrayEnhancement.singleWhere(columns, new MatchingFactorColumn(thisOperand));
            String factorLabel = column == null ? null : column.getColumnLabel();
            factorCol.append(DisplayKey.get("Web.Rating.Flow.RateTableFactorLabel", factorLabel));
          }
        }
      }
      // The source set part is only added when the table has more than one source set and the
      // operand names one; it shows that set's name.
      StringBuilder argSrcSet = new StringBuilder();
      RateTableDefinition setTableDef = getRateTableDefinition(thisOperand);
      RateTableArgumentSourceSet[] sourceSets = setTableDef == null ? null : setTableDef.getArgumentSourceSets();
      if ((sourceSets == null ? 0 : CoreArrayEnhancement.getCount(sourceSets)) > 1 && thisOperand.getArgumentSourceSetCode() != null) {
        RateTableArgumentSourceSet argSrcSetType = RateTableDefinitionEnhancement.getArgumentSourceSet(
            getRateTableDefinition(thisOperand), thisOperand.getArgumentSourceSetCode());
        argSrcSet.append(DisplayKey.get("Web.Rating.Flow.RateTableArgSrcSetLabel",
            argSrcSetType == null ? null : argSrcSetType.getName()));
      }
      // The source set label and the overridden arguments are passed as two values to one display
      // key, with a space appended to the set label only when both are present. When both are
      // empty, sArgs stays empty and the table label carries no arguments part.
      String sArgs = "";
      // The operand type is already rate table here, so the type check at the start of
      // getOverriddenTableArgsLabel passes.
      String deepArgs = getOverriddenTableArgsLabel(thisOperand);
      int deepArgsLength = deepArgs == null ? 0 : deepArgs.length();
      if (argSrcSet.length() > 0 && deepArgsLength > 0) {
        argSrcSet.append(" ");
      }
      if (argSrcSet.length() > 0 || deepArgsLength > 0) {
        sArgs = DisplayKey.get("Web.Rating.Flow.RateTableArgumentsLabel", argSrcSet.toString(), deepArgs);
      }
      RateTableDefinition labelTableDef = getRateTableDefinition(thisOperand);
      return DisplayKey.get("Web.Rating.Flow.RateTableLabel", labelTableDef == null ? null : labelTableDef.getTableName(),
          sArgs, factorCol.toString());
    }
    if (Objects.equals(operandType, CalcStepOperandType.TC_ROUNDING)) {
      RoundingScaleType scaleType = thisOperand.getRoundingScaleType();
      return DisplayKey.get("Web.Rating.Flow.RoundingScaleLabel", scaleType == null ? null : scaleType.getDisplayName());
    }
    return "";
  }

  /**
   * Only valid for a STORE operand. The name is written as the variable name of the step's primary
   * operand, not of this operand, and that primary operand becomes a local variable. Any other
   * operator type, or a null operand, raises RuntimeException.
   */
  public static void setOperandName(CalcStepDefinitionOperand thisOperand, String v) {
    if (Objects.equals(thisOperand == null ? null : thisOperand.getOperatorType(), CalcStepOperatorType.TC_STORE)) {
      CalcStepDefinition step = thisOperand.getCalcStep();
      CalcStepDefinitionOperand op = step == null ? null : CalcStepDefinitionEnhancement.getPrimaryOperand(step);
      op.setVariableName(v);
      op.setOperandType(CalcStepOperandType.TC_LOCALVAR);
    } else {
      throw new RuntimeException("Cannot set OperandName directly unless you are doing STORE");
    }
  }

  /**
   * True whenever an operand type is set, whatever its value; a null operand gives false.
   */
  public static boolean isHasOperand(CalcStepDefinitionOperand __thisOperand) {
    return (__thisOperand == null ? null : __thisOperand.getOperandType()) != null;
  }

  /**
   * Returns the codes of the routine's parameter set in array order, one per parameter, with null
   * where a parameter is null. A missing step, routine, parameter set or parameters array gives an
   * empty array.
   */
  public static CalcRoutineParamName[] getInScopeEntityNames(CalcStepDefinitionOperand __thisOperand) {
    CalcStepDefinition step = __thisOperand == null ? null : __thisOperand.getCalcStep();
    CalcRoutineDefinition routine = step == null ? null : step.getCalcRoutineDefinition();
    CalcRoutineParameterSet parameterSet = routine == null ? null : routine.getParameterSet();
    CalcRoutineParameter[] parameters = parameterSet == null ? null : parameterSet.getParameters();
    if (parameters == null) {
      return new CalcRoutineParamName[0];
    }
    CalcRoutineParamName[] paramNameArray = new CalcRoutineParamName[parameters.length];
    for (int i = 0; i < parameters.length; i++) {
      CalcRoutineParameter param = parameters[i];
      paramNameArray[i] = param == null ? null : param.getCode();
    }
    return paramNameArray;
  }

  /**
   * The primary operand is the one at order 0; a null operand or a null order gives false.
   */
  public static boolean isPrimaryOperand(CalcStepDefinitionOperand __thisOperand) {
    Integer order = __thisOperand == null ? null : __thisOperand.getOperandOrder();
    return order == null ? false : order.intValue() == 0;
  }

  /**
   * Sorts the argument sources using ArgumentSortOrder as the key. Arguments tied to a match op
   * take the sort order of that match op's first sorted parameter column; arguments without one
   * get -1 and sort ahead of them.
   */
  public static List getSortedArgumentSources(CalcStepDefinitionOperand __thisOperand) {
    CalcStepDefinitionArgument[] arguments = __thisOperand == null ? null : __thisOperand.getArgumentSources();
    CalcStepDefinitionArgument[] sorted = (CalcStepDefinitionArgument[]) CoreArrayEnhancement.sortBy(arguments,
        new ArgumentSortOrder(), (Comparator) null);
    return CoreArrayEnhancement.toList(sorted);
  }

  /**
   * Decides whether the operand can be compared with a constant in a conditional. A constant
   * itself qualifies unless it is a date. Other operands go through ComparableTypeCheck, which
   * accepts an unknown (null) type or one of TypeMaps' supported primitive types other than Date.
   * No inside type is needed, so null is passed.
   */
  public static boolean isComparableToConstantInsideConditional(CalcStepDefinitionOperand __thisOperand) {
    if (Objects.equals(__thisOperand == null ? null : __thisOperand.getOperandType(), CalcStepOperandType.TC_CONSTANT)) {
      return !CalcStepValueDelegateEnhancement.isIsDate(__thisOperand);
    }
    return isComparableInsideConditional(__thisOperand, (IType) null, new ComparableTypeCheck());
  }

  /**
   * Checks the operand against insideType with isComparable, passing insideType first and the
   * operand's own type second.
   */
  public static boolean isComparableInsideConditional(CalcStepDefinitionOperand __thisOperand, IType insideType) {
    return isComparableInsideConditional(__thisOperand, insideType, new ComparableCheck());
  }

  /**
   * Rejects a conditional operand, which the message says may not sit inside a conditional. It
   * also rejects any operand type outside rate function, local variable, in-scope, constant, rate
   * table and loop variable; both cases raise IllegalStateException. A null operand has a null
   * type and so falls into the second case. Otherwise it resolves the operand's type and calls the
   * block with insideType first and that type second.
   */
  static boolean isComparableInsideConditional(CalcStepDefinitionOperand __thisOperand, IType insideType, IFunction2 isComparable) {
    IType leftType = null;
    CalcStepOperandType operandType = __thisOperand == null ? null : __thisOperand.getOperandType();
    if (Objects.equals(operandType, CalcStepOperandType.TC_CONDITIONAL)) {
      throw new IllegalStateException("CalcStepDefinitionOperandEnhancement.isComparableInsideConditional() called for a left operand type of Conditional. This should not happen, as we disallow sub-operands of a conditional operand that are themselves conditional operands.");
    }
    if (!Objects.equals(operandType, CalcStepOperandType.TC_RATEFUNC)
        && !Objects.equals(operandType, CalcStepOperandType.TC_LOCALVAR)
        && !Objects.equals(operandType, CalcStepOperandType.TC_INSCOPE)
        && !Objects.equals(operandType, CalcStepOperandType.TC_CONSTANT)
        && !Objects.equals(operandType, CalcStepOperandType.TC_RATETABLE)
        && !Objects.equals(operandType, CalcStepOperandType.TC_LOOPVAR)) {
      throw new IllegalStateException("CalcStepDefinitionOperandEnhancement.isComparable() called with un-supported left  operand type of "
          + CommonServices.getCoercionManager().makeStringFrom(__thisOperand == null ? null : __thisOperand.getOperandType()));
    }
    // The type may be null, for example for a constant with no type declaration; the block decides
    // how to treat that.
    leftType = __thisOperand == null ? null : getOperandIType(__thisOperand);
    return (Boolean) isComparable.invoke(insideType, leftType);
  }

  /**
   * A sub-operand is any operand with order above 0 on a step whose primary operand is
   * conditional; the primary itself and operands of other steps never count.
   */
  public static boolean isisSubOperand(CalcStepDefinitionOperand __thisOperand) {
    CalcStepDefinition step = __thisOperand == null ? null : __thisOperand.getCalcStep();
    CalcStepDefinitionOperand primaryOp = step == null ? null : CalcStepDefinitionEnhancement.getPrimaryOperand(step);
    if (Objects.equals(primaryOp == null ? null : primaryOp.getOperandType(), CalcStepOperandType.TC_CONDITIONAL)) {
      Integer order = __thisOperand == null ? null : __thisOperand.getOperandOrder();
      if (order != null && order.intValue() > 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * The operator between the two sides of a pair is stored on its right operand. A right operand
   * returns its own operator, a left operand returns its partner's, and anything that is not a
   * sub-operand returns null.
   */
  public static CalcStepOperatorType getconditionOperatorType(CalcStepDefinitionOperand __thisOperand) {
    if (!isisSubOperand(__thisOperand)) {
      return null;
    }
    if (isisRightSubOperand(__thisOperand)) {
      return __thisOperand == null ? null : __thisOperand.getOperatorType();
    }
    CalcStepDefinitionOperand matchingRight = getMatchingRightSubOperand(__thisOperand);
    return matchingRight == null ? null : matchingRight.getOperatorType();
  }

  /**
   * Right sides are the even-ordered sub-operands, for example orders 2 and 4.
   */
  public static boolean isisRightSubOperand(CalcStepDefinitionOperand __thisOperand) {
    boolean isSub = __thisOperand == null ? false : isisSubOperand(__thisOperand);
    if (isSub) {
      Integer order = __thisOperand.getOperandOrder();
      if (order == null ? false : GWBaseIntegerCoreEnhancement.isEven(order)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Left sides are the odd-ordered sub-operands, for example orders 1 and 3; each one's own
   * operator type joins it to the previous pair.
   */
  public static boolean isisLeftSubOperand(CalcStepDefinitionOperand __thisOperand) {
    boolean isSub = __thisOperand == null ? false : isisSubOperand(__thisOperand);
    if (isSub) {
      Integer order = __thisOperand.getOperandOrder();
      if (order == null ? false : GWBaseIntegerCoreEnhancement.isOdd(order)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Looks up the left partner at index order - 1 in the step's ordered operands, so order 4 gives
   * the element at index 3; this depends on each operand's index matching its order.
   */
  public static CalcStepDefinitionOperand getMatchingLeftSubOperand(CalcStepDefinitionOperand __thisOperand) {
    if (!isisRightSubOperand(__thisOperand)) {
      return null;
    }
    CalcStepDefinition step = __thisOperand.getCalcStep();
    CalcStepDefinitionOperand[] orderedOperands = step == null ? null : CalcStepDefinitionEnhancement.getOrderedOperands(step);
    return orderedOperands == null ? null : orderedOperands[__thisOperand.getOperandOrder().intValue() - 1];
  }

  /**
   * Looks up the right partner at index order + 1; addNewSubOperand always adds both sides of a
   * pair together, so that index is there when pairs are built through it.
   */
  public static CalcStepDefinitionOperand getMatchingRightSubOperand(CalcStepDefinitionOperand __thisOperand) {
    if (!isisLeftSubOperand(__thisOperand)) {
      return null;
    }
    CalcStepDefinition step = __thisOperand == null ? null : __thisOperand.getCalcStep();
    CalcStepDefinitionOperand[] orderedOperands = step == null ? null : CalcStepDefinitionEnhancement.getOrderedOperands(step);
    return orderedOperands == null ? null : orderedOperands[__thisOperand.getOperandOrder().intValue() + 1];
  }

  /**
   * Names the factor the operand returns: null when it has no factor columns, the all-factors code
   * when it has more than one, and the single column's name otherwise. Any count above one maps to
   * the all-factors code, even one below the number of the table's factor columns.
   */
  public static String getRateFactorColName(CalcStepDefinitionOperand thisOperand) {
    CalcStepDefinitionRateFactor[] factors = thisOperand == null ? null : thisOperand.getReturnFactorColumns();
    if (factors == null ? false : CoreArrayEnhancement.isIsEmpty(factors)) {
      return null;
    }
    if ((factors == null ? 0 : CoreArrayEnhancement.getCount(factors)) > 1) {
      return RatingConstants.getAllFactorsCode();
    }
    CalcStepDefinitionRateFactor factor = (CalcStepDefinitionRateFactor) CoreArrayEnhancement.single(
        thisOperand == null ? null : thisOperand.getReturnFactorColumns());
    return factor == null ? null : factor.getColumnName();
  }

  /**
   * Replaces the operand's factor columns. The table is resolved before the old factors are
   * cleared. The all-factors code adds one factor per factor column of that table; any other
   * value, including null, adds a single factor with that column name.
   */
  public static void setRateFactorColName(CalcStepDefinitionOperand thisOperand, String v) {
    RateTableDefinition rateTableDef = thisOperand == null ? null : getRateTableDefinition(thisOperand);
    resetFactors(thisOperand);
    if (Objects.equals(v, RatingConstants.getAllFactorsCode())) {
      RateTableColumn[] columns = rateTableDef == null ? null : rateTableDef.getFactors();
      CoreArrayEnhancement.each(columns, new AddFactorFromColumn(thisOperand));
    } else {
      CalcStepDefinitionRateFactor retFac = new CalcStepDefinitionRateFactor();
      retFac.setColumnName(v);
      thisOperand.addToReturnFactorColumns(retFac);
    }
  }

  /**
   * True only for a table lookup that returns more than one factor column.
   */
  public static boolean isIsMultiFactorRateTableLookup(CalcStepDefinitionOperand __thisOperand) {
    if (Objects.equals(__thisOperand == null ? null : __thisOperand.getOperandType(), CalcStepOperandType.TC_RATETABLE)) {
      CalcStepDefinitionRateFactor[] factors = __thisOperand.getReturnFactorColumns();
      if ((factors == null ? 0 : CoreArrayEnhancement.getCount(factors)) > 1) {
        return true;
      }
    }
    return false;
  }

  /**
   * For an operand with a non-blank variable field name, returns true when the name is the
   * all-factors code; otherwise true only with more than one return factor column. Example: field
   * name Base with one factor column gives false, and with three gives true. A null or blank field
   * name gives false.
   */
  public static boolean isIsMultiFactorVariable(CalcStepDefinitionOperand __thisOperand) {
    String fieldName = __thisOperand == null ? null : __thisOperand.getVariableFieldName();
    if (fieldName == null ? false : CoreStringEnhancement.isHasContent(fieldName)) {
      if (!Objects.equals(__thisOperand.getVariableFieldName(), RatingConstants.getAllFactorsCode())) {
        CalcStepDefinitionRateFactor[] factors = __thisOperand.getReturnFactorColumns();
        if ((factors == null ? 0 : CoreArrayEnhancement.getCount(factors)) <= 1) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  private static IType calcStepType() {
    return TypeSystem.getByFullName("entity.CalcStepDefinition", "_default_");
  }

  /**
   * Works out the type of the value the operand yields, choosing by operand type; types not
   * handled here, and a null operand, give null.
   */
  public static IType getOperandIType(CalcStepDefinitionOperand thisOperand) {
    CalcStepOperandType operandType = thisOperand == null ? null : thisOperand.getOperandType();
    // A rate function's type is the return type of the method found for the routine's line and the
    // function name, or null when none is found.
    if (Objects.equals(operandType, CalcStepOperandType.TC_RATEFUNC)) {
      CalcStepDefinition step = thisOperand.getCalcStep();
      CalcRoutineDefinition routine = step == null ? null : step.getCalcRoutineDefinition();
      IMethodInfo mInfo = RateFlowReflection.getMethodInfoForMethod(routine == null ? null : routine.getPolicyLinePatternCode(),
          thisOperand.getFunctionName());
      return mInfo == null ? null : mInfo.getReturnType();
    }
    // A local variable that selects a factor takes that factor's type from the rate table of the
    // step that stores it, and the all-factors code means a multi-factor variable. Without a field
    // name, the declared type name is resolved, or null is returned when none is declared.
    if (Objects.equals(operandType, CalcStepOperandType.TC_LOCALVAR)) {
      String fieldName = thisOperand.getVariableFieldName();
      if (fieldName == null ? false : CoreStringEnhancement.isHasContent(fieldName)) {
        if (Objects.equals(thisOperand.getVariableFieldName(), RatingConstants.getAllFactorsCode())) {
          return TypeSystem.getByFullName("gw.api.rating.MultiFactorVariable", "_default_");
        }
        // the factor type comes from the rate table of the step that stored this variable
        CalcStepDefinition stepDef = CalcStepValueDelegateEnhancement.getStepDefinition(thisOperand);
        CalcRoutineDefinition routine = stepDef == null ? null : stepDef.getCalcRoutineDefinition();
        // Collects the routine's steps whose store location equals this operand's variable name
        // and takes the first; that step's primary operand names the rate table.
        List storeSteps = CalcRoutineDefinitionEnhancement.FilteredOrderedSteps(routine, new StoreStepMatch(thisOperand));
        CalcStepDefinition multiFactorStoreStep = (CalcStepDefinition) CoreIterableEnhancement.first(storeSteps,
            new LazyTypeResolver(CalcStepDefinitionOperandEnhancement::calcStepType));
        CalcStepDefinitionOperand storeOperand = multiFactorStoreStep == null ? null
            : CalcStepDefinitionEnhancement.getPrimaryOperand(multiFactorStoreStep);
        RateTableDefinition rateTable = storeOperand == null ? null : getRateTableDefinition(storeOperand);
        return RateTableDefinitionEnhancement.getFactorIType(rateTable, thisOperand.getVariableFieldName());
      }
      if (CalcStepValueDelegateEnhancement.getTypeDeclaration(thisOperand) != null) {
        return TypeSystem.getByRelativeName(CalcStepValueDelegateEnhancement.getTypeDeclaration(thisOperand));
      }
      return null;
    }
    // A date constant is typed as java.util.Date regardless of its type declaration.
    if (Objects.equals(operandType, CalcStepOperandType.TC_CONSTANT)) {
      if (CalcStepValueDelegateEnhancement.isIsDate(thisOperand)) {
        return TypeSystem.get(Date.class);
      }
      if (CalcStepValueDelegateEnhancement.getTypeDeclaration(thisOperand) != null) {
        return TypeSystem.getByRelativeName(CalcStepValueDelegateEnhancement.getTypeDeclaration(thisOperand));
      }
      return null;
    }
    // An in-scope value is a multi-factor variable when isIsMultiFactorVariable holds; otherwise
    // its declared type name is resolved.
    if (Objects.equals(operandType, CalcStepOperandType.TC_INSCOPE)) {
      if (isIsMultiFactorVariable(thisOperand)) {
        return TypeSystem.getByFullName("gw.api.rating.MultiFactorVariable", "_default_");
      }
      return TypeSystem.getByRelativeName(CalcStepValueDelegateEnhancement.getTypeDeclaration(thisOperand));
    }
    // A table lookup must have a table code, otherwise IllegalStateException is raised. More than
    // one return factor means a multi-factor variable, exactly one uses that column's factor type,
    // and with none chosen the table's single factor column is used.
    if (Objects.equals(operandType, CalcStepOperandType.TC_RATETABLE)) {
      if (thisOperand.getTableCode() == null) {
        throw new IllegalStateException("CalcStepDefinitionOperandEnhancement.IOperandType() called for an operand type of Table Lookup with null table code. This should not happen.");
      }
      CalcStepDefinitionRateFactor[] factors = thisOperand.getReturnFactorColumns();
      if ((factors == null ? 0 : CoreArrayEnhancement.getCount(factors)) > 1) {
        return TypeSystem.getByFullName("gw.api.rating.MultiFactorVariable", "_default_");
      }
      CalcStepDefinitionRateFactor[] returnFactors = thisOperand.getReturnFactorColumns();
      if ((returnFactors == null ? 0 : CoreArrayEnhancement.getCount(returnFactors)) == 1) {
        RateTableDefinition tableDef = getRateTableDefinition(thisOperand);
        CalcStepDefinitionRateFactor factor = (CalcStepDefinitionRateFactor) CoreArrayEnhancement.single(thisOperand.getReturnFactorColumns());
        return RateTableDefinitionEnhancement.getFactorIType(tableDef, factor == null ? null : factor.getColumnName());
      }
      RateTableDefinition rateTableDef = getRateTableDefinition(thisOperand);
      RateTableColumn[] columns = rateTableDef == null ? null : rateTableDef.getFactors();
      RateTableColumn column = (RateTableColumn) CoreArrayEnhancement.single(columns);
      return RateTableDefinitionEnhancement.getFactorIType(rateTableDef, column == null ? null : column.getColumnName());
    }
    if (Objects.equals(operandType, CalcStepOperandType.TC_LOOPVAR)) {
      // A loop variable's type is parsed by RateflowTypeUtils from its stored in-scope value type
      // text.
      return RateflowTypeUtils.parseType(thisOperand.getInScopeValueType());
    }
    return null;
  }

  /**
   * Builds the text listing the overridden argument sources of a table lookup, in sorted argument
   * order. Non-table operands raise IllegalStateException, and a missing table code gives an empty
   * string. When at least one argument is overridden, the values are joined with a comma and
   * space, and an ellipsis is added if the table has more sorted parameters than overridden
   * values. Example: three table parameters with two overridden give a, b, ...; none overridden
   * gives an empty string.
   */
  static String getOverriddenTableArgsLabel(CalcStepDefinitionOperand __thisOperand) {
    if (!Objects.equals(__thisOperand == null ? null : __thisOperand.getOperandType(), CalcStepOperandType.TC_RATETABLE)) {
      throw new IllegalStateException("Attempting to get overridden table args string for a non-rate table operand.");
    }
    if (__thisOperand.getTableCode() == null) {
      return "";
    }
    List argValues = new ArrayList<>();
    // Only arguments flagged as override sources are listed, and each is shown by its argument
    // source text.
    List overriddenSources = CoreIterableEnhancement.where(getSortedArgumentSources(__thisOperand), new OverrideSourceFilter());
    List overriddenValues = CoreIterableEnhancement.map(overriddenSources, new ArgumentSourceName());
    int overriddenCount = overriddenValues == null ? 0 : CoreIterableEnhancement.getCount(overriddenValues, ClassLazyTypeResolver.String);
    if (overriddenCount > 0) {
      argValues.addAll(CoreIterableEnhancement.toList(overriddenValues, ClassLazyTypeResolver.String));
      RateTableDefinition tableDef = getRateTableDefinition(__thisOperand);
      RateTableColumn[] tableParams = tableDef == null ? null : RateTableDefinitionEnhancement.getSortedParameters(tableDef);
      int paramCount = tableParams == null ? 0 : CoreArrayEnhancement.getCount(tableParams);
      // The ellipsis marks that some table parameters are not listed; with no table the parameter
      // count is 0 and no ellipsis is added.
      if (paramCount > CoreIterableEnhancement.getCount(argValues, ClassLazyTypeResolver.String)) {
        argValues.add("...");
      }
      StringBuilder argStringBuilder = new StringBuilder().append(CoreIterableEnhancement.join(argValues, ", "));
      return argStringBuilder.toString();
    }
    return "";
  }

  /**
   * Returns validation text for a table lookup whose non-blank code resolves to no table; every
   * other case, including other operand types, returns an empty string.
   */
  public static String missingRateTable(CalcStepDefinitionOperand __thisOperand) {
    if (Objects.equals(__thisOperand == null ? null : __thisOperand.getOperandType(), CalcStepOperandType.TC_RATETABLE)) {
      String tableCode = __thisOperand.getTableCode();
      if (tableCode == null ? false : CoreStringEnhancement.isNotBlank(tableCode)) {
        if (getRateTableDefinition(__thisOperand) == null) {
          return DisplayKey.get("Validation.Rating.RateRoutineDefinition.MissingTable", __thisOperand.getTableCode());
        }
      }
    }
    return "";
  }

  /**
   * Applies to a table lookup with both a table code and a source set code. It compares the
   * parameter names of the operand's chosen argument source set with the parameters its arguments
   * use. Names used but not in the set give one message. Names in the set but unused give another,
   * unless some routine referencing the table is in a promoted rate book. Example: set Age, Zone
   * and used Age, Term report Term as extra and Zone as missing. Returns up to two messages in no
   * fixed order, or an empty array.
   */
  public static String[] mismatchingRateTableMatchops(CalcStepDefinitionOperand __thisOperand) {
    if (Objects.equals(__thisOperand == null ? null : __thisOperand.getOperandType(), CalcStepOperandType.TC_RATETABLE)) {
      String tableCode = __thisOperand.getTableCode();
      String sourceSetCode = __thisOperand.getArgumentSourceSetCode();
      if ((tableCode == null ? false : CoreStringEnhancement.isNotBlank(tableCode))
          && (sourceSetCode == null ? false : CoreStringEnhancement.isNotBlank(sourceSetCode))) {
        RateTableDefinition rateTableDef = getRateTableDefinition(__thisOperand);
        RateTableArgumentSourceSet[] matchingArgSrcSets = rateTableDef == null ? null : rateTableDef.getArgumentSourceSets();
        // singleWhere picks the source set whose code equals the operand's; a null set yields no
        // match ops, so every used parameter counts as extra.
        RateTableArgumentSourceSet argSrcSet = (RateTableArgumentSourceSet) CoreArrayEnhancement.singleWhere(matchingArgSrcSets,
            new MatchingArgSourceSetCode(__thisOperand));
        RateTableArgumentSource[] sources = argSrcSet == null ? null : argSrcSet.getRateTableArgumentSources();
        RateTableMatchOp[] matchOps;
        if (sources == null) {
          matchOps = new RateTableMatchOp[0];
        } else {
          matchOps = new RateTableMatchOp[sources.length];
          for (int i = 0; i < sources.length; i++) {
            RateTableArgumentSource argumentSource = sources[i];
            matchOps[i] = argumentSource == null ? null : argumentSource.getParameter();
          }
        }
        String[] matchOpNames = new String[matchOps.length];
        for (int i = 0; i < matchOps.length; i++) {
          RateTableMatchOp matchOp = matchOps[i];
          matchOpNames[i] = matchOp == null ? null : matchOp.getName();
        }
        Set paramsInArgSourceSet = CoreArrayEnhancement.toSet(matchOpNames, ClassLazyTypeResolver.String);
        CalcStepDefinitionArgument[] arguments = __thisOperand.getArgumentSources();
        String[] usedParams;
        if (arguments == null) {
          usedParams = new String[0];
        } else {
          usedParams = new String[arguments.length];
          for (int i = 0; i < arguments.length; i++) {
            CalcStepDefinitionArgument argument = arguments[i];
            usedParams[i] = argument == null ? null : argument.getParameter();
          }
        }
        Set paramsUsedInLookup = CoreArrayEnhancement.toSet(usedParams, ClassLazyTypeResolver.String);
        // Two set differences: used minus set gives the extra names, and set minus used gives the
        // missing ones.
        Set extraParamsInLookup = CoreIterableEnhancement.subtract(paramsUsedInLookup, ClassLazyTypeResolver.String, paramsInArgSourceSet);
        Set missingParamsFromLookup = CoreIterableEnhancement.subtract(paramsInArgSourceSet, ClassLazyTypeResolver.String, paramsUsedInLookup);
        Set missMatches = new HashSet<>();
        Boolean hasExtra = extraParamsInLookup == null ? null
            : CoreIterableEnhancement.isHasElements(extraParamsInLookup, ClassLazyTypeResolver.String);
        if (hasExtra == null ? false : hasExtra.booleanValue()) {
          missMatches.add(DisplayKey.get("Validation.Rating.RateRoutineDefinition.BadRateTableParameters",
              CoreIterableEnhancement.join(extraParamsInLookup, ", ")));
        }
        Boolean hasMissing = missingParamsFromLookup == null ? null
            : CoreIterableEnhancement.isHasElements(missingParamsFromLookup, ClassLazyTypeResolver.String);
        if (hasMissing == null ? false : hasMissing.booleanValue()) {
          // Missing parameters are only reported when no referencing routine is in a promoted rate
          // book; one such routine is enough to suppress the message.
          List referencingRoutines = rateTableDef == null ? null : RateTableDefinitionEnhancement.getReferencingRateRoutines(rateTableDef);
          CalcRoutineDefinition referencingPromotedRates = (CalcRoutineDefinition) CoreIterableEnhancement.firstWhere(referencingRoutines,
              new PromotedRateBookFilter());
          if (referencingPromotedRates == null) {
            missMatches.add(DisplayKey.get("Validation.Rating.RateRoutineDefinition.ExtraRateTableParameters",
                CoreIterableEnhancement.join(missingParamsFromLookup, ", ")));
          }
        }
        return (String[]) CoreIterableEnhancement.toTypedArray(missMatches, ClassLazyTypeResolver.String);
      }
    }
    return new String[0];
  }

  private static IType typeKeyType() {
    return TypeSystem.getByFullName("gw.entity.TypeKey", "_default_");
  }

  private static IType argumentType3() {
    return TypeSystem.getByFullName("entity.CalcStepDefinitionArgument", "_default_");
  }

  private static IType typeKeyType2() {
    return TypeSystem.getByFullName("gw.entity.TypeKey", "_default_");
  }

  private static IType typeKeyType3() {
    return TypeSystem.getByFullName("gw.entity.TypeKey", "_default_");
  }

  /**
   * For a collection operand, returns the sorted typekeys its arguments hold that are still legal
   * for the declared typelist; any other operand gives null. Legal keys come from the rating UI
   * extension for the typelist named in the type declaration, so a stored key no longer offered
   * there is left out of the result.
   */
  public static TypeKey[] getTypelistCollection(CalcStepDefinitionOperand __thisOperand) {
    if (Objects.equals(__thisOperand == null ? null : __thisOperand.getOperandType(), CalcStepOperandType.TC_COLLECTION)) {
      // One-element holder, so the LegalTypeKeyFilter block sees the legal set built below.
      Set[] legal = new Set[1];
      IRatingUIUtilExtensions uiUtilExtensions = PCExtensionInterfacesEnhancement.getIRatingUIUtilExtensions();
      List typekeys = uiUtilExtensions.getTypekeysForTypelist(CalcStepValueDelegateEnhancement.getTypeDeclaration(__thisOperand));
      legal[0] = CoreIterableEnhancement.toSet(typekeys, new LazyTypeResolver(CalcStepDefinitionOperandEnhancement::typeKeyType));
      TypeKey[] current = (TypeKey[]) CoreArrayEnhancement.map(__thisOperand.getArgumentSources(),
          new LazyTypeResolver(CalcStepDefinitionOperandEnhancement::argumentType3),
          new LazyTypeResolver(CalcStepDefinitionOperandEnhancement::typeKeyType2), new TypeKeyConstant());
      TypeKey[] filter = (TypeKey[]) CoreArrayEnhancement.where(current,
          new LazyTypeResolver(CalcStepDefinitionOperandEnhancement::typeKeyType3), new LegalTypeKeyFilter(legal));
      return (TypeKey[]) CoreArrayOfComparablesEnhancement.sort(filter);
    }
    return null;
  }

  private static IType typeKeyType4() {
    return TypeSystem.getByFullName("gw.entity.TypeKey", "_default_");
  }

  /**
   * A parameterized ITypeList of TypeKey, used as the element type when mapping typekeys to their
   * typelists and collecting them into a set.
   */
  private static IType typeListType() {
    IType typeListType = TypeSystem.getByFullName("gw.entity.ITypeList", "_default_");
    return typeListType.getParameterizedType(new IType[]{TypeSystem.getByFullName("gw.entity.TypeKey", "_default_")});
  }

  private static IType typeListType2() {
    IType typeListType = TypeSystem.getByFullName("gw.entity.ITypeList", "_default_");
    return typeListType.getParameterizedType(new IType[]{TypeSystem.getByFullName("gw.entity.TypeKey", "_default_")});
  }

  private static IType typeKeyType5() {
    return TypeSystem.getByFullName("gw.entity.TypeKey", "_default_");
  }

  private static IType typeKeyType6() {
    return TypeSystem.getByFullName("gw.entity.TypeKey", "_default_");
  }

  private static IType typeKeyType7() {
    return TypeSystem.getByFullName("gw.entity.TypeKey", "_default_");
  }

  /**
   * Stores a selection of typekeys as the operand's collection arguments. A null or empty
   * selection removes every argument, clears the type declaration and turns the operand back into
   * a constant. Otherwise it acts only when isIsMultiValuedTypeList holds, so for other operands a
   * non-empty selection changes nothing. All keys must come from one typelist, else
   * IllegalArgumentException is raised. Existing arguments are matched by typekey, so unchanged
   * keys keep their argument: existing A, B with a new selection B, C remove A, keep B and add C.
   */
  public static void setTypelistCollection(CalcStepDefinitionOperand __thisOperand, TypeKey[] l) {
    if ((l == null ? 0 : l.length) == 0) {
      CalcStepDefinitionArgument[] arguments = __thisOperand == null ? null : __thisOperand.getArgumentSources();
      CoreArrayEnhancement.each(arguments, new RemoveArgument());
      CalcStepValueDelegateEnhancement.setTypeDeclaration(__thisOperand, (String) null);
      __thisOperand.setOperandType(CalcStepOperandType.TC_CONSTANT);
      return;
    }
    boolean multiValued = __thisOperand == null ? false : isIsMultiValuedTypeList(__thisOperand);
    if (multiValued) {
      ITypeList[] typeLists = (ITypeList[]) CoreArrayEnhancement.map(l,
          new LazyTypeResolver(CalcStepDefinitionOperandEnhancement::typeKeyType4),
          new LazyTypeResolver(CalcStepDefinitionOperandEnhancement::typeListType), new TypeKeyIntrinsicType());
      // Collecting the keys' typelists into a set leaves exactly one element when they all share a
      // typelist; keys from two typelists give a set of two.
      Set typeCounter = CoreArrayEnhancement.toSet(typeLists, new LazyTypeResolver(CalcStepDefinitionOperandEnhancement::typeListType2));
      if (typeCounter.size() != 1) {
        throw new IllegalArgumentException("Must all be the same typelist.  Saw more than one type: "
            + CoreIterableEnhancement.join(typeCounter, ", "));
      }
      // Indexes the existing arguments by their typekey constant, so each key's argument can be
      // kept, removed or added.
      Map arguments = CoreArrayEnhancement.partitionUniquely(__thisOperand.getArgumentSources(), new TypeKeyArgumentKey());
      Set existingKeys = arguments == null ? null : CoreMapEnhancement.getKeys(arguments);
      // drop arguments whose typekey is no longer selected
      for (Object d : CoreIterableEnhancement.subtract(existingKeys,
          new LazyTypeResolver(CalcStepDefinitionOperandEnhancement::typeKeyType5), Arrays.asList(l))) {
        ((CalcStepDefinitionArgument) arguments.get((TypeKey) d)).remove();
      }
      // The selected values live in the arguments, so the single constant value is cleared, and
      // the operand's type declaration becomes the typelist's name.
      __thisOperand.setConstantValue((String) null);
      ITypeList typeList = (ITypeList) CoreIterableEnhancement.single(typeCounter);
      CalcStepValueDelegateEnhancement.setTypeDeclaration(__thisOperand, typeList == null ? null : typeList.getName());
      __thisOperand.setOperandType(CalcStepOperandType.TC_COLLECTION);
      Set selectedKeys = CoreArrayEnhancement.toSet(l, new LazyTypeResolver(CalcStepDefinitionOperandEnhancement::typeKeyType6));
      // Read from the same map as existingKeys, so it still contains keys just removed; those keys
      // are absent from the selection, so none of them is added back.
      Set previousKeys = arguments == null ? null : CoreMapEnhancement.getKeys(arguments);
      // add arguments for newly selected typekeys
      for (Object a : CoreIterableEnhancement.subtract(selectedKeys,
          new LazyTypeResolver(CalcStepDefinitionOperandEnhancement::typeKeyType7), previousKeys)) {
        TypeKey key = (TypeKey) a;
        // Each new argument is a constant holding the typekey code, with the operand's type
        // declaration and the fixed parameter text (Typekey).
        CalcStepDefinitionArgument arg = new CalcStepDefinitionArgument();
        arg.setOperandType(CalcStepOperandType.TC_CONSTANT);
        arg.setConstantValue(key == null ? null : key.getCode());
        CalcStepValueDelegateEnhancement.setTypeDeclaration(arg, CalcStepValueDelegateEnhancement.getTypeDeclaration(__thisOperand));
        arg.setParameter("(Typekey)");
        __thisOperand.addToArgumentSources(arg);
      }
    }
  }

  /**
   * Adapts a block to java.util.function.Function for the stream in getConditionalSubOperands. The
   * block's result is returned directly when it already is a Pair or is null; any other value is
   * coerced to a Pair of two operands through the runtime coercer.
   */
  public static class OperandPairFunction
      implements Function<CalcStepDefinitionOperand, Pair<CalcStepDefinitionOperand, CalcStepDefinitionOperand>>, IGosuClassObject {

    final IBlock _block;

    /**
     * Set once in the static initializer to the generic type name of the Function interface this
     * class implements.
     */
    static final String $REDRUM;

    static {
      GosuClassPathThing.init();
      $REDRUM = "java.util.function.Function<entity.CalcStepDefinitionOperand, gw.util.Pair<entity.CalcStepDefinitionOperand, entity.CalcStepDefinitionOperand>>";
    }

    public OperandPairFunction(IBlock blk) {
      _block = blk;
    }

    @Override
    public String toString() {
      // Shows the wrapped block's text rather than this wrapper's.
      return ((Object) _block).toString();
    }

    @Override
    public Pair<CalcStepDefinitionOperand, CalcStepDefinitionOperand> apply(CalcStepDefinitionOperand operand) {
      CalcStepDefinitionOperand[] args = new CalcStepDefinitionOperand[1];
      args[0] = operand;
      Object result = _block.invokeWithArgs(args);
      Pair pair;
      if (!(result instanceof Pair) && result != null) {
        IType pairType = TypeSystem.getByFullName("gw.util.Pair", "_default_");
        IType[] typeArgs = new IType[2];
        typeArgs[0] = TypeSystem.getByFullName("entity.CalcStepDefinitionOperand", "_default_");
        typeArgs[1] = TypeSystem.getByFullName("entity.CalcStepDefinitionOperand", "_default_");
        pair = (Pair) TypeAsTransformer.coerceValue(result, pairType.getParameterizedType(typeArgs), RuntimeCoercer.instance());
      } else {
        pair = (Pair) result;
      }
      return pair;
    }

    @Override
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
  }

  /**
   * Adapts a block to java.util.function.Predicate. A Boolean result is used as is; anything else
   * is converted to a primitive boolean by TypeAsTransformer from a boxed value or a string.
   */
  public static class OperandOrderPredicate implements Predicate<CalcStepDefinitionOperand>, IGosuClassObject {

    final IBlock _block;

    static final String $REDRUM;

    static {
      GosuClassPathThing.init();
      $REDRUM = "java.util.function.Predicate<entity.CalcStepDefinitionOperand>";
    }

    public OperandOrderPredicate(IBlock blk) {
      _block = blk;
    }

    @Override
    public String toString() {
      return ((Object) _block).toString();
    }

    @Override
    public boolean test(CalcStepDefinitionOperand operand) {
      CalcStepDefinitionOperand[] args = new CalcStepDefinitionOperand[1];
      args[0] = operand;
      Object result = _block.invokeWithArgs(args);
      return result instanceof Boolean ? ((Boolean) result).booleanValue()
          : TypeAsTransformer.convertToPrimitiveFromBoxOrString_boolean(result);
    }

    @Override
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
  }

  /**
   * Removes each visited argument from the captured operand;
   * resetParameterNameAndTypeForRateFunction passes every current argument through it.
   */
  public static class RemoveArgumentSource extends Procedure1 {

    private final CalcStepDefinitionOperand target;

    static {
      GosuClassPathThing.init();
    }

    public RemoveArgumentSource(CalcStepDefinitionOperand thisOperand) {
      target = thisOperand;
    }

    @Override
    public final void invoke(Object o) {
      CalcStepDefinitionArgument argSrc = (CalcStepDefinitionArgument) o;
      target.removeFromArgumentSources(argSrc);
    }
  }

  /**
   * Creates one argument per method parameter, not flagged as an override source, carrying the
   * parameter's name and the name of its type; a null parameter gives an argument with a null name
   * and type.
   */
  public static class AddParameterArgument extends Procedure1 {

    private final CalcStepDefinitionOperand target;

    static {
      GosuClassPathThing.init();
    }

    public AddParameterArgument(CalcStepDefinitionOperand thisOperand) {
      target = thisOperand;
    }

    @Override
    public final void invoke(Object o) {
      IParameterInfo param = (IParameterInfo) o;
      CalcStepDefinitionArgument arg = new CalcStepDefinitionArgument();
      arg.setOverrideSource(false);
      arg.setParameter(param == null ? null : param.getName());
      IType featureType = param == null ? null : param.getFeatureType();
      arg.setParameterType(featureType == null ? null : featureType.getName());
      target.addToArgumentSources(arg);
    }
  }

  /**
   * Accepts operands with an odd order; a null operand or a null order is rejected.
   */
  public static class OddOrderFilter extends Function1 {

    static {
      GosuClassPathThing.init();
    }

    @Override
    public final Object invoke(Object o) {
      CalcStepDefinitionOperand op = (CalcStepDefinitionOperand) o;
      Integer order = op == null ? null : op.getOperandOrder();
      return order == null ? false : GWBaseIntegerCoreEnhancement.isOdd(order);
    }
  }

  /**
   * Maps a left operand to a pair with the element at index order + 1 of the shared list, after
   * checking that this element's own order equals that index. Example: order 3 reads index 4,
   * whose order must be 4, or IllegalStateException is raised. The list is read through the
   * one-element array shared with getConditionalSubOperands.
   */
  public static class PairWithNextOperand extends Function1 {

    private final List[] orderedOperands;

    static {
      GosuClassPathThing.init();
    }

    public PairWithNextOperand(List[] allOperands) {
      super();
      orderedOperands = allOperands;
    }

    @Override
    public final Object invoke(Object o) {
      CalcStepDefinitionOperand op = (CalcStepDefinitionOperand) o;
      int pairedOperandIndex = (op == null ? null : op.getOperandOrder()).intValue() + 1;
      List operands = orderedOperands[0];
      CalcStepDefinitionOperand pairedOperand = operands == null ? null
          : (CalcStepDefinitionOperand) operands.get(pairedOperandIndex);
      Integer pairedOrder = pairedOperand == null ? null : pairedOperand.getOperandOrder();
      if (pairedOrder == null || pairedOrder.intValue() != pairedOperandIndex) {
        throw new IllegalStateException("Operand Order does not correspond to index in ordered list");
      }
      List sameOperands = orderedOperands[0];
      return new Pair(op, sameOperands == null ? null : (CalcStepDefinitionOperand) sameOperands.get(pairedOperandIndex));
    }
  }

  /**
   * Sets each operand's order to the index supplied by eachWithIndex, which gives contiguous
   * orders starting at 0.
   */
  public static class SetOperandOrder extends Procedure2 {

    static {
      GosuClassPathThing.init();
    }

    @Override
    public final void invoke(Object o, Object o1) {
      CalcStepDefinitionOperand c = (CalcStepDefinitionOperand) o;
      int i = (Integer) o1;
      c.setOperandOrder(i);
    }
  }

  /**
   * Accepts a table whose code equals the operand's and whose policy line equals the routine's
   * policy line pattern code; two nulls also count as equal under Objects.equals.
   */
  public static class MatchingTableByCodeAndLine extends Function1 {

    private final CalcStepDefinitionOperand target;

    static {
      GosuClassPathThing.init();
    }

    public MatchingTableByCodeAndLine(CalcStepDefinitionOperand aThis) {
      target = aThis;
    }

    @Override
    public final Object invoke(Object o) {
      RateTableDefinition t = (RateTableDefinition) o;
      String tableCode = t == null ? null : t.getTableCode();
      if (!Objects.equals(tableCode, target == null ? null : target.getTableCode())) {
        return false;
      }
      CalcStepDefinition step = target == null ? null : target.getCalcStep();
      CalcRoutineDefinition routine = step == null ? null : step.getCalcRoutineDefinition();
      return Objects.equals(t == null ? null : t.getPolicyLine(), routine == null ? null : routine.getPolicyLinePatternCode());
    }
  }

  /**
   * Accepts a table with the operand's code and no policy line at all, the last stage of the
   * lookup.
   */
  public static class MatchingTableByCodeNoLine extends Function1 {

    private final CalcStepDefinitionOperand target;

    static {
      GosuClassPathThing.init();
    }

    public MatchingTableByCodeNoLine(CalcStepDefinitionOperand aThis) {
      target = aThis;
    }

    @Override
    public final Object invoke(Object o) {
      RateTableDefinition t = (RateTableDefinition) o;
      String tableCode = t == null ? null : t.getTableCode();
      if (!Objects.equals(tableCode, target == null ? null : target.getTableCode())) {
        return false;
      }
      return (t == null ? null : t.getPolicyLine()) == null;
    }
  }

  /**
   * Accepts the source set whose code equals the operand's argument source set code.
   */
  public static class MatchingArgumentSourceSet extends Function1 {

    private final CalcStepDefinitionOperand target;

    static {
      GosuClassPathThing.init();
    }

    public MatchingArgumentSourceSet(CalcStepDefinitionOperand aThis) {
      target = aThis;
    }

    @Override
    public final Object invoke(Object o) {
      RateTableArgumentSourceSet e = (RateTableArgumentSourceSet) o;
      return Objects.equals(e == null ? null : e.getCode(), target == null ? null : target.getArgumentSourceSetCode());
    }
  }

  /**
   * Accepts a match op found among the match ops held in the shared array's single slot.
   */
  public static class SourceSetContains extends Function1 {

    private final RateTableMatchOp[][] orderedSourceSetMatchOps;

    static {
      GosuClassPathThing.init();
    }

    public SourceSetContains(RateTableMatchOp[][] sourceSetMatchOps) {
      super();
      orderedSourceSetMatchOps = sourceSetMatchOps;
    }

    @Override
    public final Object invoke(Object o) {
      RateTableMatchOp elt = (RateTableMatchOp) o;
      return CoreArrayEnhancement.contains(orderedSourceSetMatchOps[0], elt);
    }
  }

  /**
   * Same action as RemoveArgumentSource: removes each visited argument from the captured operand,
   * here for resetArgumentSources.
   */
  public static class ClearArgumentSource extends Procedure1 {

    private final CalcStepDefinitionOperand target;

    static {
      GosuClassPathThing.init();
    }

    public ClearArgumentSource(CalcStepDefinitionOperand thisOperand) {
      target = thisOperand;
    }

    @Override
    public final void invoke(Object o) {
      CalcStepDefinitionArgument argSrc = (CalcStepDefinitionArgument) o;
      target.removeFromArgumentSources(argSrc);
    }
  }

  /**
   * Adds a fresh argument named after the visited match op, with no value set.
   */
  public static class AddMatchOpArgument extends Procedure1 {

    private final CalcStepDefinitionOperand target;

    static {
      GosuClassPathThing.init();
    }

    public AddMatchOpArgument(CalcStepDefinitionOperand thisOperand) {
      target = thisOperand;
    }

    @Override
    public final void invoke(Object o) {
      RateTableMatchOp matchOp = (RateTableMatchOp) o;
      CalcStepDefinitionArgument arg = new CalcStepDefinitionArgument();
      arg.setParameter(matchOp == null ? null : matchOp.getName());
      target.addToArgumentSources(arg);
    }
  }

  /**
   * Maps a match op to its name, or to null for a null element.
   */
  public static class MatchOpName extends Function1 {

    static {
      GosuClassPathThing.init();
    }

    @Override
    public final Object invoke(Object o) {
      RateTableMatchOp elt = (RateTableMatchOp) o;
      return elt == null ? null : elt.getName();
    }
  }

  /**
   * Adds a fresh argument for each match op name that had none; updateArgumentSources passes it
   * the names left over.
   */
  public static class AddNamedArgument extends Procedure1 {

    private final CalcStepDefinitionOperand target;

    static {
      GosuClassPathThing.init();
    }

    public AddNamedArgument(CalcStepDefinitionOperand thisOperand) {
      target = thisOperand;
    }

    @Override
    public final void invoke(Object o) {
      String name = (String) o;
      CalcStepDefinitionArgument arg = new CalcStepDefinitionArgument();
      arg.setParameter(name);
      target.addToArgumentSources(arg);
    }
  }

  /**
   * Removes each visited factor column from the captured operand.
   */
  public static class RemoveReturnFactor extends Procedure1 {

    private final CalcStepDefinitionOperand target;

    static {
      GosuClassPathThing.init();
    }

    public RemoveReturnFactor(CalcStepDefinitionOperand thisOperand) {
      target = thisOperand;
    }

    @Override
    public final void invoke(Object o) {
      CalcStepDefinitionRateFactor fac = (CalcStepDefinitionRateFactor) o;
      target.removeFromReturnFactorColumns(fac);
    }
  }

  /**
   * Appends the label of one left/right pair to the shared builder. A left operand with a joining
   * operator starts a new line with that operator's label. The left side is written as its opening
   * parenthesis group, a not when negated, its name and its closing group. When the right operand
   * has an operator, a space, that label and the right side follow in the same form. Example: left
   * joined by label X with group ( and name Age, right with label Y, name 30 and group ), gives a
   * new line then X (Age Y 30).
   */
  public static class AppendPairLabel extends Procedure1 {

    private final StringBuilder[] expression;

    static {
      GosuClassPathThing.init();
    }

    public AppendPairLabel(StringBuilder[] sb) {
      super();
      expression = sb;
    }

    @Override
    public final void invoke(Object o) {
      Pair so = (Pair) o;
      CalcStepDefinitionOperand left = so == null ? null : (CalcStepDefinitionOperand) so.getFirst();
      CalcStepDefinitionOperand right = so == null ? null : (CalcStepDefinitionOperand) so.getSecond();
      if ((left == null ? null : left.getOperatorType()) != null) {
        expression[0].append("\n");
        CalcStepOperatorType leftOperator = left.getOperatorType();
        expression[0].append(leftOperator == null ? null : CalcStepOperatorTypeEnhancement.getLabelForDisplay(leftOperator));
        expression[0].append(" ");
      }
      String leftOpen = left == null ? null : left.getLeftParenthesisGroup();
      // Parenthesis groups are optional text; a null group adds nothing, rather than the word
      // null.
      expression[0].append(leftOpen != null ? leftOpen : "");
      Boolean leftNot = left == null ? null : left.isLogicalNot();
      if (leftNot == null ? false : leftNot.booleanValue()) {
        expression[0].append("not ");
      }
      expression[0].append(left == null ? null : CalcStepDefinitionOperandEnhancement.getOperandName(left));
      String leftClose = left == null ? null : left.getRightParenthesisGroup();
      expression[0].append(leftClose != null ? leftClose : "");
      if ((right == null ? null : right.getOperatorType()) != null) {
        expression[0].append(" ");
        CalcStepOperatorType rightOperator = right.getOperatorType();
        expression[0].append(rightOperator == null ? null : CalcStepOperatorTypeEnhancement.getLabelForDisplay(rightOperator));
        expression[0].append(" ");
        String rightOpen = right.getLeftParenthesisGroup();
        expression[0].append(rightOpen != null ? rightOpen : "");
        Boolean rightNot = right.isLogicalNot();
        if (rightNot == null ? false : rightNot.booleanValue()) {
          expression[0].append("not ");
        }
        expression[0].append(CalcStepDefinitionOperandEnhancement.getOperandName(right));
        String rightClose = right.getRightParenthesisGroup();
        expression[0].append(rightClose != null ? rightClose : "");
      }
    }
  }

  /**
   * Maps an argument to the display name of the typekey it holds as a constant, or to null when it
   * holds none.
   */
  public static class TypeKeyDisplayName extends Function1 {

    static {
      GosuClassPathThing.init();
    }

    @Override
    public final Object invoke(Object o) {
      CalcStepDefinitionArgument as = (CalcStepDefinitionArgument) o;
      TypeKey key = as == null ? null : CalcStepValueDelegateEnhancement.getTypekeyConstantValue(as);
      return key == null ? null : key.getDisplayName();
    }
  }

  /**
   * Maps a rate function argument to the display name of its step value.
   */
  public static class StepValueDisplayName extends Function1 {

    static {
      GosuClassPathThing.init();
    }

    @Override
    public final Object invoke(Object o) {
      CalcStepDefinitionArgument arg = (CalcStepDefinitionArgument) o;
      return arg == null ? null : CalcStepValueDelegateEnhancement.getStepValueDisplayName(arg);
    }
  }

  /**
   * Accepts the table column whose name equals the operand's chosen factor name; that name is
   * recomputed from the operand for each column visited.
   */
  public static class MatchingFactorColumn extends Function1 {

    private final CalcStepDefinitionOperand target;

    static {
      GosuClassPathThing.init();
    }

    public MatchingFactorColumn(CalcStepDefinitionOperand aThis) {
      target = aThis;
    }

    @Override
    public final Object invoke(Object o) {
      RateTableColumn f = (RateTableColumn) o;
      String columnName = f == null ? null : f.getColumnName();
      return Objects.equals(columnName, CalcStepDefinitionOperandEnhancement.getRateFactorColName(target));
    }
  }

  /**
   * Gives an argument's sort key. For an argument tied to a rate table match op, the key is the
   * sort order of the first column in that match op's sorted parameters; otherwise it is -1.
   */
  public static class ArgumentSortOrder extends Function1 {

    static {
      GosuClassPathThing.init();
    }

    private IType rateTableColumnType() {
      return TypeSystem.getByFullName("entity.RateTableColumn", "_default_");
    }

    @Override
    public final Object invoke(Object o) {
      CalcStepDefinitionArgument argSrc = (CalcStepDefinitionArgument) o;
      RateTableMatchOp matchOp = argSrc == null ? null : CalcStepDefinitionArgumentEnhancement.getRateTableMatchOp(argSrc);
      Integer sortOrder;
      if (matchOp != null) {
        RateTableMatchOp sameMatchOp = CalcStepDefinitionArgumentEnhancement.getRateTableMatchOp(argSrc);
        List params = sameMatchOp.sortedParams();
        RateTableColumn column = (RateTableColumn) CoreIterableEnhancement.first(params, new LazyTypeResolver(this::rateTableColumnType));
        sortOrder = column == null ? null : column.getSortOrder();
      } else {
        // arguments without a match op sort first
        sortOrder = -1;
      }
      return sortOrder;
    }
  }

  /**
   * Ignores its first argument and accepts the left type when it is null or is one of TypeMaps'
   * supported primitive types other than Date.
   */
  public static class ComparableTypeCheck extends Function2 {

    static {
      GosuClassPathThing.init();
    }

    @Override
    public final Object invoke(Object o, Object o1) {
      IType leftIType = (IType) o1;
      if (leftIType == null) {
        return true;
      }
      ArrayList excluded = new ArrayList<>();
      excluded.add(TypeSystem.get(Date.class));
      Set iTypesComparableWithConstant = CoreIterableEnhancement.subtract(TypeMaps.supportedPrimitiveTypes(),
          ClassLazyTypeResolver.IType, excluded);
      return iTypesComparableWithConstant.contains(leftIType);
    }
  }

  /**
   * Passes its two arguments to isComparable in order: the inside type, then the operand's own
   * type as the rate factor type.
   */
  public static class ComparableCheck extends Function2 {

    static {
      GosuClassPathThing.init();
    }

    @Override
    public final Object invoke(Object o, Object o1) {
      IType t = (IType) o;
      IType l = (IType) o1;
      return CalcStepDefinitionOperandEnhancement.isComparable(t, l);
    }
  }

  /**
   * Adds a factor column named after each visited table factor column; used when all factors are
   * selected.
   */
  public static class AddFactorFromColumn extends Procedure1 {

    private final CalcStepDefinitionOperand target;

    static {
      GosuClassPathThing.init();
    }

    public AddFactorFromColumn(CalcStepDefinitionOperand thisOperand) {
      target = thisOperand;
    }

    @Override
    public final void invoke(Object o) {
      RateTableColumn fcn = (RateTableColumn) o;
      CalcStepDefinitionRateFactor retFac = new CalcStepDefinitionRateFactor();
      retFac.setColumnName(fcn == null ? null : fcn.getColumnName());
      target.addToReturnFactorColumns(retFac);
    }
  }

  /**
   * Accepts a step whose store location equals the operand's variable name, which picks out the
   * step that stores that variable.
   */
  public static class StoreStepMatch extends Function1 {

    private final CalcStepDefinitionOperand target;

    static {
      GosuClassPathThing.init();
    }

    public StoreStepMatch(CalcStepDefinitionOperand aThis) {
      target = aThis;
    }

    @Override
    public final Object invoke(Object o) {
      CalcStepDefinition step = (CalcStepDefinition) o;
      return Objects.equals(step == null ? null : step.getStoreLocation(), target == null ? null : target.getVariableName());
    }
  }

  /**
   * Accepts arguments flagged as override sources; a null flag counts as not overridden.
   */
  public static class OverrideSourceFilter extends Function1 {

    static {
      GosuClassPathThing.init();
    }

    @Override
    public final Object invoke(Object o) {
      CalcStepDefinitionArgument argSrc = (CalcStepDefinitionArgument) o;
      Boolean overrideSource = argSrc == null ? null : argSrc.isOverrideSource();
      return overrideSource == null ? false : overrideSource.booleanValue();
    }
  }

  /**
   * Maps an argument to its argument source text from CalcStepDefinitionArgumentEnhancement.
   */
  public static class ArgumentSourceName extends Function1 {

    static {
      GosuClassPathThing.init();
    }

    @Override
    public final Object invoke(Object o) {
      CalcStepDefinitionArgument argSrc = (CalcStepDefinitionArgument) o;
      return argSrc == null ? null : CalcStepDefinitionArgumentEnhancement.getArgumentSource(argSrc);
    }
  }

  /**
   * Same test as MatchingArgumentSourceSet, used with singleWhere by mismatchingRateTableMatchops.
   */
  public static class MatchingArgSourceSetCode extends Function1 {

    private final CalcStepDefinitionOperand target;

    static {
      GosuClassPathThing.init();
    }

    public MatchingArgSourceSetCode(CalcStepDefinitionOperand thisOperand) {
      target = thisOperand;
    }

    @Override
    public final Object invoke(Object o) {
      RateTableArgumentSourceSet argSourceSet = (RateTableArgumentSourceSet) o;
      return Objects.equals(argSourceSet == null ? null : argSourceSet.getCode(),
          target == null ? null : target.getArgumentSourceSetCode());
    }
  }

  /**
   * Accepts a routine that is included in a promoted rate book.
   */
  public static class PromotedRateBookFilter extends Function1 {

    static {
      GosuClassPathThing.init();
    }

    @Override
    public final Object invoke(Object o) {
      CalcRoutineDefinition elt = (CalcRoutineDefinition) o;
      return CalcRoutineDefinitionEnhancement.isIncludedInPromotedRateBook(elt);
    }
  }

  /**
   * Maps an argument to the typekey it holds as a constant; getTypelistCollection uses it to list
   * the current selection.
   */
  public static class TypeKeyConstant extends Function1 {

    static {
      GosuClassPathThing.init();
    }

    @Override
    public final Object invoke(Object o) {
      CalcStepDefinitionArgument as = (CalcStepDefinitionArgument) o;
      return as == null ? null : CalcStepValueDelegateEnhancement.getTypekeyConstantValue(as);
    }
  }

  /**
   * Accepts a typekey found in the legal set held in the shared array's single slot.
   */
  public static class LegalTypeKeyFilter extends Function1 {

    private final Set[] legalTypeKeys;

    static {
      GosuClassPathThing.init();
    }

    public LegalTypeKeyFilter(Set[] possibleTypeKeys) {
      super();
      legalTypeKeys = possibleTypeKeys;
    }

    @Override
    public final Object invoke(Object o) {
      TypeKey k = (TypeKey) o;
      return legalTypeKeys[0].contains(k);
    }
  }

  /**
   * Removes the visited argument through its own remove call, rather than through the operand's
   * argument list.
   */
  public static class RemoveArgument extends Procedure1 {

    static {
      GosuClassPathThing.init();
    }

    @Override
    public final void invoke(Object o) {
      CalcStepDefinitionArgument as = (CalcStepDefinitionArgument) o;
      as.remove();
    }
  }

  /**
   * Maps a typekey to its intrinsic type, which setTypelistCollection treats as the key's
   * typelist.
   */
  public static class TypeKeyIntrinsicType extends Function1 {

    static {
      GosuClassPathThing.init();
    }

    @Override
    public final Object invoke(Object o) {
      TypeKey tk = (TypeKey) o;
      return tk == null ? null : tk.getIntrinsicType();
    }
  }

  /**
   * Supplies the key for partitionUniquely: the typekey constant an argument holds, so each
   * typekey maps to one argument.
   */
  public static class TypeKeyArgumentKey extends Function1 {

    static {
      GosuClassPathThing.init();
    }

    @Override
    public final Object invoke(Object o) {
      CalcStepDefinitionArgument as = (CalcStepDefinitionArgument) o;
      return as == null ? null : CalcStepValueDelegateEnhancement.getTypekeyConstantValue(as);
    }
  }
}
