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
}
