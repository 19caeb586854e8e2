// Stand-in for the host platform's GosuRuntimeMethods: only the members this code base calls.
package gw.internal.gosu.runtime;

import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.query.RateTableUpdateMonitor;
import java.io.Closeable;
import java.lang.reflect.Method;

public class GosuRuntimeMethods {
  public static IType getType(IGosuClassObject iGosuClassObject) {
    return iGosuClassObject == null ? null : TypeSystem.get(iGosuClassObject.getClass());
  }

  // A "using" block over a lock: the stand-in runs single threaded blocks without taking it.
  public static void invokeLockMethod(Closeable closeable) {
  }

  public static void invokeMethod(Class<RateTableUpdateMonitor> clazz, String s, Class[] clazzs, Object o, Object[] os) {
    try {
      Method m = clazz.getDeclaredMethod(s, clazzs);
      m.setAccessible(true);
      m.invoke(o, os);
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException(e);
    }
  }

  public static boolean isStructurallyAssignable(IType iType1, IType iType2) {
    return iType1 != null && iType2 != null && iType1.isAssignableFrom(iType2);
  }

  // The class of the type, made with the constructor that takes the arguments.
  public static Object newInstance(IType iType, IGosuClassObject iGosuClassObject, Object[] os) {
    try {
      Class<?> c = Class.forName(iType.getName());
      for (java.lang.reflect.Constructor<?> ctor : c.getConstructors()) {
        if (ctor.getParameterCount() == os.length) {
          try {
            return ctor.newInstance(os);
          } catch (IllegalArgumentException e) {
            // not this overload
          }
        }
      }
      throw new IllegalArgumentException("No constructor of " + c + " takes " + os.length + " arguments");
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException(e);
    }
  }

  // Calls the setter of the named property.
  public static void setPropertyDynamically(Object o1, Object o2, Object o3) {
    String setter = "set" + o2;
    for (Method m : o1.getClass().getMethods()) {
      if (m.getName().equals(setter) && m.getParameterCount() == 1) {
        try {
          m.invoke(o1, o3);
          return;
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
          // try the next overload
        }
      }
    }
    throw new IllegalArgumentException("No property " + o2 + " on " + o1.getClass());
  }

  public static IType typeof(Object o) {
    return o == null ? null : TypeSystem.get(o.getClass());
  }
}
