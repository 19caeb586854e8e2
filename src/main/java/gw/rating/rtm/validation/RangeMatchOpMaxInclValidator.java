/*
 * Range validator for ranges with an inclusive maximum: max may equal min, but the next range must
 * start strictly above the previous maximum. getInstance returns a new object on each call.
 */
package gw.rating.rtm.validation;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class RangeMatchOpMaxInclValidator extends RangeMatchOpValidator implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }
  public RangeMatchOpMaxInclValidator () {
    super();
  }
  public static RangeMatchOpMaxInclValidator getInstance () {
    return new RangeMatchOpMaxInclValidator();
  }
  @Override
  public boolean doCompareRangeLimits (Comparable<Object> min, Comparable<Object> max) {
    // For example, min 5 with max 5 passes and max 4 fails.
    return max.compareTo(min) >= 0;
  }
  @Override
  public boolean doCompare (Comparable<Object> _max, Comparable<Object> nextMin) {
    // With a previous max of 10, a next min of 10 fails and 11 passes.
    return nextMin.compareTo(_max) > 0;
  }
  @Override
  public IType getIntrinsicType () {
    return GosuRuntimeMethods.getType(this);
  }
}
