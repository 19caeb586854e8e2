/*
 * Copier contract with copyInto; its begin$ field runs GosuClassPathThing.init() during interface
 * initialization.
 */
package gw.api.copy;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public interface ICopier<T> extends IGosuClassObject {
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  void copyInto(Object into);
}
