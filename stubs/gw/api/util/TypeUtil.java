// Stand-in for the host platform's TypeUtil: only the members this code base calls.
package gw.api.util;

import gw.lang.reflect.IType;

public class TypeUtil {
  // Whether a value of the second type may be used where the first is expected.
  public static boolean isNominallyOrStructurallyAssignable(Object o1, Object o2) {
    return o1 instanceof IType && o2 instanceof IType && ((IType) o1).isAssignableFrom((IType) o2);
  }
}
