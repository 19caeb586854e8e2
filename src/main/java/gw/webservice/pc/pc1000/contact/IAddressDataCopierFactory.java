/*
 * Declares a factory method that returns an ICopier of Address for an IAddressData and a
 * new-address flag, and runs GosuClassPathThing.init() through begin$.
 */
package gw.webservice.pc.pc1000.contact;

import entity.Address;

import gw.api.copy.ICopier;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public interface IAddressDataCopierFactory extends IGosuClassObject
{
  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  boolean begin$ = begin$();

  ICopier<Address> newInstance(IAddressData addressData, boolean newAddress);
}
