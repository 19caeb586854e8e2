/*
 * Declares updateAddress, which takes this package's address data, a new-address flag, a
 * source-system string and a persistence Bundle and returns an Address. The interface is marked
 * deprecated, and begin$ runs GosuClassPathThing.init() when it initializes.
 */
package gw.webservice.pc.pc900.contact;

import entity.Address;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bundle;

@gw.lang.Deprecated(value="900 inter-app integration packages will be removed in PC11.", version="PC 10.0.0")
public interface IAddressService extends IGosuClassObject
{
  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  boolean begin$ = begin$();

  public Address updateAddress(IAddressData addressData, boolean isNewAddress, String sourceSystem, Bundle bundle);
}
