// Stand-in for the host platform's TypeAsTransformer: only the members this code base calls.
package gw.internal.gosu.ir.transform.expression;

import gw.lang.parser.ICoercer;
import gw.lang.reflect.IType;

public class TypeAsTransformer {
  // Values already have their Java type, and the caller casts them.
  public static Object coerceValue(Object o, IType iType, ICoercer iCoercer) {
    return o;
  }

  public static boolean convertToPrimitiveFromBoxOrString_boolean(Object o) {
    if (o instanceof Boolean) {
      return (Boolean) o;
    }
    return o != null && Boolean.parseBoolean(o.toString());
  }
}
