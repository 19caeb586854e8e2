package gw.pcf.rating.flow;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

/**
 * Extension point of the rate routine pages for the helpers of a routine's parameter set; the
 * implementation is looked up through the extension interfaces, like the rate table
 * counterpart IRateTableParameterSetHelperFactory.
 */
public interface IRateRoutineParameterSetHelperFactory extends IGosuClassObject {
  /**
   * Initialized when the interface is, so the Gosu class path is set up first.
   */
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }
}
