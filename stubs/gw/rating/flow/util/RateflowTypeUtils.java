// Stand-in for the host platform's RateflowTypeUtils: only the members this code base calls.
package gw.rating.flow.util;

import gw.lang.reflect.IType;

public class RateflowTypeUtils {
  public static IType getBoxedType(IType iType) {
    return null;
  }

  public static boolean isArray(IType iType) {
    return false;
  }

  public static boolean isArrayOrIterable(IType iType) {
    return false;
  }

  public static boolean isIterable(IType iType) {
    return false;
  }

  public static IType parseType(String s) {
    return null;
  }
}
