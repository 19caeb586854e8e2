// Stand-in for the host platform's GosuRuntimeMethods: only the members this code base calls.
package gw.internal.gosu.runtime;

import gw.lang.reflect.IType;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.query.RateTableUpdateMonitor;
import java.io.Closeable;

public class GosuRuntimeMethods {
  public static IType getType(IGosuClassObject iGosuClassObject) {
    return null;
  }

  public static void invokeLockMethod(Closeable closeable) {
  }

  public static void invokeMethod(Class<RateTableUpdateMonitor> clazz, String s, Class[] clazzs, Object o, Object[] os) {
  }

  public static boolean isStructurallyAssignable(IType iType1, IType iType2) {
    return false;
  }

  public static Object newInstance(IType iType, IGosuClassObject iGosuClassObject, Object[] os) {
    return null;
  }

  public static void setPropertyDynamically(Object o1, Object o2, Object o3) {
  }

  public static IType typeof(Object o) {
    return null;
  }
}
