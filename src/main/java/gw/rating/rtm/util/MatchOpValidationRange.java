/*
 * Models a range of comparable values bounded by min and max, whose ordering is decided by the
 * supplied validator's doCompare. overlapsWith reports overlap unless before or after says the
 * ranges are apart. A null bound never satisfies either check, so it behaves as open-ended.
 */
package gw.rating.rtm.util;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.validation.RangeMatchOpValidator;

@SuppressWarnings("all")
public class MatchOpValidationRange implements IGosuClassObject {
  Comparable<Object> max;

  Comparable<Object> min;

  RangeMatchOpValidator validator;

  // Gosu runtime initialisation
  static {
    GosuClassPathThing.init();
  }

  public MatchOpValidationRange(final RangeMatchOpValidator validator, final Comparable<Object> bottom, final Comparable<Object> top) {
    this.min = bottom;
    this.max = top;
    this.validator = validator;
  }

  public Comparable<Object> getitsMax() {
    return this.max;
  }

  public void setitsMax(final Comparable<Object> value) {
    this.max = value;
  }

  public Comparable<Object> getitsMin() {
    return this.min;
  }

  public void setitsMin(final Comparable<Object> value) {
    this.min = value;
  }

  public boolean overlapsWith(final MatchOpValidationRange other) {
    {
      // Example: this is [1, 5] and other is [7, 10]. before calls doCompare(5, 7), and if that
      // returns true the ranges are reported as not overlapping.
      if (this.before(other)) {
        return false;
      }
    }
    {
      if (this.after(other)) {
        return false;
      }
    }
    return true;
  }

  public boolean before(final MatchOpValidationRange other) {
    // Needs both this range's max and the other range's min to be non-null. A null other also
    // makes this false, so overlapsWith(null) returns true.
    if ((((((other == null) ? null : other.getitsMin()) != null) && ((this == null) ? null : this.getitsMax()) != null)) && (this.validator).doCompare((((this == null) ? null : this.getitsMax())), ((other == null) ? null : other.getitsMin()))) {
      return true;
    }
    return false;
  }

  public boolean after(final MatchOpValidationRange other) {
    // Mirror of before: it passes the other range's max first and this range's min second to
    // doCompare.
    if ((((((other == null) ? null : other.getitsMax()) != null) && ((this == null) ? null : this.getitsMin()) != null)) && (this.validator).doCompare(((other == null) ? null : other.getitsMax()), (((this == null) ? null : this.getitsMin())))) {
      return true;
    }
    return false;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
