/*
 * Gives rate flow code one static access point to the platform's RATEFLOW logger category and
 * holds no state of its own.
 */
package gw.rating;

import gw.api.system.PCLoggerCategory;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import org.slf4j.Logger;

/**
 * Class for use by rateflow Logger.
 */
public class RateFlowLogger implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  /**
   * Returns the category logger itself, so every caller logs through the same slf4j Logger.
   */
  public static Logger getLogger() {
    return PCLoggerCategory.RATEFLOW;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
