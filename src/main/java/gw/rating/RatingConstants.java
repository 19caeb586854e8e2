package gw.rating;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

/**
 * Class to hold any ratingFactor related constants
 */
public final class RatingConstants implements IGosuClassObject {

  /** factor code identifier to handle the paramterId of all-factors */
  static String _allFactorsCode;

  static {
    GosuClassPathThing.init();
    // Assigned after classpath init has run. getAllFactorsCode returns whatever this field holds
    // at the time of the call.
    _allFactorsCode = "_ALL_FACTORS";
  }

  /**
   * Package-private constructor so class is not instantiated from outside.
   */
  RatingConstants() {
  }

  public static String getAllFactorsCode() {
    return _allFactorsCode;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
