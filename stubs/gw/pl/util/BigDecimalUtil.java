// Stand-in for the host platform's BigDecimalUtil: only the members this code base calls.
package gw.pl.util;

import java.math.BigDecimal;

public class BigDecimalUtil {
  public static final BigDecimal ZERO = BigDecimal.ZERO;

  /** Null-safe and scale-blind: two nulls are equal, one null is not, 1.0 equals 1.00. */
  public static boolean isEqual(BigDecimal bigDecimal1, BigDecimal bigDecimal2) {
    if (bigDecimal1 == null || bigDecimal2 == null) {
      return bigDecimal1 == bigDecimal2;
    }
    return bigDecimal1.compareTo(bigDecimal2) == 0;
  }

  public static boolean isNegative(BigDecimal bigDecimal) {
    return bigDecimal != null && bigDecimal.signum() < 0;
  }

  public static boolean isNotZero(BigDecimal bigDecimal) {
    return bigDecimal != null && bigDecimal.signum() != 0;
  }

  public static boolean isPositive(BigDecimal bigDecimal) {
    return bigDecimal != null && bigDecimal.signum() > 0;
  }

  public static boolean isZero(BigDecimal bigDecimal) {
    return bigDecimal != null && bigDecimal.signum() == 0;
  }
}
