/*
 * Reads, writes, types and displays the value held by a calc-step operand or argument (a
 * CalcStepValueDelegate), whether that value is a constant, an in-scope parameter, a loop variable
 * or a local variable. Constants are stored as strings together with a type declaration string.
 * Setters parse user text into a canonical stored form and record its type. Getters read the
 * declaration to decide how to parse and format the string again, falling back to guessing the
 * type from the text. Function objects at the end feed Gosu collection helpers that clear
 * dependent rate table arguments and find the step that stores a local variable.
 */
package gw.rating.flow;

import com.elnovio.commons.metadata.i18n.config.GWNumberFormat;

import entity.CalcRoutineDefinition;
import entity.CalcStepDefinition;
import entity.CalcStepDefinitionArgument;
import entity.CalcStepDefinitionOperand;
import entity.CalcStepValueDelegate;
import entity.RateTableColumn;
import entity.RateTableDefinition;
import entity.RateTableMatchOp;

import gw.api.locale.DisplayKey;
import gw.api.productmodel.CovTermPattern;
import gw.api.productmodel.CovTermPatternLookup;
import gw.api.upgrade.Coercions;
import gw.api.util.DisplayableException;
import gw.api.util.PCNumberFormatUtil;
import gw.api.util.TypeUtil;
import gw.config.CommonServices;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.enhancements.CoreDateEnhancement;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.enhancements.CoreStringEnhancement;
import gw.lang.function.Function1;
import gw.lang.function.Procedure1;
import gw.lang.parser.EvaluationException;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.plugin.gosu.PCExtensionInterfacesEnhancement;
import gw.rating.flow.util.InScopeUsage;
import gw.rating.rtm.RateTableDefinitionEnhancement;
import gw.rating.rtm.util.IRatingUIUtilExtensions;
import gw.util.PCDateCoreEnhancement;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.lang.model.type.ErrorType;

import org.apache.commons.beanutils.ConversionException;

import typekey.CalcRoutineParamName;
import typekey.CalcStepOperandType;

public class CalcStepValueDelegateEnhancement {

  static
  {
    GosuClassPathThing.init();
  }

  private static CalcStepValueDelegate enhancedType;

  /**
   * Turns text into a constant type, and rejects text whose type could not be deduced. Blank text
   * or a null literal gives null here, not an error.
   */
  static IType determineConstantTypeForStringValue(String constantValue) {
    IType constantType = deduceTypeFromValue(constantValue);
    final IType errorType = TypeSystem.get(ErrorType.class);
    if(constantType == errorType || constantType != null && errorType != null && constantType.equals(errorType)) {
      throw new DisplayableException(DisplayKey.get(
          "Validation.Rating.UntypedConstantValue"));
    }
    return constantType;
  }
  /**
   * Tries the formats in a fixed order: number, boolean, null literal, double-quoted string.
   * Anything else maps to the ErrorType sentinel rather than throwing. For example, with a period
   * as the decimal symbol, "42" gives Integer, "1.5" gives BigDecimal, "FALSE" gives Boolean,
   * "\"abc\"" gives String and "abc" gives ErrorType.
   */
  public static IType deduceTypeFromValue(String value) {
    String stringValue = value == null ? null : value.trim();
    if(stringValue == null || stringValue.isEmpty()) {
      return null;
    }
    else {
      try {
        // parseNum signals non-numeric text with ConversionException, which sends control to the
        // non-number checks below. A null result is reported as the void type, so it stays
        // distinct from the null returned for blank input.
        Number objValue = parseNum(stringValue);
        return objValue == null ? TypeSystem.get(void.class) : GosuRuntimeMethods.typeof(objValue);
      }
      catch (ConversionException notANumber) {
        //it's not a number -- try to interpret it as a boolean, then null, then a quoted string
        if(stringValue.matches("^(true|True|TRUE|false|False|FALSE)$")) {
          return TypeSystem.get(Boolean.class);
        }
        else if(stringValue.matches("^(null|Null|NULL)$")) {
          // The null literal is treated the same as blank input, and setLocalizedConstantValue
          // relies on this to store the word "null".
          return null;
        }
        else if (stringValue.matches("^\".*\"$")) {
          //it's a quoted string
          return TypeSystem.get(String.class);
        }
        else {
          return TypeSystem.get(ErrorType.class);
        }
      }
    }
  }

  /**
   * Clears, for one dependent rate table column, the argument source of this argument's operand
   * whose parameter names that column's match operator. It is applied to each column by
   * clearDependentValues.
   */
  public static class ArgumentClearer extends Procedure1 {

  
    static
    {
      GosuClassPathThing.init();
    }
    
    private final CalcStepValueDelegate valueDelegate;
  
    public ArgumentClearer(CalcStepValueDelegate valueDelegate) {
      super();
      this.valueDelegate = valueDelegate;
    }
  
    @Override
    public void invoke(Object other) {
      // The column is wrapped in a one-element array because ColumnMatcher takes an array but only
      // reads its first element.
      final RateTableColumn matchColumns[] = new RateTableColumn[]{ (RateTableColumn) other };
      // The delegate is cast unconditionally, so this clearer must only be built for
      // CalcStepDefinitionArgument delegates, as clearDependentValues does.
      final CalcStepDefinitionArgument argument = (CalcStepDefinitionArgument) this.valueDelegate;
      final CalcStepDefinitionOperand operand = argument == null ? null : argument.getOperand();
      final CalcStepDefinitionArgument[] argumentSources = operand == null ? null : operand.getArgumentSources();
      final CalcStepDefinitionArgument argSource = (CalcStepDefinitionArgument) CoreArrayEnhancement.
          singleWhere(argumentSources, new ColumnMatcher(matchColumns));
      CalcStepDefinitionArgumentEnhancement.clear(argSource);
    }

    /**
     * Predicate for singleWhere that matches an argument whose parameter string equals the match
     * operator name of columns[0].
     */
    public static class ColumnMatcher extends Function1 {

    
      static
      {
        GosuClassPathThing.init();
      }
      
      private final RateTableColumn[] columns;
    
      public ColumnMatcher(RateTableColumn[] columns) {
        super();
        this.columns = columns;
      }
    
      @Override
      public Object invoke(Object test) {
        final CalcStepDefinitionArgument argument = (CalcStepDefinitionArgument) test;
        final String parameter = argument == null ? null : argument.getParameter();
        final RateTableColumn column = this.columns[0];
        final RateTableMatchOp matchOp = column == null ? null : column.getMatchOp();
        final String matchOpName = matchOp == null ? null : matchOp.getName();
        // Null-tolerant string equality, so an argument with no parameter matches a column with no
        // match operator.
        return parameter == matchOpName || parameter != null && matchOpName != null && parameter.equals(matchOpName);
      }
    }
  }

  /**
   * Sentinel type name stored in the type declaration when setLocalizedConstantValue cannot type
   * the input. getTypeOfConstant and getLocalizedConstantValue turn it into the untyped-constant
   * validation error.
   */
  static String getInvalidType() {
    return "Invalid Type";
  }
  public static boolean isCoverageType(IType valueType) {
    return TypeUtil.isNominallyOrStructurallyAssignable(
        TypeSystem.getByFullName("entity.Coverage", "_default_"), valueType);
  }
  public static boolean isCovTermType(IType valueType) {
    // Counts both live CovTerm values and CovTermPattern definitions as coverage-term types.
    return TypeUtil.isNominallyOrStructurallyAssignable(
        TypeSystem.getByFullName("gw.api.domain.covterm.CovTerm", "_default_"), valueType) || TypeUtil.isNominallyOrStructurallyAssignable(
        TypeSystem.getByFullName("gw.api.productmodel.CovTermPattern", "_default_"), valueType);
  }

  /**
   * Returns the data type's type name as a string.
   */
  public static String getTypeDeclaration(CalcStepValueDelegate valueDelegate) {
    return valueDelegate == null ? null : valueDelegate.getInScopeValueType();
  }
  /**
   * Not null-safe, so callers must pass a non-null delegate.
   */
  public static void setTypeDeclaration(CalcStepValueDelegate valueDelegate, String typeName) {
    valueDelegate.setInScopeValueType(typeName);
  }
  /**
   * Get a date constant value suitable for display in the UI. If the value has
   * not yet been set, sets the value to today and returns this value.
   */
  public static Date getDateConstantValueForUI(CalcStepValueDelegate valueDelegate) {
    // An empty constant is first replaced with today's date, so the UI always has a date to show.
    if(valueDelegate == null || valueDelegate.getConstantValue() == null || valueDelegate.getConstantValue().isEmpty()) {
      setDateConstantValue(valueDelegate, CoreDateEnhancement.getToday());
    }
    Date tm = valueDelegate == null ? (Date) null : getDateConstantValue(valueDelegate);
    return tm;
  }
  public static void setDateConstantValueForUI(CalcStepValueDelegate valueDelegate, Date value) {
    setDateConstantValue(valueDelegate, value);
  }
  /**
   * Get the date constant value as a date
   */
  public static Date getDateConstantValue(CalcStepValueDelegate valueDelegate) {
    //NOTE: For the Date datatype, the constantValue is expected to be in toString format.
    try {
      // Dates are stored in Date.toString() form, which is what setDateConstantValue writes for
      // non-null values. The pattern and US English locale mirror that form, so the parse does not
      // depend on the server locale. A ParseException, or a null constant, is passed on unchecked
      // through rethrow.
      return new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", new Locale("en", "US")).parse(valueDelegate == null ? null : valueDelegate.getConstantValue());
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }
  /**
   * Set the date constant value
   */
  public static void setDateConstantValue(CalcStepValueDelegate valueDelegate, Date value) {
    String dateString;
    // A null date is stored as today, converted through the coercion manager rather than
    // toString().
    if(value == null) {
      final Date today = CoreDateEnhancement.getToday();
      dateString = today == null ? null : CommonServices.getCoercionManager().makeStringFrom(today);
    }
    else {
      dateString = value.toString();
    }
    valueDelegate.setConstantValue(dateString);
    // Writing the declaration here keeps isIsDate and getTypeOfConstant consistent with the value
    // just stored.
    setTypeDeclaration(valueDelegate, "java.util.Date");
  }
  //Constant getters
  public static boolean isIsDate(CalcStepValueDelegate valueDelegate) {
    return typeIsDate(valueDelegate, getTypeDeclaration(valueDelegate));
  }
  static boolean typeIsDate(CalcStepValueDelegate valueDelegate, String typeName) {
    if(typeName == null) {
      return false;
    }
    // An unknown type name throws IllegalArgumentException, which is answered with false.
    try {
      // An unknown type name throws IllegalArgumentException, which is answered with false.
      final IType iType = TypeSystem.getByRelativeName(typeName);
      return TypeUtil.isNominallyOrStructurallyAssignable(
          TypeSystem.get(Date.class), iType);
    }
    catch (IllegalArgumentException cnfe) {
      return false;
    }
  }
  public static Boolean isBooleanConstantValue(CalcStepValueDelegate valueDelegate) {
    return Coercions.makeBooleanFrom(valueDelegate == null ? null : valueDelegate.getConstantValue());
  }
  public static void setBooleanConstantValue(CalcStepValueDelegate valueDelegate, Boolean value) {
    valueDelegate.setConstantValue(value == null ? null : value.toString());
    setTypeDeclaration(valueDelegate, "java.lang.Boolean");
  }
  public static boolean isIsBoolean(CalcStepValueDelegate valueDelegate) {
    return typeIsBoolean(valueDelegate, getTypeDeclaration(valueDelegate));
  }
  static boolean typeIsBoolean(CalcStepValueDelegate valueDelegate, String typeName) {
    if(typeName == null) {
      return false;
    }
    try {
      final IType iType = TypeSystem.getByRelativeName(typeName);
      // Checking the box type as well lets a primitive declaration such as "boolean" count as
      // Boolean. The same applies to "int" in typeIsInteger.
      return TypeUtil.isNominallyOrStructurallyAssignable(
          TypeSystem.get(Boolean.class), iType) || TypeSystem.get(
          Boolean.class).
          isAssignableFrom(
          TypeSystem.getBoxType(iType)
      );
    }
    catch (IllegalArgumentException cnfe) {
      return false;
    }
  }
  static boolean typeIsBigDecimal(CalcStepValueDelegate valueDelegate, String typeName) {
    if(typeName == null) {
      return false;
    }
    try {
      final IType iType = TypeSystem.getByRelativeName(typeName);
      return TypeUtil.isNominallyOrStructurallyAssignable(
          TypeSystem.get(BigDecimal.class), iType) || TypeSystem.get(
          BigDecimal.class).
          isAssignableFrom(
          TypeSystem.getBoxType(iType)
      );
    }
    catch (IllegalArgumentException cnfe) {
      return false;
    }
  }
  static boolean typeIsInteger(CalcStepValueDelegate valueDelegate, String typeName) {
    if(typeName == null) {
      return false;
    }
    try {
      final IType iType = TypeSystem.getByRelativeName(typeName);
      return TypeUtil.isNominallyOrStructurallyAssignable(
          TypeSystem.get(Integer.class), iType) || TypeSystem.get(
          Integer.class).
          isAssignableFrom(
          TypeSystem.getBoxType(iType)
      );
    }
    catch (IllegalArgumentException cnfe) {
      return false;
    }
  }
  static boolean typeIsInvalid(CalcStepValueDelegate valueDelegate, String typeName) {
    // Compares with equals, with both values null counting as a match.
    return typeName == getInvalidType() || typeName != null && getInvalidType() != null && typeName.
        equals(getInvalidType());
  }
  public static TypeKey getTypekeyConstantValue(CalcStepValueDelegate valueDelegate) {
    // Needs both a constant and a declaration naming a typelist. getTypekeyValue returns null when
    // either is missing or cannot be resolved.
    return valueDelegate == null ? null : valueDelegate.getConstantValue() == null ? null : getTypekeyValue(valueDelegate,
        getTypeDeclaration(valueDelegate), valueDelegate.getConstantValue());
  }
  public static void setTypekeyConstantValue(CalcStepValueDelegate valueDelegate, TypeKey value) {
    // A null key clears both the declaration and the code. Otherwise the declaration becomes the
    // typelist's name, so getTypekeyValue can resolve the code against the same typelist later.
    final ITypeList typelist = value == null ? null : value.getIntrinsicType();
    setTypeDeclaration(valueDelegate, typelist == null ? null : typelist.getName());
    valueDelegate.setConstantValue(value == null ? null : value.getCode());
  }
  public static boolean isIsTypeKey(CalcStepValueDelegate valueDelegate) {
    return typeIsTypeKey(valueDelegate, getTypeDeclaration(valueDelegate));
  }
  public static boolean isIsNumeric(CalcStepValueDelegate valueDelegate) {
    // Delegates to getTypeOfConstant, so this throws for non-constant operand types and for the
    // invalid-type sentinel, and returns false when there is no constant.
    IType constantType = getTypeOfConstant(valueDelegate);
    return (TypeSystem.get(BigDecimal.class).equals(constantType)) || (TypeSystem.get(
        Integer.class).
        equals(constantType));
  }
  public static boolean isIsEditableConstant(CalcStepValueDelegate valueDelegate) {
    final CalcStepOperandType operandType = valueDelegate == null ? null : valueDelegate.getOperandType();
    // Only constants count, and date and typekey constants are excluded from free-text editing.
    return CalcStepOperandType.TC_CONSTANT.equals(operandType) && !(valueDelegate == null ? false : isIsDate(valueDelegate))
        && !(valueDelegate == null ? false : isIsTypeKey(valueDelegate));
  }
  public static boolean isIsRounding(CalcStepValueDelegate valueDelegate) {
    final CalcStepOperandType operandType = valueDelegate == null ? null : valueDelegate.getOperandType();
    return CalcStepOperandType.TC_ROUNDING.equals(operandType);
  }
  static boolean typeIsTypeKey(CalcStepValueDelegate valueDelegate, String typeName) {
    if(typeName == null) {
      return false;
    }
    try {
      final IType iType = TypeSystem.getByRelativeName(typeName);
      // Only the directly declared interfaces are searched for gw.entity.TypeKey, matched by full
      // name through IsTypeKeyInterface. A type with no interfaces is answered with false without
      // calling hasMatch.
      final IType[] interfaces = iType == null ? null : iType.getInterfaces();
      if((interfaces == null ? 0 : CoreArrayEnhancement.getCount(interfaces)) > 0) {
        // a typekey type implements gw.entity.TypeKey
        final Boolean hasTypeKeyInterface = CoreArrayEnhancement.hasMatch(interfaces, ClassLazyTypeResolver.IType,
            new IsTypeKeyInterface());
        return hasTypeKeyInterface == null ? false : hasTypeKeyInterface.booleanValue();
      }
      return false;
    }
    catch (IllegalArgumentException cnfe) {
      return false;
    }
  }
  /**
   * Return the declared type of the given constant value.
   */
  public static IType getTypeOfConstant(CalcStepValueDelegate valueDelegate) {
    final CalcStepOperandType operandType = valueDelegate == null ? null : valueDelegate.getOperandType();
    // A null operand type is allowed through. Only a set, non-constant type is rejected.
    if(operandType != null && !operandType.equals(CalcStepOperandType.TC_CONSTANT)) {
      throw new EvaluationException("Illegal attempt to access property ConstantType for operand type "
          + CommonServices.getCoercionManager().makeStringFrom(operandType));
    }
    final String inScopeValueType = valueDelegate == null ? null : valueDelegate.getInScopeValueType();
    if(inScopeValueType != null) {
      // A constant that setLocalizedConstantValue could not type is reported as a validation error
      // instead of being given a type.
      if(typeIsInvalid(valueDelegate, inScopeValueType)) {
        throw new DisplayableException(DisplayKey.get(
            "Validation.Rating.UntypedConstantValue"));
      }
    }
    if((valueDelegate == null ? null : valueDelegate.getConstantValue()) == null) {
      return null;
    }
    else {
      // The declaration is tested in the order typekey, date, boolean, integer, decimal. Only when
      // none matches is the type deduced from the stored text. For example, a declaration of
      // "java.lang.Integer" gives Integer, while a null declaration with the constant "\"abc\""
      // gives String, and with "abc" it raises the untyped-constant error.
      if(typeIsTypeKey(valueDelegate, inScopeValueType)) {
        return TypeSystem.getByFullName("gw.entity.TypeKey", "_default_");
      }
      else {
        if(typeIsDate(valueDelegate, inScopeValueType)) {
          return TypeSystem.get(Date.class);
        }
        else {
          if(typeIsBoolean(valueDelegate, inScopeValueType)) {
            return TypeSystem.get(Boolean.class);
          }
          else {
            if(typeIsInteger(valueDelegate, inScopeValueType)) {
              return TypeSystem.get(Integer.class);
            }
            else {
              if(typeIsBigDecimal(valueDelegate, inScopeValueType)) {
                return TypeSystem.get(BigDecimal.class);
              }
              else {
                return determineConstantTypeForStringValue(
                    valueDelegate.getConstantValue());
              }
            }
          }
        }
      }
    }
  }
  public static String getLocalizedConstantValue(CalcStepValueDelegate valueDelegate) {
    // The stored declaration takes priority. When there is none, the type is deduced from the
    // constant text and its name is used.
    final String inScopeValueType = valueDelegate == null ? null : valueDelegate.getInScopeValueType();
    final String valueType;
    if(inScopeValueType != null) {
      valueType = inScopeValueType;
    }
    else {
      final IType deducedType = deduceTypeFromValue(valueDelegate == null ? null : valueDelegate.getConstantValue());
      valueType = deducedType == null ? null : deducedType.getName();
    }
    try {
      if(typeIsBigDecimal(valueDelegate, valueType)) {
        final BigDecimal decConstant = new BigDecimal(valueDelegate == null ? null : valueDelegate.
            getConstantValue());
        String decConstantAfterRender = PCNumberFormatUtil.render(decConstant);
        final GWNumberFormat fmt = PCNumberFormatUtil.getNumberFormat();
        // keep the trailing zeros of the scale that rendering drops
        if(decConstantAfterRender.indexOf(fmt == null ? null : fmt.
            getDecimalSymbol()) < 0 && decConstant.scale() > 0) {
          decConstantAfterRender += fmt == null ? null : fmt.
              getDecimalSymbol();
          decConstantAfterRender += CoreStringEnhancement.repeat("0", decConstant.scale());
        }
        return decConstantAfterRender;
      }
      else {
        if(typeIsInteger(valueDelegate, valueType)) {
          // Integer constants are rendered with the locale's number format, for example with
          // grouping symbols.
          return PCNumberFormatUtil.render(
              new Integer(
              valueDelegate == null ? null : valueDelegate.getConstantValue())
          );
        }
        else {
          return valueDelegate == null ? null : valueDelegate.getConstantValue();
        }
      }
    }
    catch (NumberFormatException nfe) {
      throw new DisplayableException(DisplayKey.get(
          "Validation.Rating.UntypedConstantValue"));
    }
  }
  public static void setLocalizedConstantValue(CalcStepValueDelegate valueDelegate, String value) {
    String stringValue = value == null ? null : value.trim();
    final IType constantType = deduceTypeFromValue(stringValue);
    // A null deduced type means blank input or a null literal. Blank input clears the constant,
    // while a null literal is stored as the word "null". Both leave the declaration null.
    if(constantType == null) {
      //empty input clears the value, a null literal is stored as "null"
      setTypeDeclaration(valueDelegate, null);
      valueDelegate.setConstantValue(stringValue != null && !stringValue.isEmpty() ? "null" : null);
    }
    else {
      final IType errorType = TypeSystem.get(ErrorType.class);
      final boolean isInvalid = constantType == errorType || errorType != null && constantType.equals(errorType);
      // Unparseable input is still stored as typed, with the invalid-type sentinel as its
      // declaration, so the error surfaces when the type is read rather than at entry.
      setTypeDeclaration(valueDelegate, isInvalid ? getInvalidType() : constantType.toString());
      if(TypeUtil.isNominallyOrStructurallyAssignable(TypeSystem.get(Number.class), constantType)) {
        // Numbers are stored as Number.toString() of the parsed value, a locale-independent form
        // that getLocalizedConstantValue can read with new BigDecimal or new Integer. A void type
        // from a null parse is not a Number, so that text is stored as entered.
        final Number numConstant = parseNum(stringValue);
        valueDelegate.setConstantValue(numConstant.toString());
      }
      else {
        final IType booleanType = TypeSystem.get(Boolean.class);
        if(constantType == booleanType || booleanType != null && constantType.equals(booleanType)) {
          // Booleans are normalized to lower case, so "TRUE" is stored as "true". Quoted strings
          // keep their quotes.
          valueDelegate.setConstantValue(stringValue.toLowerCase());
        }
        else {
          valueDelegate.setConstantValue(stringValue);
        }
      }
    }
  }
  /**
   * Expects non-null text. A trailing lower-case "bd" forces BigDecimal, and so does a decimal
   * symbol or an "e" after the first character. Other text is narrowed to Integer when exact. For
   * example, "5bd" gives BigDecimal 5, "12" gives Integer 12, and "3000000000" overflows
   * intValueExact and stays a BigDecimal.
   */
  static Number parseNum(String value) {
    final GWNumberFormat fmt = PCNumberFormatUtil.getNumberFormat();
    String stringValue = value.trim();
    if(stringValue.endsWith("bd")) {
      return PCNumberFormatUtil.parse(stringValue.substring(0, stringValue.length() - 2));
    }
    else {
      if(stringValue.indexOf(fmt == null ? null : fmt.getDecimalSymbol()) >= 0 || stringValue.toLowerCase().
          indexOf("e") > 0) {
        return PCNumberFormatUtil.parse(stringValue);
      }
      else {
        final BigDecimal dec = PCNumberFormatUtil.parse(stringValue);
        try {
          return dec.intValueExact();
        }
        catch (ArithmeticException e) {
          return dec;
        }
      }
    }
  }
  public static String getTYPELIST_SUBTYPE(CalcStepValueDelegate valueDelegate) {
    return "gw.entity.TypeList";
  }
  /**
   * Clear the constant value if the data type changes
   */
  //constant setters
  public static void maybeClearConstantSubtypeValue(CalcStepValueDelegate valueDelegate, String typeName) {
    // The generic typelist name marks a choice of typekey constant without a specific typelist.
    final String typelistSubtype = getTYPELIST_SUBTYPE(valueDelegate);
    if(typeName == typelistSubtype || typeName != null && typelistSubtype != null && typeName.
        equals(typelistSubtype)) {
      // A specific typekey already chosen is kept. Any other current type is cleared along with
      // its value.
      if(!isIsTypeKey(valueDelegate)) {
        setTypeDeclaration(valueDelegate, null);
        valueDelegate.setConstantValue(null);
      }
    }
    else {
      String newTypeName = typeName;
      String oldTypeName = valueDelegate == null ? null : getTypeDeclaration(valueDelegate);
      // The value is cleared only when the type really changes, so choosing the same type again
      // keeps the entered constant.
      if(!(newTypeName == oldTypeName || newTypeName != null && oldTypeName != null && newTypeName.
          equals(oldTypeName))) {
        setTypeDeclaration(valueDelegate, typeName);
        valueDelegate.setConstantValue(null);
      }
    }
  }
  /**
   * Clears the in-scope values, the variable name, the constant value and the type declaration.
   */
  //Operand Value CRUD
  public static void clearValueDelegateValues(CalcStepValueDelegate valueDelegate) {
    // Clears the in-scope fields first and then the declaration, which resetInScope also nulls.
    // The delegate must be non-null.
    resetInScope(valueDelegate);
    valueDelegate.setVariableName(null);
    valueDelegate.setConstantValue(null);
    setTypeDeclaration(valueDelegate, null);
  }
  /**
   * Supplies the element type for the lazy resolver used with the dependent column list.
   */
  private static IType rateTableColumnType() {
    return TypeSystem.getByFullName("entity.RateTableColumn", "_default_");
  }
  public static void clearDependentValues(CalcStepValueDelegate valueDelegate) {
    //for an argument of a rate table operand, clear the argument sources matching its dependent columns
    if(valueDelegate instanceof CalcStepDefinitionArgument) {
      final CalcStepDefinitionArgument argument = (CalcStepDefinitionArgument) valueDelegate;
      final CalcStepDefinitionOperand operand = argument.getOperand();
      final CalcStepOperandType operandType = operand == null ? null : operand.getOperandType();
      if(CalcStepOperandType.TC_RATETABLE.equals(operandType)) {
        final List dependentList = CalcStepDefinitionArgumentEnhancement.getDependentList(argument);
        final Boolean hasElements = dependentList == null ? null : CoreIterableEnhancement.isHasElements(dependentList,
            new LazyTypeResolver(CalcStepValueDelegateEnhancement::rateTableColumnType));
        if(hasElements == null ? false : hasElements.booleanValue()) {
          // Each dependent column clears the operand's argument source that is matched to it by
          // match operator name. See ArgumentClearer.
          CoreIterableEnhancement.each(CalcStepDefinitionArgumentEnhancement.getDependentList(argument),
              new CalcStepValueDelegateEnhancement.ArgumentClearer(valueDelegate));
        }
      }
    }
  }
  public static CalcStepDefinition getStepDefinition(CalcStepValueDelegate valueDelegate) {
    CalcRoutineDefinition routineDef = null;
    // The routine is reached from an operand through its step, and from an argument through its
    // own helper. Any other delegate leaves the routine null.
    if(valueDelegate instanceof CalcStepDefinitionOperand) {
      final CalcStepDefinition calcStep = ((CalcStepDefinitionOperand) valueDelegate).getCalcStep();
      routineDef = calcStep == null ? null : calcStep.getCalcRoutineDefinition();
    }
    else {
      if(valueDelegate instanceof CalcStepDefinitionArgument) {
        routineDef = CalcStepDefinitionArgumentEnhancement.getCalcRoutineDefinition((CalcStepDefinitionArgument) valueDelegate);
      }
    }
    final List orderedSteps = routineDef == null ? null : CalcRoutineDefinitionEnhancement.getOrderedSteps(routineDef);
    // Returns the first step, in routine order, whose store location equals this delegate's
    // variable name. That is the step that writes the variable this delegate reads.
    return (CalcStepDefinition) CoreIterableEnhancement.firstWhere(orderedSteps,
        new CalcStepValueDelegateEnhancement.StoreLocationMatcher(valueDelegate));
  }
  /**
   * Return a display string for the step value portion of a routine step.
   */
  //Getter/setter methods for the presentation tier
  public static String getStepValueDisplayName(CalcStepValueDelegate valueDelegate) {
    final CalcStepOperandType operandType = valueDelegate == null ? null : valueDelegate.getOperandType();
    // A delegate with no operand type yet shows as an empty string.
    if(operandType == null) {
      return "";
    }
    if(operandType.equals(CalcStepOperandType.TC_CONSTANT)) {
      if(isIsDate(valueDelegate)) {
        // A date constant with no stored text is shown with a null date rather than today's date.
        final Date dateConstant = valueDelegate.getConstantValue() == null ? null : getDateConstantValue(valueDelegate);
        return DisplayKey.get("Web.Rating.Flow.CalcRoutine.RateConstantLabel", dateConstant == null ? null : PCDateCoreEnhancement.
            getShortFormat(dateConstant));
      }
      else {
        if(isIsTypeKey(valueDelegate)) {
          final TypeKey typekeyConstant = getTypekeyConstantValue(valueDelegate);
          if(typekeyConstant != null) {
            final ITypeList typelist = typekeyConstant.getIntrinsicType();
            return DisplayKey.get("Web.Rating.Flow.TypeKeyConstantLabel", typelist == null ? null : typelist.getRelativeName(),
                typekeyConstant.getDisplayName());
          }
          else {
            // When the code does not resolve to a typekey, the label is built from the declaration
            // with the configured typekey prefix removed, plus the raw code.
            final IRatingUIUtilExtensions ratingUIUtilExtensions = PCExtensionInterfacesEnhancement.getIRatingUIUtilExtensions();
            final String typelistName = CoreStringEnhancement.remove(getTypeDeclaration(valueDelegate),
                ratingUIUtilExtensions == null ? null : ratingUIUtilExtensions.getTypekeyPrefix());
            return DisplayKey.get("Web.Rating.Flow.TypeKeyConstantLabel", typelistName, valueDelegate.getConstantValue());
          }
        }
        else {
          return DisplayKey.get("Web.Rating.Flow.CalcRoutine.RateConstantLabel", getLocalizedConstantValue(valueDelegate));
        }
      }
    }
    else if(operandType.equals(CalcStepOperandType.TC_INSCOPE)) {
      final CalcRoutineParamName inScopeParam = valueDelegate.getInScopeParam();
      final String paramDisplayName = inScopeParam == null ? null : inScopeParam.getDisplayName();
      // Cost data parameters show only their stored value, or nothing when it is missing.
      if(CalcRoutineParamName.TC_COSTDATA.equals(inScopeParam)) {
        if(valueDelegate.getInScopeValue() != null) {
          return DisplayKey.get("Web.Rating.Flow.CalcRoutine.CostDataStoreLabel", paramDisplayName, valueDelegate.getInScopeValue());
        }
        else {
          return "";
        }
      }
      else {
        if(valueDelegate.getInScopeValue() != null) {
          if(valueDelegate.getCovTermCode() != null) {
            final CovTermPattern cov = CovTermPatternLookup.
                getByPublicID(valueDelegate.getCovTermCode());
            // If the in-scope value type is a coverage-term type, the pattern's name is shown.
            // Otherwise the selected option is added through a display suffix.
            if(isIsCovTerm(valueDelegate)) {
              return DisplayKey.get("Web.Rating.Flow.CalcRoutine.InScopeCovTermOperandLabel", paramDisplayName,
                  cov == null ? null : cov.getDisplayName());
            }
            else {
              final String optionTypekey = InScopeUsage.getCovTermOptionDisplaySuffix(cov, valueDelegate.getInScopeValue());
              return DisplayKey.get(
                  "Web.Rating.Flow.CalcRoutine.InScopeCovTermValueOperandLabel", paramDisplayName,
                  cov == null ? null : cov.getDisplayName(), optionTypekey);
            }
          }
          else {
            return DisplayKey.get("Web.Rating.Flow.CalcRoutine.InScopeOperandAndValueLabel", paramDisplayName,
                valueDelegate.getInScopeValue());
          }
        }
        else {
          return DisplayKey.get("Web.Rating.Flow.CalcRoutine.InScopeOperandLabel", paramDisplayName);
        }
      }
    }
    else if(operandType.equals(CalcStepOperandType.TC_LOOPVAR)) {
      return DisplayKey.get("Web.Rating.Flow.CalcRoutine.LoopVarOperand.Reference.Label", valueDelegate.getVariableName(),
          valueDelegate.getVariableFieldName());
    }
    else if(operandType.equals(CalcStepOperandType.TC_LOCALVAR)) {
      final String variableFieldName = valueDelegate.getVariableFieldName();
      if(variableFieldName != null && CoreStringEnhancement.isHasContent(variableFieldName)) {
        // A local variable field is labelled with the factor label of the rate table column it
        // names. That table is found through the primary operand of the step that stores the
        // variable.
        final CalcStepDefinition calcStep = getStepDefinition(valueDelegate);
        final CalcStepDefinitionOperand primaryOperand = calcStep == null ? null : CalcStepDefinitionEnhancement.
            getPrimaryOperand(calcStep);
        final RateTableDefinition rateTableDefinition = primaryOperand == null ? null : CalcStepDefinitionOperandEnhancement.
            getRateTableDefinition(primaryOperand);
        String columnName = RateTableDefinitionEnhancement.getFactorLabel(rateTableDefinition, valueDelegate.getVariableFieldName());
        return DisplayKey.get("Web.Rating.Flow.CalcRoutine.RateVariableLabel", valueDelegate.getVariableName(),
            DisplayKey.get("Web.Rating.Flow.CalcRoutine.LocalVarFieldLabel", columnName));
      }
      else {
        return DisplayKey.get("Web.Rating.Flow.CalcRoutine.RateVariableLabel", valueDelegate.getVariableName(), "");
      }
    }
    else {
      // Operand types with no branch above fail loudly instead of showing a blank label.
      throw new RuntimeException("Attempted to get Step Value Display Name for unsupported operand type: " + CommonServices.getCoercionManager().
          makeStringFrom(operandType));
    }
  }
  public static boolean isIsCovTerm(CalcStepValueDelegate valueDelegate) {
    try {
      // Unlike the typeIs helpers, an unknown type name here propagates as
      // IllegalArgumentException instead of giving false.
      return isCovTermType(TypeSystem.getByRelativeName(valueDelegate == null ? null : valueDelegate.
          getInScopeValueType()));
    }
    catch (IllegalArgumentException cnfe) {
      throw rethrow(cnfe);
    }
  }
  static TypeKey getTypekeyValue(CalcStepValueDelegate valueDelegate, String typeName, String code) {
    if(typeName != null && code != null) {
      try {
        IType iType = TypeSystem.getByRelativeName(typeName);
        // A resolved type that is not already an ITypeList is coerced to ITypeList of TypeKey. An
        // unknown name or a failed cast gives null below instead of an exception.
        final ITypeList typelist = iType instanceof ITypeList || iType == null ? (ITypeList) iType : (ITypeList) TypeAsTransformer.coerceValue(iType, TypeSystem.getByFullName(
            "gw.entity.ITypeList", "_default_").
            getParameterizedType(
            new IType[]{ TypeSystem.getByFullName(
            "gw.entity.TypeKey", "_default_") }), RuntimeCoercer.instance());
        return typelist.getTypeKey(code);
      }
      catch (IllegalArgumentException cnfe) {
        return null;
      }
      catch (ClassCastException cce) {
        return null;
      }
    }
    else {
      return null;
    }
  }
  //internal utility methods
  public static void resetInScope(CalcStepValueDelegate valueDelegate) {
    // Resets every in-scope field, including the modifier flag, which is set to false rather than
    // null.
    valueDelegate.setInScopeParam(null);
    valueDelegate.setInScopeValueType(null);
    valueDelegate.setInScopeValue(null);
    valueDelegate.setInScopeValueIsModifier(false);
  }

  // rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast lets a checked exception pass without being declared. The
    // RuntimeException return type lets callers write "throw rethrow(t)", although the method
    // never returns normally.
    throw (T) thrown;
  }

  /**
   * Predicate for hasMatch that recognizes the TypeKey interface by its full name.
   */
  public static class IsTypeKeyInterface extends Function1 {

  
    static
    {
      GosuClassPathThing.init();
    }
    
    public IsTypeKeyInterface() {
      super();
    }
  
    @Override
    public Object invoke(Object other) {
      final IType type = (IType) other;
      final String typeName = type == null ? null : type.getName();
      return "gw.entity.TypeKey".equals(typeName);
    }
  }

  /**
   * Predicate for firstWhere that matches a step whose store location equals the captured
   * delegate's variable name, with two nulls counting as equal.
   */
  public static class StoreLocationMatcher extends Function1 {

  
    static
    {
      GosuClassPathThing.init();
    }
    
    private final CalcStepValueDelegate valueDelegate;
  
    public StoreLocationMatcher(CalcStepValueDelegate valueDelegate) {
      super();
      this.valueDelegate = valueDelegate;
    }
  
    @Override
    public Object invoke(Object other) {
      final CalcStepDefinition step = (CalcStepDefinition) other;
      final String storeLocation = step == null ? null : step.getStoreLocation();
      final String variableName = this.valueDelegate == null ? null : this.valueDelegate.getVariableName();
      return storeLocation == variableName || storeLocation != null && variableName != null && storeLocation.
          equals(variableName);
    }
  }
}
