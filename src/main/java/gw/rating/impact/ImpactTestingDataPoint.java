/*
 * Holds a baseline value and a test value, and in the constructor derives their difference and
 * that difference as a fraction of the baseline. The derived fields are computed once; the setters
 * change one field each without recomputing the others. The fraction is a ratio, so 0.25 means a
 * 25% rise.
 */
package gw.rating.impact;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.math.BigDecimal;
import java.math.MathContext;

public class ImpactTestingDataPoint implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  public ImpactTestingDataPoint(BigDecimal bValue, BigDecimal tValue) {
    this.setBaseLineValue(bValue);
    this.setTestValue(tValue);
    {
      // With a nonzero baseline, the test value must be non-null for subtract. For example,
      // baseline 200 and test 250 give a difference of 50 and a fraction of 0.25.
      if (this.getBaseLineValue() != (BigDecimal) null && this.getBaseLineValue().compareTo(BigDecimal.valueOf(0)) != 0) {
        this.setDiffInValue(this.getTestValue().subtract(this.getBaseLineValue()));
        // DECIMAL128 bounds the quotient to 34 digits, so a repeating result such as 100/300 is
        // rounded instead of throwing ArithmeticException.
        this.setDiffInValueAsPercent(this.getDiffInValue().divide(this.getBaseLineValue(), MathContext.DECIMAL128));
      } else {
        // A zero or missing baseline maps the change to 0%, +100% or -100% by the sign of the test value
        if (this.getTestValue() != (BigDecimal) null && this.getTestValue().compareTo(BigDecimal.valueOf(0)) == 0) {
          this.setDiffInValue(BigDecimal.ZERO);
          this.setDiffInValueAsPercent(BigDecimal.ZERO);
        } else {
          if (this.getTestValue() != (BigDecimal) null && this.getTestValue().compareTo(BigDecimal.valueOf(0)) > 0) {
            this.setDiffInValue(this.getTestValue());
            this.setDiffInValueAsPercent(new BigDecimal("1.00"));
          } else {
            // For example, baseline 0 and test -30 give a difference of -30 and a fraction of
            // -1.00. When the baseline is zero or null and the test value is null, no branch
            // matches and both derived fields stay null.
            if (this.getTestValue() != (BigDecimal) null && this.getTestValue().compareTo(BigDecimal.valueOf(0)) < 0) {
              this.setDiffInValue(this.getTestValue());
              this.setDiffInValueAsPercent(new BigDecimal("-1.00"));
            }
          }
        }
      }
    }
  }

  public BigDecimal getBaseLineValue() {
    return this._baselineValue;
  }

  public void setBaseLineValue(BigDecimal value) {
    this._baselineValue = value;
  }

  public BigDecimal getTestValue() {
    return this._testValue;
  }

  public void setTestValue(BigDecimal value) {
    this._testValue = value;
  }

  public BigDecimal getDiffInValue() {
    return this._diffInValue;
  }

  public void setDiffInValue(BigDecimal value) {
    this._diffInValue = value;
  }

  public BigDecimal getDiffInValueAsPercent() {
    return this._percentDiff;
  }

  public void setDiffInValueAsPercent(BigDecimal value) {
    this._percentDiff = value;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

  BigDecimal _baselineValue;

  BigDecimal _testValue;

  BigDecimal _diffInValue;

  BigDecimal _percentDiff;
}
