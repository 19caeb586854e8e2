package gw.rating.flow.util;

import gw.api.locale.DisplayKey;
import gw.api.util.TypeUtil;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.enhancements.CoreMapEnhancement;
import gw.lang.enhancements.CoreStringEnhancement;
import gw.lang.function.Function1;
import gw.lang.ir.Internal;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.lang.reflect.java.IJavaArrayType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import typekey.ModifierDataType;
import typekey.RateTableDataType;

/**
 * TypeMaps is a utility class that acts like a type registry. All the conversion,
 * assignability and comparability maps are here.
 */
public class TypeMaps implements IGosuClassObject {

  static {
    // Static initializers run in textual order, so this runs before any TypeSystem.get call in the
    // blocks below.
    GosuClassPathThing.init();
  }

  /**
   * Maps a string into a RateFlow acceptable IType
   */
  static final Map<String,IType> TYPE_STRING_TO_TYPE;
  static {
    // Keys must be lowercase because parseType lowercases its input before the lookup; a
    // mixed-case key would never match.
    Map<String,IType> map = new HashMap<String, IType>();
    map.put("boolean", TypeSystem.get(Boolean.class));
    map.put("java.lang.boolean", TypeSystem.get(Boolean.class));
    map.put("date", TypeSystem.get(Date.class));
    map.put("java.util.date", TypeSystem.get(Date.class));
    map.put("string", TypeSystem.get(String.class));
    map.put("java.lang.string", TypeSystem.get(String.class));
    map.put("long", TypeSystem.get(Long.class));
    map.put("java.lang.long", TypeSystem.get(Long.class));
    map.put("int", TypeSystem.get(Integer.class));
    map.put("integer", TypeSystem.get(Integer.class));
    map.put("java.lang.integer", TypeSystem.get(Integer.class));
    map.put("short", TypeSystem.get(Short.class));
    map.put("java.lang.short", TypeSystem.get(Short.class));
    map.put("decimal", TypeSystem.get(BigDecimal.class));
    map.put("bigdecimal", TypeSystem.get(BigDecimal.class));
    map.put("java.math.bigdecimal", TypeSystem.get(BigDecimal.class));
    // "number" resolves to Double, which toRateFlowType then turns into BigDecimal.
    map.put("number", TypeSystem.get(Double.class));
    map.put("java.lang.number", TypeSystem.get(Double.class));
    map.put("double", TypeSystem.get(Double.class));
    map.put("java.lang.double", TypeSystem.get(Double.class));
    map.put("float", TypeSystem.get(Float.class));
    map.put("java.lang.float", TypeSystem.get(Float.class));
    TYPE_STRING_TO_TYPE = map;
  }

  /**
   * Maps a RateTableColumnType into an IType
   */
  static final Map<RateTableDataType, IType> COLUMN_TYPE_TO_ITYPE_MAP;
  static {
    Map<RateTableDataType, IType> map = new HashMap<RateTableDataType, IType>();
    map.put(RateTableDataType.TC_STRING, TypeSystem.get(String.class));
    map.put(RateTableDataType.TC_INTEGER, TypeSystem.get(Integer.class));
    map.put(RateTableDataType.TC_DECIMAL, TypeSystem.get(BigDecimal.class));
    map.put(RateTableDataType.TC_BOOLEAN, TypeSystem.get(Boolean.class));
    map.put(RateTableDataType.TC_DATE, TypeSystem.get(Date.class));
    COLUMN_TYPE_TO_ITYPE_MAP = map;
  }

  /**
   * Maps an IType into a friendly Name
   */
  static final Map<IType, String> TYPE_TO_FRIENDLY_NAME;
  static {
    Map<IType, String> map = new HashMap<IType, String>();
    map.put(TypeSystem.get(BigDecimal.class), DisplayKey.get("Web.Rating.Flow.CalcRoutine.Number"));
    map.put(TypeSystem.get(Boolean.class), DisplayKey.get("Web.Rating.Flow.CalcRoutine.Boolean"));
    map.put(TypeSystem.get(Date.class), DisplayKey.get("Web.Rating.Flow.CalcRoutine.Date"));
    map.put(TypeSystem.get(String.class), DisplayKey.get("Web.Rating.Flow.CalcRoutine.String"));
    TYPE_TO_FRIENDLY_NAME = map;
  }

  /**
   * The RateFlow Primitive Types
   */
  static final Set<IType> RATEFLOW_TYPES;
  static {
    // These are the same four types that appear as values of PRIMITIVE_TYPES_TO_RATEFLOW_TYPE.
    Set<IType> setTypes = new HashSet<IType>();
    setTypes.add(TypeSystem.get(BigDecimal.class));
    setTypes.add(TypeSystem.get(Boolean.class));
    setTypes.add(TypeSystem.get(Date.class));
    setTypes.add(TypeSystem.get(String.class));
    RATEFLOW_TYPES = setTypes;
  }

  /**
   * Maps an Type into an RateFlow Primitive IType
   */
  static final Map<IType, IType> PRIMITIVE_TYPES_TO_RATEFLOW_TYPE;
  static {
    Map<IType, IType> map = new HashMap<IType, IType>();
    // Boxed and primitive forms are separate ITypes, and lookups are exact, so each form needs its
    // own key.
    map.put(TypeSystem.get(Long.class), TypeSystem.get(BigDecimal.class));
    map.put(TypeSystem.get(long.class), TypeSystem.get(BigDecimal.class));
    map.put(TypeSystem.get(Integer.class), TypeSystem.get(BigDecimal.class));
    map.put(TypeSystem.get(int.class), TypeSystem.get(BigDecimal.class));
    map.put(TypeSystem.get(Short.class), TypeSystem.get(BigDecimal.class));
    map.put(TypeSystem.get(short.class), TypeSystem.get(BigDecimal.class));
    map.put(TypeSystem.get(Boolean.class), TypeSystem.get(Boolean.class));
    map.put(TypeSystem.get(boolean.class), TypeSystem.get(Boolean.class));
    map.put(TypeSystem.get(Date.class), TypeSystem.get(Date.class));
    map.put(TypeSystem.get(String.class), TypeSystem.get(String.class));
    map.put(TypeSystem.get(BigDecimal.class), TypeSystem.get(BigDecimal.class));
    map.put(TypeSystem.get(Double.class), TypeSystem.get(BigDecimal.class));
    map.put(TypeSystem.get(double.class), TypeSystem.get(BigDecimal.class));
    map.put(TypeSystem.get(Float.class), TypeSystem.get(BigDecimal.class));
    map.put(TypeSystem.get(float.class), TypeSystem.get(BigDecimal.class));
    PRIMITIVE_TYPES_TO_RATEFLOW_TYPE = map;
  }

  /**
   * Maps a RateFlow Primitive Type to a list of types that can be assigned to
   * it. This is a map of assignable types that represent the Equals Operators
   */
  static final Map<IType, List<IType>> ASSIGNABILITY_MAP;
  static {
    // Each target lists itself plus narrower types only, so assignment is widening only. Note that
    // Date has no entry and falls back to the structural check.
    Map<IType, List<IType>> map = new HashMap<IType, List<IType>>();
    IType itype = TypeSystem.get(BigDecimal.class);
    ArrayList<IType> list = new ArrayList<IType>();
    list.add(TypeSystem.get(Long.class));
    list.add(TypeSystem.get(long.class));
    list.add(TypeSystem.get(Integer.class));
    list.add(TypeSystem.get(int.class));
    list.add(TypeSystem.get(Short.class));
    list.add(TypeSystem.get(short.class));
    list.add(TypeSystem.get(Double.class));
    list.add(TypeSystem.get(double.class));
    list.add(TypeSystem.get(Float.class));
    list.add(TypeSystem.get(float.class));
    map.put(itype, list);
    itype = TypeSystem.get(Long.class);
    list = new ArrayList<IType>();
    list.add(TypeSystem.get(Long.class));
    list.add(TypeSystem.get(long.class));
    list.add(TypeSystem.get(Integer.class));
    list.add(TypeSystem.get(int.class));
    list.add(TypeSystem.get(Short.class));
    list.add(TypeSystem.get(short.class));
    map.put(itype, list);
    itype = TypeSystem.get(long.class);
    list = new ArrayList<IType>();
    list.add(TypeSystem.get(Long.class));
    list.add(TypeSystem.get(long.class));
    list.add(TypeSystem.get(Integer.class));
    list.add(TypeSystem.get(int.class));
    list.add(TypeSystem.get(Short.class));
    list.add(TypeSystem.get(short.class));
    map.put(itype, list);
    itype = TypeSystem.get(Integer.class);
    list = new ArrayList<IType>();
    list.add(TypeSystem.get(Integer.class));
    list.add(TypeSystem.get(int.class));
    list.add(TypeSystem.get(Short.class));
    list.add(TypeSystem.get(short.class));
    map.put(itype, list);
    itype = TypeSystem.get(int.class);
    list = new ArrayList<IType>();
    list.add(TypeSystem.get(Integer.class));
    list.add(TypeSystem.get(int.class));
    list.add(TypeSystem.get(Short.class));
    list.add(TypeSystem.get(short.class));
    map.put(itype, list);
    itype = TypeSystem.get(Short.class);
    list = new ArrayList<IType>();
    list.add(TypeSystem.get(Short.class));
    list.add(TypeSystem.get(short.class));
    map.put(itype, list);
    itype = TypeSystem.get(short.class);
    list = new ArrayList<IType>();
    list.add(TypeSystem.get(Short.class));
    list.add(TypeSystem.get(short.class));
    map.put(itype, list);
    itype = TypeSystem.get(Boolean.class);
    list = new ArrayList<IType>();
    list.add(TypeSystem.get(Boolean.class));
    list.add(TypeSystem.get(boolean.class));
    map.put(itype, list);
    itype = TypeSystem.get(boolean.class);
    list = new ArrayList<IType>();
    list.add(TypeSystem.get(Boolean.class));
    list.add(TypeSystem.get(boolean.class));
    map.put(itype, list);
    itype = TypeSystem.get(String.class);
    list = new ArrayList<IType>();
    // String accepts every numeric type and Date, but not Boolean.
    list.add(TypeSystem.get(String.class));
    list.add(TypeSystem.get(BigDecimal.class));
    list.add(TypeSystem.get(Long.class));
    list.add(TypeSystem.get(long.class));
    list.add(TypeSystem.get(Integer.class));
    list.add(TypeSystem.get(int.class));
    list.add(TypeSystem.get(Double.class));
    list.add(TypeSystem.get(double.class));
    list.add(TypeSystem.get(Float.class));
    list.add(TypeSystem.get(float.class));
    list.add(TypeSystem.get(Short.class));
    list.add(TypeSystem.get(short.class));
    list.add(TypeSystem.get(Date.class));
    map.put(itype, list);
    itype = TypeSystem.get(Double.class);
    list = new ArrayList<IType>();
    // Double accepts Float, but Float does not accept Double, and neither accepts BigDecimal.
    list.add(TypeSystem.get(Double.class));
    list.add(TypeSystem.get(double.class));
    list.add(TypeSystem.get(Float.class));
    list.add(TypeSystem.get(float.class));
    list.add(TypeSystem.get(Long.class));
    list.add(TypeSystem.get(long.class));
    list.add(TypeSystem.get(Integer.class));
    list.add(TypeSystem.get(int.class));
    list.add(TypeSystem.get(Short.class));
    list.add(TypeSystem.get(short.class));
    map.put(itype, list);
    itype = TypeSystem.get(double.class);
    list = new ArrayList<IType>();
    list.add(TypeSystem.get(Double.class));
    list.add(TypeSystem.get(double.class));
    list.add(TypeSystem.get(Float.class));
    list.add(TypeSystem.get(float.class));
    list.add(TypeSystem.get(Long.class));
    list.add(TypeSystem.get(long.class));
    list.add(TypeSystem.get(Integer.class));
    list.add(TypeSystem.get(int.class));
    list.add(TypeSystem.get(Short.class));
    list.add(TypeSystem.get(short.class));
    map.put(itype, list);
    itype = TypeSystem.get(Float.class);
    list = new ArrayList<IType>();
    list.add(TypeSystem.get(Float.class));
    list.add(TypeSystem.get(float.class));
    list.add(TypeSystem.get(Long.class));
    list.add(TypeSystem.get(long.class));
    list.add(TypeSystem.get(Integer.class));
    list.add(TypeSystem.get(int.class));
    list.add(TypeSystem.get(Short.class));
    list.add(TypeSystem.get(short.class));
    map.put(itype, list);
    itype = TypeSystem.get(float.class);
    list = new ArrayList<IType>();
    list.add(TypeSystem.get(Float.class));
    list.add(TypeSystem.get(float.class));
    list.add(TypeSystem.get(Long.class));
    list.add(TypeSystem.get(long.class));
    list.add(TypeSystem.get(Integer.class));
    list.add(TypeSystem.get(int.class));
    list.add(TypeSystem.get(Short.class));
    list.add(TypeSystem.get(short.class));
    map.put(itype, list);

    ASSIGNABILITY_MAP = map;
  }
  static ArrayList<IJavaArrayType> allNumericTypes;
  static ArrayList<IJavaArrayType> allBooleanTypes;
  
  static {
    ArrayList numericTypes = new ArrayList();
    numericTypes.add(TypeSystem.get(Long.class));
    numericTypes.add(TypeSystem.get(long.class));
    numericTypes.add(TypeSystem.get(Integer.class));
    numericTypes.add(TypeSystem.get(int.class));
    numericTypes.add(TypeSystem.get(Short.class));
    numericTypes.add(TypeSystem.get(short.class));
    numericTypes.add(TypeSystem.get(Double.class));
    numericTypes.add(TypeSystem.get(double.class));
    numericTypes.add(TypeSystem.get(Float.class));
    numericTypes.add(TypeSystem.get(float.class));
    numericTypes.add(TypeSystem.get(BigDecimal.class));
    allNumericTypes = numericTypes;
    
    ArrayList booleanTypes = new ArrayList();
    booleanTypes.add(TypeSystem.get(Boolean.class));
    booleanTypes.add(TypeSystem.get(boolean.class));
    allBooleanTypes = booleanTypes;
  }
  
  /**
   * Maps a RateFlow Primitive Types to a list of types that can be compared to
   * it. This is a map of comparable types that represent the Greater-Than/Less-Than
   * Operators
   */
  static final Map<IType, List<IType>> COMPARABILITY_MAP;
  static {
    HashMap map = new HashMap();
    // Every numeric key shares this one list instance, so changing it changes comparability for
    // all eleven numeric types at once. Static blocks run in textual order, so the list is already
    // filled when this block runs.
    map.put(TypeSystem.get(BigDecimal.class), allNumericTypes);
    map.put(TypeSystem.get(Long.class), allNumericTypes);
    map.put(TypeSystem.get(long.class), allNumericTypes);
    map.put(TypeSystem.get(Integer.class), allNumericTypes);
    map.put(TypeSystem.get(int.class), allNumericTypes);
    map.put(TypeSystem.get(Short.class), allNumericTypes);
    map.put(TypeSystem.get(short.class), allNumericTypes);
    map.put(TypeSystem.get(Double.class), allNumericTypes);
    map.put(TypeSystem.get(double.class), allNumericTypes);
    map.put(TypeSystem.get(Float.class), allNumericTypes);
    map.put(TypeSystem.get(float.class), allNumericTypes);
    map.put(TypeSystem.get(Boolean.class), allBooleanTypes);
    map.put(TypeSystem.get(boolean.class), allBooleanTypes);
    
    IType t = TypeSystem.get(String.class);
    ArrayList<IType> stringType = new ArrayList<IType>();
    stringType.add(TypeSystem.get(String.class));
    map.put(t, stringType);
    
    t = TypeSystem.get(Date.class);
    ArrayList<IType> dateType = new ArrayList<IType>();
    dateType.add(TypeSystem.get(Date.class));
    map.put(t, dateType);
    COMPARABILITY_MAP = map;
  }

  /**
   * map of modifier enum to IType
   */
  static final Map<ModifierDataType, IType> MODIFIER_TO_RATEFLOW_DATATYPE;
  static {
    Map<ModifierDataType, IType> map = new HashMap<ModifierDataType, IType>();
    map.put(ModifierDataType.TC_BOOLEAN, TypeSystem.get(Boolean.class));
    map.put(ModifierDataType.TC_DATE, TypeSystem.get(Date.class));
    map.put(ModifierDataType.TC_RATE, TypeSystem.get(BigDecimal.class));
    // Typekey modifiers are carried as String values.
    map.put(ModifierDataType.TC_TYPEKEY, TypeSystem.get(String.class));
    MODIFIER_TO_RATEFLOW_DATATYPE = map;
  }

  /**
   * Map of RateFlow IType to String which represents
   * The Value Expansion for Modifiers. (the <type> part).
   */
  static final Map<IType, String> MODIFIER_TYPE_TO_FUNCTION_EXPANSION;
  static {
    // Only boxed types are keys, so a primitive IType gets no expansion.
    Map<IType, String> map = new HashMap<IType, String>();
    map.put(TypeSystem.get(Boolean.class), "Boolean");
    map.put(TypeSystem.get(Date.class), "Date");
    map.put(TypeSystem.get(String.class), "Typekey");
    map.put(TypeSystem.get(BigDecimal.class), "Decimal");
    map.put(TypeSystem.get(Double.class), "Decimal");
    map.put(TypeSystem.get(Float.class), "Decimal");
    map.put(TypeSystem.get(Long.class), "Decimal");
    map.put(TypeSystem.get(Integer.class), "Decimal");
    map.put(TypeSystem.get(Short.class), "Decimal");
    map.put(TypeSystem.get(Double.class), "Decimal");
    MODIFIER_TYPE_TO_FUNCTION_EXPANSION = map;
  }

  /**
   * Package-private and empty, since all members are static.
   */
  TypeMaps() {}

  /**
   * This is a wrapper around the RateflowTypeUtils.parseType to handle all Internal Types
   * and trims string values before parsing them.
   * @param sTypeVal
   * @return null if empty or the IType it represents
   */
  public static IType parseType( String sTypeVal )
  {
    // Null or blank input gives null here, so typeStringToRateFlowType with such input reaches
    // toRateFlowType and throws IllegalArgumentException.
    if (sTypeVal == null || !CoreStringEnhancement.isHasContent(sTypeVal)) {
      return null;
    }
    // Strings with "<" bypass the table, the typekey rule and the full-name fallback entirely.
    if (sTypeVal.contains("<")) {
      return RateflowTypeUtils.parseType(sTypeVal);
    }
    // The lookup key is lowercased and trimmed, so " BigDecimal " becomes "bigdecimal" and
    // resolves to BigDecimal. The typekey check and the full-name fallback below use the trimmed
    // string too.
    IType itype = TYPE_STRING_TO_TYPE.get(sTypeVal.toLowerCase().trim());
    // A typekey string always becomes String, even if the table lookup already matched.
    if (CoreStringEnhancement.startsWithIgnoreCase(sTypeVal.trim(), "typekey")) {
      // always convert any typekey into String
      itype = modifierTypeToRateFlowType(ModifierDataType.TC_TYPEKEY);
    }
    if (itype == null) {
      itype = TypeSystem.getByFullName(sTypeVal.trim());
    }
    return itype;
  }

  /**
   * To check if type is in RateFlow Type
   * @param type to check
   * @return true is type is in RateFlow Types
   */
  @Internal
  static boolean isRateFlowPrimitiveType(final IType type) {
    // Boxed numerics such as Integer are not rateflow types; only BigDecimal, Boolean, Date and
    // String are.
    return RATEFLOW_TYPES.contains(type);
  }

  /**
   * Gets a list of primitive RateFlow Types. This is used for intellisense
   * @return list of the primitive rateflow types
   */
  public static Set<IType> primitiveRateFlowTypes() {
        // All values collapse to the four rateflow types; the set removes the repeated BigDecimal
        // and Boolean entries.
        return CoreIterableEnhancement.toSet(CoreMapEnhancement.getValues(PRIMITIVE_TYPES_TO_RATEFLOW_TYPE), ClassLazyTypeResolver.IType);
      }

  /**
   * Gets a list of all supported primitive types. This is used for intellisense
   * @return list of the candidate primitive types that convert to the primitive rateflow types
   */
  public static Set<IType> supportedPrimitiveTypes() {
        // Includes both the boxed and the primitive form of each numeric and boolean type.
        return CoreIterableEnhancement.toSet(CoreMapEnhancement.getKeys(PRIMITIVE_TYPES_TO_RATEFLOW_TYPE), ClassLazyTypeResolver.IType);
      }


  /**
   * This converts the passed in type to a RateFlow Supported Primitive Type
   * These are usually the wrapper types
   * @param type to be converted into a valid RateFlow TYPE
   * @return associated RateFlow Primitive Type
   */
  @Internal
  static IType toRateFlowType(final IType type) {
    // Null is rejected here, whereas toRateFlowTypeFriendlyName returns display text for null.
    if (type == null) {
      throw new IllegalArgumentException("Can not convert null type");
    }
    IType returnType = PRIMITIVE_TYPES_TO_RATEFLOW_TYPE.get(type);
    // A typekey match on the display name overrides any map result. The throw below can only
    // happen if TC_TYPEKEY is missing from MODIFIER_TO_RATEFLOW_DATATYPE.
    if (CoreStringEnhancement.startsWithIgnoreCase(type==null?null:type.getDisplayName(), "typekey")) {
      // always convert any typekey into String
      returnType = modifierTypeToRateFlowType(ModifierDataType.TC_TYPEKEY);
      if (returnType == null) {
        throw new IllegalArgumentException(type==null?null:type.getDisplayName() + " cannot be converted to a rate flow type");
      }
    }
    if (returnType != null) {
      return returnType;
    }
    // Types without a mapping pass through unchanged rather than failing.
    return type;
  }

  /**
   * This converts the passed in type to a RateFlow Supported Primitive Type FRIENDLY Name
   * These are the names displayed to the user
   * @param type to be converted into a valid RateFlow TYPE
   * @return associated RateFlow Primitive Type's friendly name
   */
  public static String toRateFlowTypeFriendlyName(IType type) {
    if (type == null) {
      return DisplayKey.get("Web.Rating.Flow.CalcRoutine.Null");
    }
    // Relies on every value in PRIMITIVE_TYPES_TO_RATEFLOW_TYPE having an entry in
    // TYPE_TO_FRIENDLY_NAME. For example, int converts to BigDecimal and shows the Number display
    // text. Typekey types are not keys here, so they fall through to their relative name.
    if (PRIMITIVE_TYPES_TO_RATEFLOW_TYPE.containsKey(type)) {
      return TYPE_TO_FRIENDLY_NAME.get(toRateFlowType(type));
    }
    return type==null?null:type.getRelativeName();
  }

  /**
   * Converts the modifier Type into a RateFlow IType
   * @param modifierType
   * @return RateFlow IType
   */
  public static IType modifierTypeToRateFlowType( ModifierDataType modifierType )
  {
    return MODIFIER_TO_RATEFLOW_DATATYPE.get(modifierType);
  }

  /**
   * Converts an IType to a RateFlow IType and gets its full Name
   * Easy fetch of RateFlow Types
   * @param itype
   * @return String representation of the RateFlow type.. "java.math.BigDecimal".
   */
  public static String toRateFlowTypeName( IType itype )
  {
    // A null itype throws inside toRateFlowType before the null check below is reached.
    IType type = toRateFlowType(itype);
    return type==null?null:type.getName();
  }

  /**
   * Convenience method for Parsing string and converting to RateFlow type
   * @param sType
   * @return the RateFlow IType for the parsed string
   */
  public static IType typeStringToRateFlowType( String sType )
    {
      return toRateFlowType(parseType(sType));
    }

  /**
   * Convenience method for Parsing string and getting the RateFlow Type Name
   * Easy fetch of RateFlow Types
   * @param sType
   * @return String representation of the RateFlow type.. "java.math.BigDecimal".
   */
  public static String typeStringToRateFlowTypeName(String sType)
    {
      return toRateFlowTypeName(typeStringToRateFlowType(sType));
    }

  /**
   * Convenience method for Parsing string and getting the RateFlow Type Friendly Name
   * FriendlyName is what the end user would see: "Decimal".. etc...
   * @param sType
   * @return String friendly name of rateflow type
   */
  public static String typeStringToRateFlowTypeFriendlyName(String sType)
  {
    return toRateFlowTypeFriendlyName(typeStringToRateFlowType(sType));
  }

  /**
   * Convenience method for determining the Expansion for Modifier Functions based on the passed in type
   * This is used to generate getModifierDetailValue(str) functions and getter functions
   * @param sType
   * @return String which represents the expansion
   */
  public static String typeStringToModifierExpansion( String sType )
  {
    // Looks up the parsed type, not the converted one, so only the boxed keys listed in the map
    // match. For example, "int" parses to Integer and gives "Decimal", and "typekey..." parses to
    // String and gives "Typekey".
    return MODIFIER_TYPE_TO_FUNCTION_EXPANSION.get(parseType(sType));
  }

  /**
   * simple convenience method that generates the getter function name
   * getBooleanModifierValue(str), getTypekeyModifierValue(str) ... etc
   * @param sType
   * @return String of the getter function name
   */
  public static String typeStringToModifierGetterFunctionName( String sType )
  {
    if (CoreStringEnhancement.startsWithIgnoreCase(sType, "typekey")) {
      // A typekey string is swapped for the friendly name of String, and that name is then parsed
      // again inside typeStringToModifierExpansion.
      sType = toRateFlowTypeFriendlyName(modifierTypeToRateFlowType(ModifierDataType.TC_TYPEKEY));
    }
    // For example, "boolean" gives getBooleanModifierValue and "decimal" gives
    // getDecimalModifierValue.
    return "get" + typeStringToModifierExpansion(sType) + "ModifierValue";
  }

  /**
   * Adapts isAssignable to the Function1 form that hasMatch expects. Only the first array element
   * is used, and each target from the set arrives as the argument.
   */
  public static class CandidateAssignableBlock extends Function1 {

    private final IType[] candidateTypes;

    static {
      // The nested class has its own static initialization, so it repeats the call.
      GosuClassPathThing.init();
    }

    public CandidateAssignableBlock(final IType[] candidateTypes) {
      this.candidateTypes = candidateTypes;
    }

    @Override
    public final Object invoke(Object o) {
        // A set element that is not an IType would throw ClassCastException here.
        IType targetType = (IType)o;
        return isAssignable(targetType, candidateTypes[0]);
    }
  };

  /**
   * Checks to see if the target types contains in the candidate
   * @param targetTypes types to check if the candidate type exists
   * @param candidateType checked agains target to see if it can be assigned
   * @return true if its assignable per definition of this Type Maps
   */
  public static boolean isAssignable( Set<IType> targetTypes, IType candidateType ) {
    // True when at least one target in the set accepts the candidate.
    return CoreIterableEnhancement.hasMatch(targetTypes, new CandidateAssignableBlock(new IType[]{candidateType}));
  }

  /**
   * Used to find out if an IType is assignable to another IType in RateFlow.
   * It purposefully does not use *instanceof* as that is too loose.
   * Mostly used by lookup because we do not want it to be too loose with the types
   * passed into lookups.
   * @param targetType The ITYpe to check against
   * @param candidateType the IType to check if it can be assigned to targetyType
   * @return true if candidate can be assigned to target
   */
  public static boolean isAssignable(final IType targetType, final IType candidateType) {
    if (targetType == null) {
      return false;
    }
    // Equality comes first, so any type, mapped or not, is assignable to itself.
    if (targetType.equals(candidateType)) {
      return true;
    }
    // any type in the typekey namespace can be assigned to a String
    if (targetType.equals(TypeSystem.get(String.class)) &&
        "typekey".equals(candidateType==null?null:candidateType.getNamespace())) {
      return true;
    }
    // Once the target has a map entry, the map decides alone and the structural fallback is never
    // consulted. Only widening passes: target BigDecimal with candidate int gives true, while
    // target Integer with candidate BigDecimal gives false.
    if (ASSIGNABILITY_MAP.containsKey(targetType)) {
      return ASSIGNABILITY_MAP.get(targetType).contains(candidateType);
    }
    // use enhanced isAssignable logic
    return TypeUtil.isNominallyOrStructurallyAssignable(targetType, candidateType);
  }

  public static class CandidateComparableBlock extends Function1 {

    private final IType[] candidateTypes;

    static {
      GosuClassPathThing.init();
    }

    public CandidateComparableBlock(final IType[] candidateTypes) {
      this.candidateTypes = candidateTypes;
    }

    @Override
    public final Object invoke(Object o) {
      IType targetType = (IType) o;
      return isComparable(targetType, candidateTypes[0]);
    }
  };

  /**
   * Checks to see if the target types contains in the candidate
   * @param targetTypes types to check if the candidate type exists
   * @param candidateType checked agains target to see if it can be assigned
   * @return true if its comparable per definition of this Type Maps
   */
  public static boolean isComparable( Set<IType> targetTypes, IType candidateType ) {
    // A null set is treated as having no comparable target.
    if (targetTypes == null) {
      return false;
    }
    return CoreIterableEnhancement.hasMatch(targetTypes, new CandidateComparableBlock(new IType[]{candidateType}));
  }

  /**
   * To fetch list information regarding the list of comparable
   * types that exist for the target type this is a method that fits a type
   * to the categories in our VeryOwnMap of RateFlow Allowable Comparable Types
   * @param targetType to get comparable types for
   * @param candidateType to compare to targetType
   * @return true if candidate can be matched against compatible type
   */
  public static boolean isComparable(final IType targetType, final IType candidateType) {
    if (targetType == null) {
      return false;
    }
    // match all the general comparable types
    if (targetType.equals(candidateType)) {
      return true;
    }
    // Numeric types compare with each other in both directions, while String compares only with
    // String and Date only with Date.
    if (COMPARABILITY_MAP.containsKey(targetType)) {
      List<IType> comparableTypes = COMPARABILITY_MAP.get(targetType);
      return comparableTypes.contains(candidateType);
    }
    // Types outside the map fall back to the same nominal or structural check used for
    // assignability.
    return TypeUtil.isNominallyOrStructurallyAssignable(targetType, candidateType);
  }

  /**
   * Checks whether the target has constant assignability information
   * @param targetType to check
   * @return true if the target type is in the assignability map
   */
  public static boolean isAssignableByConstant( IType targetType ) {
    // Also true for the primitive keys such as int and boolean, not just the boxed ones.
    return ASSIGNABILITY_MAP.containsKey(targetType);
  }

  /**
   * Searches the constant column type to RateFlowType
   * @param columnType The type to search for
   * @return RateFlow IType
   */
  public static IType rateTableColumnTypeToType( RateTableDataType columnType )
  {
    return COLUMN_TYPE_TO_ITYPE_MAP.get(columnType);
  }

  /**
   * Searches the constant column types to the list of comprable typs
   * @param columnType
   * @return List of comparable ITypes
   */
  public static List<IType> rateTableColumnTypeToComparableTypes( RateTableDataType columnType )
  {
    final IType iType = COLUMN_TYPE_TO_ITYPE_MAP.get(columnType);
    // The column type's IType must be a key of COMPARABILITY_MAP; otherwise the lookup yields null
    // and Collections.unmodifiableList throws NullPointerException. All five shown column types
    // map to keys that are present. The read-only wrapper matters because the returned list is
    // shared, for example allNumericTypes for TC_INTEGER and TC_DECIMAL.
    return Collections.unmodifiableList(COMPARABILITY_MAP.get(iType));
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

}
