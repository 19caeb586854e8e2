// Stand-in for the host platform's GWObjectUtils: only the members this code base calls.
package gw.api.util.mapping;

import gw.lang.reflect.IType;

public class GWObjectUtils {
  public static String getCode(Object o) {
    return null;
  }

  public static Object getTypeKeyFromCode(String s, Object o) {
    return null;
  }

  public static boolean isEnum(Object o) {
    return false;
  }

  public static boolean isEnumType(Object o) {
    return false;
  }

  public static boolean isGWClass(IType iType, NameTranslator nameTranslator) {
    return false;
  }

  public static boolean isGWObject(Object o, NameTranslator nameTranslator) {
    return false;
  }
}
