/*
 * Static helpers that answer questions about one argument of a rate-flow calculation step. They
 * report what type the argument's target has and which rate table match op and column it feeds.
 * They also report what values that column offers, how the argument compares with another, and
 * what value it contributes to step-order dependencies. Most rate-table queries go through
 * getRateTableMatchOp, which picks the operand's match op whose name equals the argument's
 * parameter; getFirstMatchingRateTableColumn and getValueProvider build on it. Rate-function
 * queries instead reflect over the function the operand names for the routine's policy line. Small
 * Function1 and Procedure1 subclasses carry the predicates and visitors; they share sets, maps and
 * lists through one-element arrays, so a visitor can add to a collection that its caller owns.
 */
package gw.rating.flow;

import entity.CalcRoutineDefinition;
import entity.CalcRoutineParameter;
import entity.CalcRoutineParameterSet;
import entity.CalcStepDefinition;
import entity.CalcStepDefinitionArgument;
import entity.CalcStepDefinitionOperand;
import entity.RateTableArgumentSource;
import entity.RateTableArgumentSourceSet;
import entity.RateTableColumn;
import entity.RateTableDefinition;
import entity.RateTableMatchOp;

import gw.api.productmodel.CoveragePattern;
import gw.api.system.PCDependenciesGateway;
import gw.api.util.TypeUtil;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.internal.gosu.ir.transform.statement.SwitchStatementTransformer;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.enhancements.CoreStringEnhancement;
import gw.lang.function.Function1;
import gw.lang.function.IProcedure1;
import gw.lang.function.Procedure1;
import gw.lang.parser.EvaluationException;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.IMethodInfo;
import gw.lang.reflect.IParameterInfo;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.rating.RateFlowLogger;
import gw.rating.flow.util.RateFlowReflection;
import gw.rating.flow.util.RateflowTypeUtils;
import gw.rating.rtm.RateTableColumnEnhancement;
import gw.rating.rtm.RateTableMatchOpEnhancement;
import gw.rating.rtm.domain.PersistenceAdapter;
import gw.rating.rtm.valueprovider.AbstractCovTermOptionValueProvider;
import gw.rating.rtm.valueprovider.AbstractProductModelValueProvider;
import gw.rating.rtm.valueprovider.BooleanValueProvider;
import gw.rating.rtm.valueprovider.RateTableCellValueProvider;
import gw.rating.rtm.valueprovider.RateTableCellValueProviderFactory;
import gw.rating.rtm.valueprovider.TypeListValueProvider;
import gw.util.PCDateCoreEnhancement;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import typekey.CalcRoutineParamName;
import typekey.CalcStepOperandType;
import typekey.RateTableDataType;

public class CalcStepDefinitionArgumentEnhancement {
  private static CalcStepDefinitionArgument ENHANCED$TYPE;

  static {
    // Runs GosuClassPathThing.init once when the class loads, before any static method is used;
    // each nested matcher and visitor class repeats this in its own static block.
    GosuClassPathThing.init();
  }

  /**
   * Resolves the TypeKey type lazily, so isHasElements can be given an element type without
   * resolving it when the class loads.
   */
  private static IType typeKeyType() {
    return TypeSystem.getByFullName("gw.entity.TypeKey", "_default_");
  }

  /**
   * Determine if the current definition has a calculation target property get operand that has a target of type, gw.entity.TypeList
   * or is a rate table operand that is derrived from a type list
   */
  public static boolean isParameterTypeIsTypeList(CalcStepDefinitionArgument self) {
    // A null argument or operand gives a null subject, which matches no case, so the method then
    // returns false.
    final CalcStepDefinitionOperand operand = self == null ? null : self.getOperand();
    final CalcStepOperandType subject = operand == null ? null : operand.getOperandType();
    // For rate tables, getValueProvider is evaluated afresh in each instanceof test, and each call
    // looks up the match op and column again.
    if (SwitchStatementTransformer.areEqual(subject, CalcStepOperandType.TC_RATETABLE)) {
      if (getValueProvider(self) instanceof TypeListValueProvider) {
        return true;
      }
      // A cov-term option provider counts as a typelist only when the dependency-restricted list
      // of type keys has at least one element.
      if (getValueProvider(self) instanceof AbstractCovTermOptionValueProvider) {
        List typeKeys = getAvailableTypeListValues(self);
        return typeKeys != null
            && CoreIterableEnhancement.isHasElements(typeKeys, new LazyTypeResolver(CalcStepDefinitionArgumentEnhancement::typeKeyType));
      }
      return false;
    } else {
      if (SwitchStatementTransformer.areEqual(subject, CalcStepOperandType.TC_RATEFUNC)) {
        // The subject is already TC_RATEFUNC here, so getTargetParamType does not throw its
        // IllegalStateException.
        return getTargetParamType(self) instanceof ITypeList;
      } else {
        return false;
      }
    }
  }

  /**
   * Determine if the current definition has a calculation target property get operand that has a target of type, boolean
   * or is a rate table operand that is derrived from a boolean column
   */
  public static boolean isParameterTypeIsBoolean(CalcStepDefinitionArgument self) {
    final CalcStepDefinitionOperand operand = self == null ? null : self.getOperand();
    final CalcStepOperandType subject = operand == null ? null : operand.getOperandType();
    if (SwitchStatementTransformer.areEqual(subject, CalcStepOperandType.TC_RATETABLE)) {
      // Only a BooleanValueProvider on the first matching column makes a rate-table argument
      // boolean; a null provider gives false.
      return getValueProvider(self) instanceof BooleanValueProvider;
    } else {
      if (SwitchStatementTransformer.areEqual(subject, CalcStepOperandType.TC_RATEFUNC)) {
        // Assignability to the primitive boolean type decides the rate-function case.
        return TypeUtil.isNominallyOrStructurallyAssignable(getTargetParamType(self), TypeSystem.get(boolean.class));
      } else {
        return false;
      }
    }
  }

  /**
   * Determine if the current definition has a calculation target property get operand that has a target of type, date
   * or is a rate table operand that is derrived from a date column
   */
  public static boolean isParameterTypeIsDate(CalcStepDefinitionArgument self) {
    final CalcStepDefinitionOperand operand = self == null ? null : self.getOperand();
    final CalcStepOperandType subject = operand == null ? null : operand.getOperandType();
    if (SwitchStatementTransformer.areEqual(subject, CalcStepOperandType.TC_RATETABLE)) {
      final RateTableColumn column = getFirstMatchingRateTableColumn(self);
      // A missing match op or column gives false rather than an exception.
      return column != null && RateTableDataType.TC_DATE.equals(column.getColumnType());
    } else {
      if (SwitchStatementTransformer.areEqual(subject, CalcStepOperandType.TC_RATEFUNC)) {
        return TypeUtil.isNominallyOrStructurallyAssignable(getTargetParamType(self), TypeSystem.get(Date.class));
      } else {
        return false;
      }
    }
  }

  /**
   * Get the type of the rate function parameter targeted by this argument
   */
  static IType getTargetParamType(CalcStepDefinitionArgument self) {
    final CalcStepDefinitionOperand operand = self == null ? null : self.getOperand();
    // Precondition: the operand must be a rate function; a null operand or any other operand type
    // throws.
    if (!CalcStepOperandType.TC_RATEFUNC.equals(operand == null ? null : operand.getOperandType())) {
      throw new IllegalStateException("Attemped to get property get target param type from non rate property get operand");
    }
    final CalcStepDefinition calcStep = operand == null ? null : operand.getCalcStep();
    final CalcRoutineDefinition routine = calcStep == null ? null : calcStep.getCalcRoutineDefinition();
    String policyLineCode = routine == null ? null : routine.getPolicyLinePatternCode();
    // The method is looked up by the routine's policy line pattern code together with the
    // operand's function name.
    final IMethodInfo methodFound = RateFlowReflection.getMethodInfoForMethod(policyLineCode, operand == null ? null : operand.getFunctionName());
    final IParameterInfo[] functionParameters = methodFound == null ? null : methodFound.getParameters();
    // Picks the one function parameter whose name equals this argument's parameter name.
    final IParameterInfo match = (IParameterInfo) CoreArrayEnhancement.singleWhere(functionParameters, new ParamNameMatcher(self));
    // No matching parameter gives a null type, which the callers' instanceof and assignability
    // checks then handle.
    return match == null ? null : match.getFeatureType();
  }

  /**
   * Predicate over IParameterInfo that is true when the info's name equals the target argument's
   * parameter; Objects.equals makes two null names count as equal.
   */
  public static class ParamNameMatcher extends Function1 {
    static {
      GosuClassPathThing.init();
    }

    private final CalcStepDefinitionArgument target;

    public ParamNameMatcher(CalcStepDefinitionArgument target) {
      super();
      this.target = target;
    }

    @Override
    public final Object invoke(Object p) {
      final IParameterInfo t = (IParameterInfo) p;
      return Objects.equals(t == null ? null : t.getName(), target == null ? null : target.getParameter());
    }
  }

  /**
   * Get the matching static argument source defined in the table definition as an entity.  This is used for constructing
   * calculation dependencies
   */
  public static RateTableArgumentSource getArgumentSourceFromTableDefs(CalcStepDefinitionArgument self) {
    // The source is chosen from the argument sources declared on this argument's match op, not
    // from the step's own arguments.
    final RateTableMatchOp matchOp = getRateTableMatchOp(self);
    if (matchOp != null) {
      final RateTableArgumentSource[] sources = matchOp.getArgumentSources();
      // A missing match op, or one with no argument sources, returns null without logging.
      if ((sources == null ? 0 : CoreArrayEnhancement.getCount(sources)) > 0) {
        final CalcStepDefinitionOperand operand = self == null ? null : self.getOperand();
        // The code is held in a one-element array, which is the form ArgSourceSetMatcher takes.
        final String[] argSrcSetCode = new String[]{operand == null ? null : operand.getArgumentSourceSetCode()};
        // A null or blank set code logs a warning and falls through to return null.
        if (argSrcSetCode[0] != null && CoreStringEnhancement.isHasContent(argSrcSetCode[0])) {
          // Returns the first source whose argument source set code equals the operand's code, in
          // the match op's array order.
          RateTableArgumentSource matchingArgumentSource = (RateTableArgumentSource) CoreArrayEnhancement.firstWhere(matchOp.getArgumentSources(), new ArgSourceSetMatcher(argSrcSetCode));
          return matchingArgumentSource;
        } else {
          RateFlowLogger.getLogger().warn("Rate table operand does not have an argument source set code.");
        }
      }
    }
    return null;
  }

  /**
   * Predicate over RateTableArgumentSource that compares its set's code with argSrcSetCode[0]; a
   * source with no set has a null code, which only matches a null code.
   */
  public static class ArgSourceSetMatcher extends Function1 {
    private final String[] argSrcSetCode;

    static {
      GosuClassPathThing.init();
    }

    public ArgSourceSetMatcher(String[] argSrcSetCode) {
      super();
      this.argSrcSetCode = argSrcSetCode;
    }

    @Override
    public final Object invoke(Object p) {
      final RateTableArgumentSource argSrc = (RateTableArgumentSource) p;
      final RateTableArgumentSourceSet sourceSet = argSrc == null ? null : argSrc.getArgumentSourceSet();
      return Objects.equals(sourceSet == null ? null : sourceSet.getCode(), argSrcSetCode[0]);
    }
  }

  /**
   * Get the data type of the first matching column
   */
  public static RateTableDataType getColumnDataType(CalcStepDefinitionArgument self) {
    // Null whenever no match op or column is found for this argument.
    final RateTableColumn firstColumn = getFirstMatchingRateTableColumn(self);
    return firstColumn == null ? null : firstColumn.getColumnType();
  }

  /**
   * Get the calculation step
   */
  public static CalcStepDefinition getCalcStepDefinition(CalcStepDefinitionArgument self) {
    final CalcStepDefinitionOperand operand = self == null ? null : self.getOperand();
    return operand == null ? null : operand.getCalcStep();
  }

  /**
   * Get the calc routine definition that contains the calculation step of this argument
   */
  public static CalcRoutineDefinition getCalcRoutineDefinition(CalcStepDefinitionArgument self) {
    final CalcStepDefinitionOperand operand = self == null ? null : self.getOperand();
    final CalcStepDefinition calcStep = operand == null ? null : operand.getCalcStep();
    return calcStep == null ? null : calcStep.getCalcRoutineDefinition();
  }

  /**
   * Get the rate table match operation defined for the current operand of the current calc step definition argument
   */
  public static RateTableMatchOp getRateTableMatchOp(CalcStepDefinitionArgument self) {
    final CalcStepDefinitionOperand operand = self == null ? null : self.getOperand();
    // The rate table definition comes from the operand; without one there is nothing to match, so
    // the result is null.
    RateTableDefinition def = operand == null ? null : CalcStepDefinitionOperandEnhancement.getRateTableDefinition(operand);
    if (def == null) {
      return null;
    }
    // The match op is found by name: a parameter of "Territory" selects the first sorted match op
    // named "Territory".
    List matchOps = def.getSortedMatchOps();
    RateTableMatchOp thisColumn = (RateTableMatchOp) CoreIterableEnhancement.firstWhere(matchOps, new MatchOpNameMatcher(self));
    return thisColumn;
  }

  /**
   * Lazy resolver for the RateTableColumn entity type, used when taking the first element of a
   * match op's params.
   */
  private static IType rateTableColumnType() {
    return TypeSystem.getByFullName("entity.RateTableColumn", "_default_");
  }

  /**
   * Predicate over RateTableMatchOp that is true when the op's name equals the target argument's
   * parameter, with null equal to null.
   */
  public static class MatchOpNameMatcher extends Function1 {
    static {
      GosuClassPathThing.init();
    }

    private final CalcStepDefinitionArgument target;

    public MatchOpNameMatcher(CalcStepDefinitionArgument target) {
      super();
      this.target = target;
    }

    @Override
    public final Object invoke(Object p) {
      final RateTableMatchOp c = (RateTableMatchOp) p;
      return Objects.equals(c == null ? null : c.getName(), target == null ? null : target.getParameter());
    }
  }

  /**
   * Get the first column of the matching rate table match operation
   */
  public static RateTableColumn getFirstMatchingRateTableColumn(CalcStepDefinitionArgument self) {
    final RateTableMatchOp matchOp = getRateTableMatchOp(self);
    // The first column is the first of the match op's params in sortedParams order.
    return matchOp == null ? null : (RateTableColumn) CoreIterableEnhancement.first(matchOp.sortedParams(), new LazyTypeResolver(CalcStepDefinitionArgumentEnhancement::rateTableColumnType));
  }

  /**
   * Determine if two calc step definition arguments have the same argument definition
   */
  public static boolean isEqual(CalcStepDefinitionArgument self, CalcStepDefinitionArgument other) {
    // The arguments' own operand types are compared first, so arguments of different kinds are
    // never equal.
    if (!Objects.equals(self == null ? null : self.getOperandType(), other == null ? null : other.getOperandType())) {
      return false;
    }
    final CalcStepOperandType subject = self == null ? null : self.getOperandType();
    // Constants compare only their stored constant value strings.
    if (SwitchStatementTransformer.areEqual(subject, CalcStepOperandType.TC_CONSTANT)) {
      return Objects.equals(self == null ? null : self.getConstantValue(), other == null ? null : other.getConstantValue());
    } else {
      // Local variables compare by variable name and field name, but not by value type.
      if (SwitchStatementTransformer.areEqual(subject, CalcStepOperandType.TC_LOCALVAR)) {
        return Objects.equals(self == null ? null : self.getVariableName(), other == null ? null : other.getVariableName())
            && Objects.equals(self == null ? null : self.getVariableFieldName(), other == null ? null : other.getVariableFieldName());
      } else {
        // In-scope values must agree on the parameter, the value, the modifier flag and the value
        // type.
        if (SwitchStatementTransformer.areEqual(subject, CalcStepOperandType.TC_INSCOPE)) {
          return Objects.equals(self == null ? null : self.getInScopeParam(), other == null ? null : other.getInScopeParam())
              && Objects.equals(self == null ? null : self.getInScopeValue(), other == null ? null : other.getInScopeValue())
              && Objects.equals(self == null ? null : self.isInScopeValueIsModifier(), other == null ? null : other.isInScopeValueIsModifier())
              && Objects.equals(self == null ? null : self.getInScopeValueType(), other == null ? null : other.getInScopeValueType());
        } else {
          // Loop variables compare name, field name and value type.
          if (SwitchStatementTransformer.areEqual(subject, CalcStepOperandType.TC_LOOPVAR)) {
            return Objects.equals(self == null ? null : self.getVariableName(), other == null ? null : other.getVariableName())
                && Objects.equals(self == null ? null : self.getVariableFieldName(), other == null ? null : other.getVariableFieldName())
                && Objects.equals(self == null ? null : self.getInScopeValueType(), other == null ? null : other.getInScopeValueType());
          } else {
            // Any other operand type, including a null type on both arguments, throws instead of
            // returning false.
            throw new EvaluationException("Unexpected operand type");
          }
        }
      }
    }
  }

  /**
   * Get the display value for the source of this calc step definition argument, this could be a constant or a variable
   */
  public static String getArgumentSource(CalcStepDefinitionArgument self) {
    final CalcStepOperandType subject = self == null ? null : self.getOperandType();
    // Variable-like operands are always shown by their step value display name.
    if (SwitchStatementTransformer.areEqual(subject, CalcStepOperandType.TC_INSCOPE) || SwitchStatementTransformer.areEqual(subject, CalcStepOperandType.TC_LOCALVAR) || SwitchStatementTransformer.areEqual(subject, CalcStepOperandType.TC_LOOPVAR)) {
      return self == null ? null : CalcStepValueDelegateEnhancement.getStepValueDisplayName(self);
    } else if (SwitchStatementTransformer.areEqual(subject, CalcStepOperandType.TC_CONSTANT)) {
      final CalcStepDefinitionOperand operand = self == null ? null : self.getOperand();
      // For a constant that feeds a rate table, the column's code-to-display map is tried before
      // the raw display name.
      if (CalcStepOperandType.TC_RATETABLE.equals(operand == null ? null : operand.getOperandType())) {
        String displayName = null;
        Map valueMap = self == null ? null : getAvailableStringValues(self);
        if ((self == null ? null : self.getConstantValue()) != null) {
          // The constant is passed through removeQuotes, and the result becomes the key into the
          // value map.
          final String key = (String) CoreArrayEnhancement.single(AbstractProductModelValueProvider.removeQuotes(new String[]{self.getConstantValue()}));
          displayName = (String) valueMap.get(key);
          if (displayName != null) {
            return displayName;
          }
        }
      }
      // Covers constants with no mapped display name and constants outside rate tables; a null
      // constant gives null.
      return self == null || self.getConstantValue() == null ? null : CalcStepValueDelegateEnhancement.getStepValueDisplayName(self);
    } else {
      // Unset or other operand types have no source to display.
      return null;
    }
  }

  /**
   * Set untyped constant values or null constant values.
   */
  public static void setArgumentSource(CalcStepDefinitionArgument self, String argSrcValue) {
    // An argument with no operand type becomes a constant with a null type declaration, which
    // makes it an untyped constant.
    if ((self == null ? null : self.getOperandType()) == null) {
      self.setOperandType(CalcStepOperandType.TC_CONSTANT);
      CalcStepValueDelegateEnhancement.setTypeDeclaration(self, (String) null);
    } else if (!CalcStepValueDelegateEnhancement.isIsEditableConstant(self)) {
      throw new IllegalStateException("Can only set untyped constant or null argument sources");
    }
    // The value is stored through the localized setter in both accepted cases.
    CalcStepValueDelegateEnhancement.setLocalizedConstantValue(self, argSrcValue);
  }

  /**
   * Get the constant value, or the coverage pattern or cov term code behind a variable or in-scope value, as a string.
   * This can be used for constructing calc step order dependencies.
   */
  public static String getArgumentValueForDependency(CalcStepDefinitionArgument self) {
    // The result feeds dependency ordering: for constants it is a string form of the value, for
    // variables a pattern or cov-term identifier, and otherwise an empty string.
    final CalcStepOperandType subject = self == null ? null : self.getOperandType();
    if (SwitchStatementTransformer.areEqual(subject, CalcStepOperandType.TC_CONSTANT)) {
      // Date constants are rendered in short format; a null constant value gives null.
      if (CalcStepValueDelegateEnhancement.isIsDate(self)) {
        final Date date = self.getConstantValue() == null ? null : CalcStepValueDelegateEnhancement.getDateConstantValue(self);
        return date == null ? null : PCDateCoreEnhancement.getShortFormat(date);
      } else if (CalcStepValueDelegateEnhancement.isIsTypeKey(self)) {
        final TypeKey key = CalcStepValueDelegateEnhancement.getTypekeyConstantValue(self);
        return key == null ? null : key.getCode();
      } else {
        return self.getConstantValue();
      }
    } else if (SwitchStatementTransformer.areEqual(subject, CalcStepOperandType.TC_LOCALVAR) || SwitchStatementTransformer.areEqual(subject, CalcStepOperandType.TC_INSCOPE) || SwitchStatementTransformer.areEqual(subject, CalcStepOperandType.TC_LOOPVAR)) {
      // A variable with no declared value type has nothing to depend on.
      if (self.getInScopeValueType() == null) {
        return "";
      }
      // A declared type that cannot be parsed also gives an empty string.
      final IType inScopeValType = RateflowTypeUtils.parseType(self.getInScopeValueType());
      if (inScopeValType == null) {
        return "";
      }
      String typeName = self.getInScopeValueType();
      // Array types drop the two-character suffix, so "entity.Foo[]" becomes "entity.Foo".
      if (inScopeValType.isArray()) {
        // strip the trailing "[]"
        typeName = typeName.substring(0, typeName.length() - 2);
      } else if (inScopeValType.isParameterizedType()) {
        // Parameterized types use the name of their generic type instead of the declared string.
        final IType elementType = inScopeValType.getGenericType();
        typeName = elementType == null ? null : elementType.getName();
      }
      // A name without a package separator gives an empty string before any coverage or cov-term
      // check runs.
      final int lastPeriod = typeName.lastIndexOf(".");
      if (lastPeriod == -1) {
        return "";
      }
      // For coverage-typed values, an unset in-scope value is resolved through the routine's
      // parameters, and a set value through the product model.
      if (CalcStepValueDelegateEnhancement.isCoverageType(inScopeValType)) {
        if (self.getInScopeValue() == null) {
          final CalcRoutineDefinition routine = getCalcRoutineDefinition(self);
          final CalcRoutineParameterSet parameterSet = routine == null ? null : routine.getParameterSet();
          final CalcRoutineParameter[] parameters = parameterSet == null ? null : parameterSet.getParameters();
          // Finds the single routine parameter whose code equals this argument's in-scope
          // parameter and returns that parameter's coverage pattern.
          final CalcRoutineParameter coverageParameter = (CalcRoutineParameter) CoreArrayEnhancement.singleWhere(parameters, new CoveragePatternParamMatcher(self));
          return coverageParameter == null ? null : coverageParameter.getCoveragePattern();
        } else {
          // The text after the last period of the declared value type is used as the code
          // identifier of a CoveragePattern.
          final String inScopeValueType = self.getInScopeValueType().substring(lastPeriod + 1);
          // The product model maps that identifier to the pattern's public id; a null result falls
          // through to an empty string.
          final String patternCodeFetched = PCDependenciesGateway.getProductModel().getPublicIdForCodeIdentifier(inScopeValueType, CoveragePattern.class);
          if (patternCodeFetched != null) {
            return patternCodeFetched;
          }
        }
      } else if (self.getCovTermCode() != null && CalcStepValueDelegateEnhancement.isCovTermType(inScopeValType)) {
        return self.getCovTermCode();
      }
      return "";
    } else {
      // Unset operands and operand types not handled above give an empty string.
      return "";
    }
  }

  /**
   * Predicate over CalcRoutineParameter that is true when the parameter's code equals the target
   * argument's in-scope parameter.
   */
  public static class CoveragePatternParamMatcher extends Function1 {
    static {
      GosuClassPathThing.init();
    }

    private final CalcStepDefinitionArgument target;

    public CoveragePatternParamMatcher(CalcStepDefinitionArgument target) {
      super();
      this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
      final CalcRoutineParameter p = (CalcRoutineParameter) o;
      final CalcRoutineParamName code = p == null ? null : p.getCode();
      return Objects.equals(code, target == null ? null : target.getInScopeParam());
    }
  }

  /**
   * Get type keys available for this column, could be restricted by the columns it depends on.
   */
  public static List getAvailableTypeListValues(CalcStepDefinitionArgument self) {
    // A typelist provider returns every typelist value, and the column's dependencies are ignored.
    if (getValueProvider(self) instanceof TypeListValueProvider) {
      return ((TypeListValueProvider) getValueProvider(self)).getTypelistValues();
    }
    // Otherwise the column's dependsOn chain is collected, with the farthest ancestor first.
    RateTableColumn firstColumn = getFirstMatchingRateTableColumn(self);
    final ArrayList dependsList = new ArrayList();
    List depList = getDependencyList(self, firstColumn, dependsList);
    // With at least one ancestor, the provider narrows its type keys using the dependency values
    // built by getDependencyStringList.
    if (!(depList == null ? false : depList.isEmpty())) {
      final RateTableCellValueProvider valueProvider = getValueProvider(self);
      String[] dependencies = (String[]) CoreIterableEnhancement.toTypedArray(getDependencyStringList(self, depList), ClassLazyTypeResolver.String);
      return valueProvider.getDependentValuesAsTypeKeys(dependencies);
    } else {
      // A column with no ancestors yields an empty list, not all values.
      return new ArrayList();
    }
  }

  private static IType dependentColumnType() {
    return TypeSystem.getByFullName("entity.RateTableColumn", "_default_");
  }

  /**
   * Collect all dependent columns for a given column.
   */
  public static List getDependentList(CalcStepDefinitionArgument self) {
    // The result set is wrapped in an array so the collector and its visitors all add to one
    // shared set.
    final Set[] allDependents = new Set[]{new HashSet()};
    // held in an array so the collector can call itself for nested dependents
    final IProcedure1[] checkDependents = new IProcedure1[]{null};
    // The collector keeps a reference to the array that holds itself, so each visitor can call it
    // again for the next level of dependents.
    checkDependents[0] = new DependentCollector(allDependents, checkDependents);
    final IProcedure1 collector = checkDependents[0];
    final RateTableColumn firstColumn = getFirstMatchingRateTableColumn(self);
    // The walk starts from the first column's direct dependents; the column itself is only added
    // if a cycle leads back to it.
    collector.invoke(firstColumn == null ? null : RateTableColumnEnhancement.getDependents(firstColumn));
    // The set is copied into a list, so the order follows HashSet iteration and not the column
    // order.
    List retval = CoreIterableEnhancement.toList(allDependents[0], new LazyTypeResolver(CalcStepDefinitionArgumentEnhancement::dependentColumnType));
    return retval;
  }

  private static IType reversedColumnType() {
    return TypeSystem.getByFullName("entity.RateTableColumn", "_default_");
  }

  /**
   * Visits a list of columns: columns already in the shared set are filtered out, and each
   * remaining column is added and then expanded in turn.
   */
  public static class DependentCollector extends Procedure1 {
    private final Set[] allDependents;

    private final IProcedure1[] checkDependents;

    static {
      GosuClassPathThing.init();
    }

    public DependentCollector(Set[] allDependents, IProcedure1[] checkDependents) {
      super();
      this.allDependents = allDependents;
      this.checkDependents = checkDependents;
    }

    @Override
    public final void invoke(Object tP) {
      final List cols = (List) tP;
      // Filtering before visiting stops cycles: with A having dependent B and B having dependent
      // A, B is added, then A, then B is filtered and the walk ends.
      List newCols = CoreIterableEnhancement.where(cols, new UncollectedFilter(allDependents));
      CoreIterableEnhancement.each(newCols, new DependentVisitor(allDependents, checkDependents));
    }

    /**
     * Predicate over RateTableColumn that is true only for columns not yet in allDependents[0].
     */
    public static class UncollectedFilter extends Function1 {
      private final Set[] allDependents;

      static {
        GosuClassPathThing.init();
      }

      public UncollectedFilter(Set[] allDependents) {
        super();
        this.allDependents = allDependents;
      }

      @Override
      public final Object invoke(Object tP) {
        final RateTableColumn c = (RateTableColumn) tP;
        return !allDependents[0].contains(c);
      }
    }

    /**
     * Adds one column to the shared set, then hands that column's dependents back to the
     * collector.
     */
    public static class DependentVisitor extends Procedure1 {
      private final Set[] allDependents;

      private final IProcedure1[] checkDependents;

      static {
        GosuClassPathThing.init();
      }

      public DependentVisitor(Set[] allDependents, IProcedure1[] checkDependents) {
        super();
        this.allDependents = allDependents;
        this.checkDependents = checkDependents;
      }

      @Override
      public final void invoke(Object tP) {
        final RateTableColumn c = (RateTableColumn) tP;
        // The column is added before recursing so the nested filter already sees it.
        allDependents[0].add(c);
        // Reads the collector from the array at call time, so it is the instance that
        // getDependentList stored.
        final IProcedure1 collector = checkDependents[0];
        collector.invoke(c == null ? null : RateTableColumnEnhancement.getDependents(c));
      }
    }
  }

  /**
   * Walks dependsOn links up from the column, appending each ancestor, and reverses the list at
   * the end so the farthest ancestor comes first.
   */
  public static List getDependencyList(CalcStepDefinitionArgument self, RateTableColumn column, ArrayList dependsList) {
    if ((column == null ? null : column.getDependsOn()) == null) {
      // Example: C depends on B and B depends on A; starting at C appends B, then A, and returns
      // [A, B]. A null column returns an empty list.
      return dependsList == null ? (List) new ArrayList() : CoreIterableEnhancement.reverse(dependsList, new LazyTypeResolver(CalcStepDefinitionArgumentEnhancement::reversedColumnType));
    } else {
      dependsList.add(column.getDependsOn());
      return getDependencyList(self, column.getDependsOn(), dependsList);
    }
  }

  /**
   * Determine if the column for the current definition argument has a column that it depends on
   */
  public static boolean isHasDependency(CalcStepDefinitionArgument self) {
    // True only when the first matching column has a dependsOn column.
    final RateTableColumn firstColumn = getFirstMatchingRateTableColumn(self);
    return (firstColumn == null ? null : firstColumn.getDependsOn()) != null;
  }

  /**
   * Determine if the column for the current definition argument has a column that depends on it
   */
  public static boolean isHasDependent(CalcStepDefinitionArgument self) {
    final RateTableColumn firstColumn = getFirstMatchingRateTableColumn(self);
    // A missing column is treated as having no dependents.
    final Boolean hasDependent = firstColumn == null ? null : RateTableColumnEnhancement.isHasDependent(firstColumn);
    return hasDependent == null ? false : hasDependent.booleanValue();
  }

  /**
   * Builds the cell value provider for a given column, but only when this argument maps to a match
   * op.
   */
  static RateTableCellValueProvider valueProviderForParam(CalcStepDefinitionArgument self, RateTableColumn column) {
    if (getRateTableMatchOp(self) == null) {
      return null;
    }
    // The match op can reject the column as an incomplete typelist provider, and then no provider
    // is returned.
    if (RateTableMatchOpEnhancement.isIncompleteTypeListValueProvider(getRateTableMatchOp(self), column)) {
      return null;
    }
    return RateTableCellValueProviderFactory.getValueProvider(column);
  }

  /**
   * Get the RateTableCellValueProvider for the target column of this calc step definition argument.
   */
  public static RateTableCellValueProvider getValueProvider(CalcStepDefinitionArgument self) {
    // Uses the argument's first matching column; a null result means no match op or an incomplete
    // typelist.
    return valueProviderForParam(self, getFirstMatchingRateTableColumn(self));
  }

  /**
   * Get the current available values of the associated column for this string.
   */
  public static Map getAvailableStringValues(CalcStepDefinitionArgument self) {
    final RateTableColumn firstColumn = getFirstMatchingRateTableColumn(self);
    final ArrayList dependsList = new ArrayList();
    final List depList = getDependencyList(self, firstColumn, dependsList);
    final RateTableCellValueProvider[] provider = new RateTableCellValueProvider[]{getValueProvider(self)};
    // A missing provider or a typelist provider gives an empty map; typelist values are read
    // through getAvailableTypeListValues instead.
    if (provider[0] == null) {
      return new HashMap();
    } else if (provider[0] instanceof TypeListValueProvider) {
      return new HashMap();
    }
    // When the column has ancestors, the provider returns values already filtered by the
    // dependency strings.
    if (!(depList == null ? false : depList.isEmpty())) {
      String[] dependencies = (String[]) CoreIterableEnhancement.toTypedArray(getDependencyStringList(self, depList), ClassLazyTypeResolver.String);
      return provider[0].getDependentValues(dependencies);
    } else {
      // With no ancestors, every code from getValues, called with a null adapter, is mapped to its
      // display value.
      String[] keys = provider[0].getValues((PersistenceAdapter) null);
      // The map and provider are wrapped in arrays, which is the form ValueMapFiller takes.
      final Map[] m = new Map[]{new HashMap()};
      CoreArrayEnhancement.each(keys, new ValueMapFiller(m, provider));
      return m[0];
    }
  }

  private static IType valueColumnType() {
    return TypeSystem.getByFullName("entity.RateTableColumn", "_default_");
  }

  /**
   * Puts each code into m[0], keyed by the code, with the provider's valueByCode result as the
   * value.
   */
  public static class ValueMapFiller extends Procedure1 {
    private final Map[] m;

    private final RateTableCellValueProvider[] provider;

    static {
      GosuClassPathThing.init();
    }

    public ValueMapFiller(Map[] m, RateTableCellValueProvider[] provider) {
      super();
      this.m = m;
      this.provider = provider;
    }

    @Override
    public final void invoke(Object tP) {
      final String c = (String) tP;
      m[0].put(c, provider[0].valueByCode((PersistenceAdapter) null, c));
    }
  }

  /**
   * Builds the strings a provider needs to narrow a dependent column: the first ancestor
   * provider's first argument, then one value per ancestor.
   */
  public static List getDependencyStringList(CalcStepDefinitionArgument self, List depList) {
    final ArrayList[] strList = new ArrayList[]{new ArrayList()};
    // The first column of depList is the farthest ancestor, because getDependencyList returns the
    // chain reversed.
    final RateTableColumn column = (RateTableColumn) CoreIterableEnhancement.first(depList, new LazyTypeResolver(CalcStepDefinitionArgumentEnhancement::valueColumnType));
    final RateTableCellValueProvider firstProvider = valueProviderForParam(self, column);
    final String[] firstArguments = firstProvider == null ? null : firstProvider.getArguments();
    // That provider's first argument is added only when it has arguments.
    if (firstArguments != null && CoreArrayEnhancement.isHasElements(firstArguments)) {
      strList[0].add((String) CoreArrayEnhancement.first(firstProvider.getArguments(), ClassLazyTypeResolver.String));
    }
    // Example: chain [A, B], A's provider arguments ["x"], sources yielding "a" and "b" give ["x",
    // "a", "b"] before quotes are removed.
    CoreIterableEnhancement.each(depList, new DependencyStringCollector(self, strList));
    // removeQuotes is applied to the whole list at once before it is returned.
    final String[] dependencyArray = AbstractProductModelValueProvider.removeQuotes((String[]) CoreIterableEnhancement.toTypedArray(strList[0], ClassLazyTypeResolver.String));
    return CoreArrayEnhancement.toList(dependencyArray);
  }

  /**
   * For one ancestor column, finds this step's argument bound to that column's match op and adds
   * the value it contributes.
   */
  public static class DependencyStringCollector extends Procedure1 {
    private final CalcStepDefinitionArgument target;

    private final ArrayList[] strList;

    static {
      GosuClassPathThing.init();
    }

    public DependencyStringCollector(CalcStepDefinitionArgument target, ArrayList[] strList) {
      super();
      this.target = target;
      this.strList = strList;
    }

    @Override
    public final void invoke(Object tP) {
      final RateTableColumn c = (RateTableColumn) tP;
      final RateTableColumn[] dl = new RateTableColumn[]{c};
      final CalcStepDefinitionOperand operand = target == null ? null : target.getOperand();
      final CalcStepDefinitionArgument[] arguments = operand == null ? null : operand.getArgumentSources();
      // Looks for the single argument of the same operand whose parameter equals the column's
      // match op name.
      final CalcStepDefinitionArgument argSource = (CalcStepDefinitionArgument) CoreArrayEnhancement.singleWhere(arguments, new ArgSourceMatcher(dl));
      final Boolean overrideSource = argSource == null ? null : argSource.isOverrideSource();
      final String valueDependsOn;
      // An override source takes its value from the argument itself; otherwise the table
      // definition's argument source string is used.
      if (overrideSource == null ? false : overrideSource.booleanValue()) {
        valueDependsOn = CalcStepDefinitionArgumentEnhancement.getArgumentValueForDependency(argSource);
      } else {
        final RateTableArgumentSource source = argSource == null ? null : CalcStepDefinitionArgumentEnhancement.getArgumentSourceFromTableDefs(argSource);
        valueDependsOn = source == null ? null : source.getArgumentSource();
      }
      // Null values are skipped, so the list can be shorter than the ancestor chain.
      if (valueDependsOn != null) {
        strList[0].add(valueDependsOn);
      }
    }

    /**
     * Predicate over step arguments that is true when an argument's parameter equals the match op
     * name of columns[0].
     */
    public static class ArgSourceMatcher extends Function1 {
      private final RateTableColumn[] columns;

      static {
        GosuClassPathThing.init();
      }

      public ArgSourceMatcher(RateTableColumn[] columns) {
        super();
        this.columns = columns;
      }

      @Override
      public final Object invoke(Object tP) {
        final CalcStepDefinitionArgument c = (CalcStepDefinitionArgument) tP;
        final RateTableColumn col = columns[0];
        final RateTableMatchOp matchOp = col == null ? null : col.getMatchOp();
        return Objects.equals(c == null ? null : c.getParameter(), matchOp == null ? null : matchOp.getName());
      }
    }
  }

  /**
   * Clear the fields of this calc step definition argument, used to reset
   */
  public static void clear(CalcStepDefinitionArgument self) {
    // Resets the argument so it can be set again; setArgumentSource then sees a null operand type
    // and accepts an untyped constant. Requires a non-null argument.
    self.setOperandType((CalcStepOperandType) null);
    CalcStepValueDelegateEnhancement.clearValueDelegateValues(self);
    self.setOverrideSource(false);
  }

  /**
   * Collect the possible types for a given argument.
   */
  public static Set getPossibleTypes(CalcStepDefinitionArgument self) {
    // Rate functions contribute the one reflected parameter type; rate tables contribute types
    // only when the source is overridden; other operands give an empty set.
    final Set paramTypes = new HashSet();
    final CalcStepDefinitionOperand operand = self == null ? null : self.getOperand();
    final CalcStepOperandType subject = operand == null ? null : operand.getOperandType();
    if (SwitchStatementTransformer.areEqual(subject, CalcStepOperandType.TC_RATEFUNC)) {
      final CalcRoutineDefinition routine = self == null ? null : getCalcRoutineDefinition(self);
      final String policyLineCode = routine == null ? null : routine.getPolicyLinePatternCode();
      final String functionName = operand == null ? null : operand.getFunctionName();
      paramTypes.add(RateFlowReflection.getFunctionParameterType(policyLineCode, functionName, self == null ? null : self.getParameter()));
    } else {
      if (SwitchStatementTransformer.areEqual(subject, CalcStepOperandType.TC_RATETABLE)) {
        final Boolean overrideSource = self == null ? null : self.isOverrideSource();
        if (overrideSource == null ? false : overrideSource.booleanValue()) {
          // Override sources on rate tables take every type the table parameter can accept, and a
          // null set adds nothing.
          final Set typeSet = RateFlowReflection.getTableParameterTypes(self);
          if (typeSet != null) {
            paramTypes.addAll(typeSet);
          }
        }
      }
    }
    return paramTypes;
  }

}
