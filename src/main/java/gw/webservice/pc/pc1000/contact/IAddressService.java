/*
 * Declares updateAddress, which takes address data, a new-address flag, a source-system string and
 * a persistence Bundle and returns an Address; begin$ runs GosuClassPathThing.init() at interface
 * initialization.
 */
package gw.webservice.pc.pc1000.contact;

import entity.Address;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bundle;

public interface IAddressService extends IGosuClassObject
{
  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  boolean begin$ = begin$();

  public Address updateAddress(IAddressData addressData, boolean isNewAddress, String sourceSystem, Bundle bundle);
}
