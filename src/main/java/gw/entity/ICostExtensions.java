package gw.entity;

import entity.Cost;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public interface ICostExtensions extends IGosuClassObject {

  /**
   * Initializing this constant runs begin$, which sets up the Gosu class path.
   */
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  boolean isSubjectToAccrual(Cost cost) ;
}
