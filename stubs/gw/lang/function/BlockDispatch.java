// Stand-in for the host platform's block dispatch: only the members this code base calls.
package gw.lang.function;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Calls the typed invoke method that a block subclass declares. */
final class BlockDispatch {
  private BlockDispatch() {
  }

  static Object invokeTyped(Object block, int arity, Object[] args) {
    for (Class<?> c = block.getClass(); c != null && !c.getName().startsWith("gw.lang.function."); c = c.getSuperclass()) {
      for (Method m : c.getDeclaredMethods()) {
        if (m.getName().equals("invoke") && m.getParameterCount() == arity && !m.isBridge() && !allObject(m)) {
          try {
            m.setAccessible(true);
            return m.invoke(block, args);
          } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
              throw (RuntimeException) e.getCause();
            }
            if (e.getCause() instanceof Error) {
              throw (Error) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
          } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
          }
        }
      }
    }
    throw new AbstractMethodError(block.getClass().getName() + " declares no invoke method of " + arity + " argument(s)");
  }

  private static boolean allObject(Method m) {
    for (Class<?> p : m.getParameterTypes()) {
      if (p != Object.class) {
        return false;
      }
    }
    return true;
  }
}
