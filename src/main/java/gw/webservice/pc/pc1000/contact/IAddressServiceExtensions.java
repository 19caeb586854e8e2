/*
 * Declares getInstance, which returns an IAddressService; the begin$ initializer runs
 * GosuClassPathThing.init() when the interface initializes.
 */
package gw.webservice.pc.pc1000.contact;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public interface IAddressServiceExtensions extends IGosuClassObject
{
  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  boolean begin$ = begin$();

  public IAddressService getInstance();
}
