/*
 * Factory contract that produces a parameter set helper for a given rate table definition.
 */
package gw.pcf.rating.rtm;

import entity.RateTableDefinition;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public interface IRateTableParameterSetHelperFactory extends IGosuClassObject {
  /**
   * Evaluated when the interface is initialized, so GosuClassPathThing.init runs first.
   */
  boolean begin$ = begin$();
  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  IRateTableParameterSetHelper newInstance(RateTableDefinition p0) ;
}
