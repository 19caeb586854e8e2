package gw.entity;

import entity.Building;
import entity.PolicyLocation;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public interface IPolicyLocationExtensions extends IGosuClassObject {

  /**
   * Evaluating this constant runs begin$, so the Gosu class path is initialized first.
   */
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  Building newBuilding(PolicyLocation location) ;
}
