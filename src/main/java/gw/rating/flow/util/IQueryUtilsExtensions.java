/*
 * Declares a lookup of the previous version of a calc routine definition.
 */
package gw.rating.flow.util;

import entity.CalcRoutineDefinition;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public interface IQueryUtilsExtensions extends IGosuClassObject {

  /**
   * Evaluating this constant runs the Gosu class path setup when the interface initializes.
   */
  boolean INITIALIZED = initClassPath();

  static boolean initClassPath() {
    GosuClassPathThing.init();
    return true;
  }

  CalcRoutineDefinition getPreviousCalcRoutineVersion(CalcRoutineDefinition cloneRoutine);

}
