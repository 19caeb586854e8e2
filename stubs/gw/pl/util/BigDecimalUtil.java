// Stand-in for the host platform's BigDecimalUtil: only the members this code base calls.
package gw.pl.util;

import java.math.BigDecimal;

public class BigDecimalUtil {
  public static BigDecimal ZERO;

  public static boolean isEqual(BigDecimal bigDecimal1, BigDecimal bigDecimal2) {
    return false;
  }

  public static boolean isNegative(BigDecimal bigDecimal) {
    return false;
  }

  public static boolean isNotZero(BigDecimal bigDecimal) {
    return false;
  }

  public static boolean isPositive(BigDecimal bigDecimal) {
    return false;
  }

  public static boolean isZero(BigDecimal bigDecimal) {
    return false;
  }
}
