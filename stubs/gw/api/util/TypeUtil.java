// Stand-in for the host platform's TypeUtil: only the members this code base calls.
package gw.api.util;

public class TypeUtil {
  public static boolean isNominallyOrStructurallyAssignable(Object o1, Object o2) {
    return false;
  }
}
