/*
 * Declares getInstance, which returns this package's IAddressService. The interface is marked
 * deprecated, and the begin$ initializer runs GosuClassPathThing.init() when the interface
 * initializes.
 */
package gw.webservice.pc.pc900.contact;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

@gw.lang.Deprecated(value="900 inter-app integration packages will be removed in PC11.", version="PC 10.0.0")
public interface IAddressServiceExtensions extends IGosuClassObject
{
  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  boolean begin$ = begin$();

  public IAddressService getInstance();
}
