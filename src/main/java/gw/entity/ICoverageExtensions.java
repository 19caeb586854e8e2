package gw.entity;

import entity.Coverage;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import typekey.RICoverageGroupType;

public interface ICoverageExtensions extends IGosuClassObject {

  /**
   * Assigning this constant calls begin$, initializing the Gosu class path with the interface.
   */
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  RICoverageGroupType getRICoverageGroupType(Coverage coverage) ;
}
