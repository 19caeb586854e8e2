// Stand-in for the host platform's ReflectUtil: only the members this code base calls.
// Calls through Java reflection on the classes of those names.
package gw.lang.reflect;

import com.elnovio.pl.system.bundle.BeanStore;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class ReflectUtil {
  /** Makes an instance of the named class through the constructor that takes the argument. */
  public static Object constructGosuClassInstance(String className, Object arg) {
    Class<?> c = load(className);
    for (Constructor<?> ctor : c.getConstructors()) {
      if (ctor.getParameterCount() == 1 && (arg == null || box(ctor.getParameterTypes()[0]).isInstance(arg))) {
        return newInstance(ctor, arg);
      }
    }
    throw new IllegalArgumentException(className + " has no constructor taking " + (arg == null ? "null" : arg.getClass().getName()));
  }

  /** The value of the named property of the object, read through its getter or field values. */
  public static Object getProperty(Object target, Object property) {
    return BeanStore.valueOf(target, BeanStore.nameOf(property));
  }

  public static Object invokeMethod(Object target, String methodName, Object... args) {
    return call(find(target.getClass(), methodName, args, false), target, args);
  }

  public static Object invokeStaticMethod(String className, String methodName, Object... args) {
    return call(find(load(className), methodName, args, true), null, args);
  }

  static RuntimeException unwrap(InvocationTargetException e) {
    Throwable cause = e.getCause();
    if (cause instanceof RuntimeException) {
      return (RuntimeException) cause;
    }
    if (cause instanceof Error) {
      throw (Error) cause;
    }
    return new IllegalStateException(cause);
  }

  private static Class<?> load(String className) {
    try {
      return Class.forName(className, true, ReflectUtil.class.getClassLoader());
    } catch (ClassNotFoundException e) {
      throw new IllegalArgumentException("No class " + className, e);
    }
  }

  private static Method find(Class<?> c, String name, Object[] args, boolean isStatic) {
    int n = args == null ? 0 : args.length;
    // Only methods declared on the class and its superclasses are searched, and the first whose
    // argument count and types fit is taken, so interface default methods and methods that a Gosu
    // enhancement adds are not found here, unlike the platform's ReflectUtil, which looks methods
    // up through the type's type info.
    for (Class<?> k = c; k != null; k = k.getSuperclass()) {
      for (Method m : k.getDeclaredMethods()) {
        if (m.getName().equals(name) && m.getParameterCount() == n && Modifier.isStatic(m.getModifiers()) == isStatic && accepts(m.getParameterTypes(), args)) {
          return m;
        }
      }
    }
    throw new IllegalArgumentException("No method " + name + " of " + n + " argument(s) on " + c.getName());
  }

  private static boolean accepts(Class<?>[] params, Object[] args) {
    for (int i = 0; i < params.length; i++) {
      if (args[i] != null && !box(params[i]).isInstance(args[i])) {
        return false;
      }
    }
    return true;
  }

  private static Class<?> box(Class<?> c) {
    return c.isPrimitive() ? java.lang.invoke.MethodType.methodType(c).wrap().returnType() : c;
  }

  private static Object call(Method m, Object target, Object[] args) {
    try {
      m.setAccessible(true);
      return m.invoke(target, args == null ? new Object[0] : args);
    } catch (InvocationTargetException e) {
      throw unwrap(e);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException("Cannot call " + m, e);
    }
  }

  private static Object newInstance(Constructor<?> ctor, Object... args) {
    try {
      return ctor.newInstance(args);
    } catch (InvocationTargetException e) {
      throw unwrap(e);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot construct " + ctor.getDeclaringClass().getName(), e);
    }
  }
}
