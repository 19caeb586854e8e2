/*
 * Declares no methods; its begin$ field runs GosuClassPathThing.init() when the interface is
 * initialized.
 */
package gw.webservice.pc.pc1000.contact;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public interface IAddressData extends IGosuClassObject
{
  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  boolean begin$ = begin$();
}
