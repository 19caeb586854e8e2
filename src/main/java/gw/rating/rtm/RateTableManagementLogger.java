/*
 * Hands out the logger for rate table management messages.
 */
package gw.rating.rtm;

import gw.api.system.PCLoggerCategory;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import org.slf4j.Logger;

/**
 * Central place for logging Rating Table Management-related messages.
 *
 * @deprecated Use {@link PCLoggerCategory#RTM} directly instead.
 */
@gw.lang.Deprecated(value="Use PCLoggerCategory.RTM directly instead.", version="8.0.2")
public class RateTableManagementLogger implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  /**
   * Returns the PCLoggerCategory.RTM logger itself, so callers of this method and direct users of
   * the category log through one logger.
   */
  public static Logger getLogger() {
    return PCLoggerCategory.RTM;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
