package gw.entity;

import entity.Address;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public interface IAddressExtensions extends IGosuClassObject {

  /**
   * Initializing this constant calls begin$, so the Gosu class path is set up first.
   */
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  boolean NeedsNewExternalID(Address addr) ;
}
