// Stand-in for the host platform's ReflectUtil: only the members this code base calls.
package gw.lang.reflect;

import entity.PolicyPeriod;
import gw.api.domain.Clause;
import gw.api.productmodel.IValueRangeGetter;

public class ReflectUtil {
  public static IValueRangeGetter constructGosuClassInstance(String s, Clause clause) {
    return null;
  }

  public static Object getProperty(Object o1, Object o2) {
    return null;
  }

  public static void invokeMethod(PolicyPeriod policyPeriod, String s) {
  }

  public static void invokeMethod(Object o, String s, Object[] os) {
  }

  public static void invokeStaticMethod(String s1, String s2) {
  }

  public static Object invokeStaticMethod(String s1, String s2, Object[] os) {
    return null;
  }
}
