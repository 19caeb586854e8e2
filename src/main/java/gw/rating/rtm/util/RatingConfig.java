/*
 * Reads the rate table management row-count normalization threshold and limit from integer
 * configuration parameters, turning a null key or a null value into 0.
 */
package gw.rating.rtm.util;

import gw.api.system.IntegerParameterKey;
import gw.api.system.PCConfigParameters;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class RatingConfig implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }
  public RatingConfig () {
  }
  public int getRTMRowCountNormalizationThreshold () {
    IntegerParameterKey key = PCConfigParameters.RateTableManagementNormalizationRowThreshold;
    // A missing value yields 0, so callers cannot tell an unset parameter from one set to 0.
    Integer value = key == null ? (Integer)null : (Integer)key.getValue();
    return value == null ? 0 : value.intValue();
  }
  /**
   * Same null handling as the threshold getter, applied to the limit parameter.
   */
  public int getRTMRowCountNormalizationLimit () {
    IntegerParameterKey key = PCConfigParameters.RateTableManagementNormalizationRowLimit;
    Integer value = key == null ? (Integer)null : (Integer)key.getValue();
    return value == null ? 0 : value.intValue();
  }
  @Override
  public IType getIntrinsicType () {
    return GosuRuntimeMethods.getType(this);
  }
}
