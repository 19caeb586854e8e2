package gw.api.web.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A class with useful methods on BigDecimal.
 */
public class PCBigDecimalUtil {

  private static final int DEFAULT_SCALE = 6;
  public static final BigDecimal ZERO = BigDecimal.ZERO;
  public static final BigDecimal ONE_HUNDRED = BigDecimal.valueOf(100);

  /**
   * Calculates percentage of number <code>value</code>, rounded half up to the scale of <code>value</code>
   * <p>
   * If value is null, then this method returns null
   * <p>
   * If percentage is no in the range of [0, 100], then this method throws IllegalArgumentException
   *
   * @param value
   * @param percentage a number indicating percentage, which must be in the range [0, 100].
   * @return scaled numerical value after calculation percentage
   */
  @SuppressWarnings("ConstantConditions")
  public static BigDecimal calculatePercentage(BigDecimal value, BigDecimal percentage) {
    // Percentage is checked before value, so a null or out-of-range percentage throws even when
    // value is null.
    if (!isValidPercentage(percentage)) {
      throw new IllegalArgumentException(String.format("%s is not a valid percentage (0-100)", percentage));
    }
    if (value == null) {
      return null;
    }

    // The result keeps the scale of value. For example, 12.35 at 10 gives 123.50 / 100 = 1.235,
    // which rounds half up to 1.24.
    return value.multiply(percentage).divide(ONE_HUNDRED, value.scale(),
        RoundingMode.HALF_UP);
  }

  /**
   * Please use the other overloaded method.
   *
   * Calculates percent <code>portion</code> is of <code>total</code>, given the specific scale
   *
   * For example: x = 5, y = 7, then this method will return 5 * 100 / 7.0 = 71.43
   * If x or y is null, then this method returns null
   * If x is 0, then this method returns zero
   * If x or y is negative, then this method throws IllegalArgumentException
   *
   * @param portion          the numerical value of a part of the total
   * @param total            the numerical value of the total
   * @param scale            the number of digits to the right of the decimal point
   * @return scaled numerical value after calculation percentage
   */
  @Deprecated
  @SuppressWarnings("ConstantConditions")
  public static BigDecimal calculatePercentageOf(BigDecimal portion, BigDecimal total, int scale) {
      return doCalculatePercentageOf(portion, total, scale);
  }

  /**
   * Calculates percent <code>portion</code> is of <code>total</code>.
   *
   * For example: x = 5, y = 7, then this method will return 5 * 100 / 7.0 = 71.428571
   * If x or y is null, then this method returns null
   * If x is 0, then this method returns zero
   * If x or y is negative, then this method throws IllegalArgumentException
   *
   * <p/>
   * Use the static methods in {@link gw.api.util.MathUtil} to add, subtract, multiply, negate, divide, or compute
   * math functions for BigDecimal numbers.
   *
   * @param portion
   * @param total
   * @return
   * @see gw.api.util.MathUtil
   */
  public static BigDecimal calculatePercentageOf(BigDecimal portion, BigDecimal total) {
    return doCalculatePercentageOf(portion, total, DEFAULT_SCALE);
  }

  private static BigDecimal doCalculatePercentageOf(BigDecimal portion, BigDecimal total, int scale) {
    if (portion == null || total == null) return null;
    // The zero test comes before the sign test, so a zero portion or zero total returns zero even
    // when the other is negative. Dividing by a zero total is never attempted. UNNECESSARY cannot
    // throw here because zero has no digits to drop.
    if (portion.signum() == 0 || total.signum() == 0) {
      return ZERO.setScale(scale, RoundingMode.UNNECESSARY);
    }
    if (portion.signum() > 0 && total.signum() > 0) {
      // For example, 5 and 7 give 500 / 7 = 71.428571 at scale 6.
      return portion.multiply(ONE_HUNDRED).divide(total, scale, RoundingMode.HALF_UP);
    }
    // This is reached only when at least one argument is negative.
    throw new IllegalArgumentException(String.format("Could not calculate percentage of %s compares to %s", portion, total));
  }

  /**
   * Checks whether the value is a percentage (0, 100)
   *
   * @param value
   * @return true if 0 <= value <= 100, false otherwise
   */
  public static boolean isValidPercentage(BigDecimal value) {
    // signum and compareTo ignore scale, so 100.00 and 0.000 are both accepted.
    return value != null && value.signum() >= 0 && value.compareTo(ONE_HUNDRED) <= 0;
  }
}
