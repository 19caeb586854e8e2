package gw.entity;

import entity.PolicyPeriod;
import entity.Renewal;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public interface IRenewalExtensions extends IGosuClassObject {

  boolean begin$ = begin$();

  /**
   * Called through the begin$ constant above, so the Gosu class path is initialized with the
   * interface.
   */
  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  boolean hasAnotherPendingPeriod(Renewal renewal, PolicyPeriod policyPeriod) ;
}
