/*
 * Shared logic for range match validators, which take the first and last entries of a value list
 * as a range's minimum and maximum. validate checks one range's limits through the subclass's
 * doCompareRangeLimits. validatePair builds a MatchOpValidationRange from each list together with
 * this validator and rejects the pair if the two ranges overlap. Subclasses supply only the two
 * comparisons.
 */
package gw.rating.rtm.validation;

import gw.api.system.PCLoggerCategory;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.util.MatchOpValidationRange;

import java.util.List;

public abstract class RangeMatchOpValidator extends MatchOpValidator implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }
  public RangeMatchOpValidator () {
    super();
  }
  // Element type Comparable<Object> for the iterable enhancement calls.
  private IType comparableType () {
    IType[] types = new IType[1];
    types[0] = TypeSystem.get(Object.class);
    return TypeSystem.getByFullName("java.lang.Comparable", "_default_").getParameterizedType(types);
  }
  @Override
  public boolean validate (List<Comparable<Object>> aValueList) {
    final Comparable firstValue = ((Comparable)CoreIterableEnhancement.first(aValueList, new LazyTypeResolver(this::comparableType)));
    // A null first or last value skips the check and counts as valid.
    if (firstValue == null) {
      return true;
    }
    // Values between the first and last are ignored: for [1, 9, 5], only 1 and 5 are compared.
    final Comparable lastValue = ((Comparable)CoreIterableEnhancement.last(aValueList, new LazyTypeResolver(this::comparableType)));
    if (lastValue == null) {
      return true;
    }
    // When debug logging is on, doCompareRangeLimits runs once for the log and again for the
    // result.
    if ((PCLoggerCategory.RTM == null ? false : PCLoggerCategory.RTM.isDebugEnabled())) {
      PCLoggerCategory.RTM.debug("Comparing range limits in validate: " + firstValue + " verses: " + lastValue);
      PCLoggerCategory.RTM.debug("Will return: " + doCompareRangeLimits(firstValue, lastValue));
    }
    return doCompareRangeLimits(firstValue, lastValue);
  }
  @Override
  public boolean validatePair (List<Comparable<Object>> pvs1, List<Comparable<Object>> pvs2) {
    final MatchOpValidationRange thisRange = new MatchOpValidationRange(this, ((Comparable)CoreIterableEnhancement.first(pvs1, new LazyTypeResolver(this::comparableType))), ((Comparable)CoreIterableEnhancement.last(pvs1, new LazyTypeResolver(this::comparableType))));
    final MatchOpValidationRange thatRange = new MatchOpValidationRange(this, ((Comparable)CoreIterableEnhancement.first(pvs2, new LazyTypeResolver(this::comparableType))), ((Comparable)CoreIterableEnhancement.last(pvs2, new LazyTypeResolver(this::comparableType))));
    // Overlapping ranges return false and all others true; null limits are passed to
    // MatchOpValidationRange as they are.
    if (thisRange.overlapsWith(thatRange)) {
      return false;
    } else {
      return true;
    }
  }
  /**
   * True when min and max form an acceptable range for this validator.
   */
  public abstract boolean doCompareRangeLimits(Comparable<Object> min, Comparable<Object> max);
  /**
   * True when a range starting at nextMin may follow one ending at _max.
   */
  public abstract boolean doCompare(Comparable<Object> _max, Comparable<Object> nextMin);
  @Override
  public IType getIntrinsicType () {
    return GosuRuntimeMethods.getType(this);
  }
}
