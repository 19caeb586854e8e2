// Stand-in for the host platform's delegate loading for the stand-in entities: the program's implementation of an entity's delegate interface, per bean.
package entity;

import com.elnovio.pl.persistence.code.DelegateLoader;

/**
 * The stand-in entities reach their delegates here, through the same loader the present entities'
 * delegate managers use.
 */
final class StandInDelegates {
  private StandInDelegates() {
  }

  static Object get(Object bean, String interfaceName) {
    return DelegateLoader.implementationOf(bean, interfaceName);
  }

  /**
   * A platform callback (beforeInsert, beforeUpdate, removed) on the program's implementation of
   * the bean's entity, or of its nearest supertype that has one.
   */
  static void callback(Object bean, String name) {
    Object implementation = get(bean, Object.class.getName());
    try {
      implementation.getClass().getMethod(name).invoke(implementation);
    } catch (java.lang.reflect.InvocationTargetException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException) e.getCause();
      }
      throw new IllegalStateException(name + " of " + bean.getClass().getName(), e.getCause());
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(name + " of " + bean.getClass().getName(), e);
    }
  }
}
