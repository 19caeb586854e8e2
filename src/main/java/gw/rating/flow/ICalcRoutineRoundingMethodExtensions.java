package gw.rating.flow;

import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

/**
 * Minimal properties a class needs  to implement this class to do calc routine step rounding.
 */
public interface ICalcRoutineRoundingMethodExtensions extends IGosuClassObject {
  // forces class path initialization when the interface is loaded
  boolean begin$ = begin$();

  /**
   * Interfaces cannot hold static blocks, so this runs the init through the begin$ constant.
   */
  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  IType getRoundingMethodType();
}
