/*
 * Provides static arithmetic helpers that return null when an operand is null instead of throwing:
 * add and subtract for money amounts, and multiply, divide and a mapped sum for decimals.
 */
package gw.reinsurance;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.function.IFunction1;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.currency.MonetaryAmount;

import java.math.BigDecimal;
import java.math.MathContext;

public class NullSafeMath implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  public static MonetaryAmount nsAdd(MonetaryAmount arg1, MonetaryAmount arg2)
  {
    if (arg1 == null || arg2 == null) return null;
    return (MonetaryAmount) arg1.add(arg2);
  }
  public static MonetaryAmount nsSub(MonetaryAmount arg1, MonetaryAmount arg2)
  {
    if (arg1 == null || arg2 == null) return null;
    return (MonetaryAmount) arg1.subtract(arg2);
  }
  public static BigDecimal nsMult(BigDecimal arg1, BigDecimal arg2)
  {
    if (arg1 == null || arg2 == null) return null;
    return arg1.multiply(arg2);
  }
  public static BigDecimal nsDiv(BigDecimal arg1, BigDecimal arg2)
  {
    if (arg1 == null || arg2 == null) return null;
    // DECIMAL128 rounds to 34 significant digits with half-even rounding, so a non-terminating
    // quotient such as 1/3 returns a value instead of throwing, but a zero divisor still throws
    // ArithmeticException.
    return arg1.divide(arg2, MathContext.DECIMAL128);
  }
  public static BigDecimal nsSum(Object[] arr, IFunction1 mapper) {
    //TODO: this isn't quite correct. it treats mixed null/nonnull lists as null, which isn't always the right thing.
    BigDecimal sum = BigDecimal.ZERO;
    if (arr != null) {
      for (Object obj : arr) {
        BigDecimal arg = (BigDecimal) mapper.invoke(obj);
        if (arg == null)
        {
          return null;
        }
        sum = sum.add(arg);
      }
    }
    return sum;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
