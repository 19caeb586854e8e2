/*
 * Declares no methods; its begin$ field makes interface initialization call
 * GosuClassPathThing.init.
 */
package gw.forms;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public interface IFormData extends IGosuClassObject {

  boolean begin$ = gw.forms.IFormData.begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

}
