// Stand-in for the host platform's TypeAsTransformer: only the members this code base calls.
package gw.internal.gosu.ir.transform.expression;

import gw.lang.parser.ICoercer;
import gw.lang.reflect.IType;

public class TypeAsTransformer {
  public static Comparable coerceValue(Object o, IType iType, ICoercer iCoercer) {
    return null;
  }

  public static boolean convertToPrimitiveFromBoxOrString_boolean(Object o) {
    return false;
  }
}
