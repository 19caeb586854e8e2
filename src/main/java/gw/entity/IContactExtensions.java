package gw.entity;

import entity.Address;
import entity.Contact;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public interface IContactExtensions extends IGosuClassObject {

  /**
   * Evaluating this constant calls begin$, so the Gosu class path is initialized early.
   */
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  void removeOrDelinkAddress(Contact contact, Address address) ;
}
