/*
 * Range validator for ranges with an exclusive maximum: max must be strictly above min, and the
 * next range may start exactly at the previous maximum. getInstance returns a new object on each
 * call.
 */
package gw.rating.rtm.validation;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class RangeMatchOpMaxExclValidator extends RangeMatchOpValidator implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }
  public RangeMatchOpMaxExclValidator () {
    super();
  }
  public static RangeMatchOpMaxExclValidator getInstance () {
    return new RangeMatchOpMaxExclValidator();
  }
  @Override
  public boolean doCompareRangeLimits (Comparable<Object> min, Comparable<Object> max) {
    // For example, min 5 with max 5 fails and max 6 passes.
    return max.compareTo(min) > 0;
  }
  @Override
  public boolean doCompare (Comparable<Object> _max, Comparable<Object> nextMin) {
    // With a previous max of 10, a next min of 10 passes and 9 fails.
    return nextMin.compareTo(_max) >= 0;
  }
  @Override
  public IType getIntrinsicType () {
    return GosuRuntimeMethods.getType(this);
  }
}
