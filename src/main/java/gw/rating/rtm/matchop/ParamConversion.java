package gw.rating.rtm.matchop;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

/**
 * Converts an incoming RateQueryParam into another form for use by the indexer.
 */
public interface ParamConversion extends IGosuClassObject {
  /**
   * Interfaces cannot have static blocks, so this initializer runs GosuClassPathThing.init() when
   * the interface loads.
   */
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  /**
   * Given an incoming param, convert it and return it, for use by the indexer.
   * @param param - Original parameter
   * @param depth - Nesting depth of the parameter
   */
  public Comparable<Object> convertParam(final Comparable<Object> param, final int depth);
}
