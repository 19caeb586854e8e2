/*
 * Declares the "(generic)" marker value, identical for the policy line code and the offering code.
 */
package gw.rating;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public interface GenericRateBookFieldSearch extends IGosuClassObject {
  public static final String GENERIC_POLICY_LINE_CODE = begin$GENERIC_POLICY_LINE_CODE();

  public static final String GENERIC_OFFERING_CODE = begin$GENERIC_OFFERING_CODE();

  /**
   * Declared first, this initializer runs before the other one, so init happens before either
   * constant is set.
   */
  static String begin$GENERIC_POLICY_LINE_CODE() {
    GosuClassPathThing.init();
    return "(generic)";
  }

  static String begin$GENERIC_OFFERING_CODE() {
    return "(generic)";
  }
}
