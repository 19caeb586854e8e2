// Stand-in for the host platform's TypeAsTransformer: only the members this code base calls.
package gw.internal.gosu.ir.transform.expression;

import gw.lang.parser.ICoercer;
import gw.lang.reflect.IType;

public class TypeAsTransformer {
  /**
   * The value as the type: a number or text made into the number or text type asked for; any other
   * value as it is, for the caller to cast.
   */
  public static Object coerceValue(Object o, IType iType, ICoercer iCoercer) {
    Class<?> type = gw.lang.reflect.TypeSystem.classOf(iType);
    if (o == null || type == null || type.isInstance(o)) {
      return o;
    }
    if (type == String.class) {
      return o.toString();
    }
    boolean numeric = type == java.math.BigDecimal.class || type == Integer.class || type == int.class
        || type == Long.class || type == long.class || type == Double.class || type == double.class;
    if (numeric && (o instanceof Number || o instanceof String)) {
      java.math.BigDecimal number = new java.math.BigDecimal(o.toString().trim());
      if (type == java.math.BigDecimal.class) {
        return number;
      }
      if (type == Integer.class || type == int.class) {
        return number.intValue();
      }
      if (type == Long.class || type == long.class) {
        return number.longValue();
      }
      if (type == Double.class || type == double.class) {
        return number.doubleValue();
      }
    }
    return o;
  }

  public static boolean convertToPrimitiveFromBoxOrString_boolean(Object o) {
    if (o instanceof Boolean) {
      return (Boolean) o;
    }
    return o != null && Boolean.parseBoolean(o.toString());
  }
}
