/*
 * Static factories that fold one, two or many Comparable values into a single match parameter. A
 * lone value comes back unchanged, two become a RangeParam and three or more a MultipleParam, each
 * keeping an optional display string. When every input is null the result is null instead. The
 * element type handed to the wrapper is resolved lazily as Comparable<Object>.
 */
package gw.rating.rtm.matchop;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.Arrays;

public class ConvertedParam implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  ConvertedParam() {
  }

  
  
  public static Comparable<Object> makeConvertedParam(Comparable<Object> value1, Comparable<Object> value2) {
    return makeConvertedParam(value1, value2, (String)null);
  }

  // Comparable<Object>
  private static IType valueType() {
    IType valueType = TypeSystem.getByFullName("java.lang.Comparable", "_default_");
    return valueType.getParameterizedType(TypeSystem.get(Object.class));
  }

  
  
  public static Comparable<Object> makeConvertedParam(Comparable<Object> value1, Comparable<Object> value2, final String toStringVal) {
    // Only two null ends give null; one null end still builds a range, such as (5, null).
    if ((value1 == null) && (value2 == null))
      return null;
    LazyTypeResolver valueType = new LazyTypeResolver(ConvertedParam::valueType);
    return (Comparable<Object>) (Comparable) new RangeParam<>(valueType, value1, value2, toStringVal);
  }

  
  
  public static Comparable<Object> makeConvertedParam(Comparable<Object>[] values) {
    return makeConvertedParam(values, (String)null);
  }

  // Comparable<Object>
  private static IType valuesType() {
    IType valuesType = TypeSystem.getByFullName("java.lang.Comparable", "_default_");
    return valuesType.getParameterizedType(TypeSystem.get(Object.class));
  }

  
  
  @SuppressWarnings("unchecked")
  public static Comparable<Object> makeConvertedParam(Comparable<Object>[] values, final String toStringVal) {
    // The single-element case returns before the null check, so a one-element array holding null
    // gives null rather than a wrapper.
    if (values.length == 1)
      return values[0];
    // For an empty array allMatch is true, so zero values also give null.
    if (Arrays.stream(values).allMatch(value -> value == null))
      return null;
    // Exactly two values become a range, three or more a MultipleParam; both keep the display
    // string.
    if (values.length == 2) {
      return makeConvertedParam(values[0], values[1], toStringVal);
    }
    LazyTypeResolver valuesType = new LazyTypeResolver(ConvertedParam::valuesType);
    return (Comparable<Object>) (Comparable) new MultipleParam<>(valuesType, values, toStringVal);
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
