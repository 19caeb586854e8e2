package gw.entity;

import entity.ContactAddress;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public interface IContactAddressExtensions extends IGosuClassObject {

  /**
   * Assigning this constant runs begin$, setting up the Gosu class path with the interface.
   */
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  boolean NeedsNewExternalID(ContactAddress contactAddress) ;
}
