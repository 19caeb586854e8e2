/*
 * Contract for a helper that turns a calc routine parameter set into a rate table argument source
 * set.
 */
package gw.pcf.rating.rtm;

import entity.CalcRoutineParameterSet;
import entity.RateTableArgumentSourceSet;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public interface IRateTableParameterSetHelper extends IGosuClassObject {
  /**
   * Initializing the interface runs GosuClassPathThing.init through this field.
   */
  boolean begin$ = begin$();
  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  RateTableArgumentSourceSet addNewArgumentSourceSet(CalcRoutineParameterSet p0) ;
}
