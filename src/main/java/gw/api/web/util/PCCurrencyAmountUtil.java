package gw.api.web.util;

import gw.api.util.CurrencyUtil;
import gw.api.util.MonetaryAmounts;
import gw.pl.currency.MonetaryAmount;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A class with useful methods on MonteraryAmount.
 */
public class PCCurrencyAmountUtil {

  /**
   * This scale is used by the overloads that take no scale argument, such as 5 of 7 giving
   * 71.428571.
   */
  private static final int DEFAULT_SCALE = 6;
  @Deprecated
  public static final RoundingMode DEFAULT_ROUNDING_MODE = RoundingMode.HALF_UP;

  /**
   * Calculates percentage of the MonteraryAmount <code>value</code>, rounded to the currency scale
   * <p>
   * If value is null, then this method returns null
   * <p>
   * If percentage is not in the range of [0, 100], then this method throws IllegalArgumentException
   *
   * @param value
   * @param percentage a number indicating percentage, which must be in the range [0, 100].
   * @return MonteraryAmount after calculation percentage
   */
  public static MonetaryAmount calculatePercentage(MonetaryAmount value, BigDecimal percentage) {
    // The rounding mode comes from CurrencyUtil, not from DEFAULT_ROUNDING_MODE.
    return calculatePercentage(value, percentage, CurrencyUtil.getRoundingMode());
  }

  /**
   * Please use the other overloaded method.
   *
   * Calculates percentage of MonteraryAmounts <code>portion</code> is of <code>total</code>, given the specific scale
   * <p>
   * For example: a = 5, b = 7, then this method will return 5 * 100 / 7.0 = 71.42
   * If a or b is null, then this method returns null
   * If a is 0, then this method returns zero
   * If a or b is negative, then this method throws IllegalArgumentException
   *
   * @param portion
   * @param total
   * @return percentage of a's value over b's value.
   */
  @Deprecated
  public static BigDecimal calculatePercentageOf(MonetaryAmount portion, MonetaryAmount total, int scale) {
    return calculatePercentageOf(portion, total, scale, CurrencyUtil.getRoundingMode());
  }

  /**
   * Calculates percentage of MonteraryAmounts <code>portion</code> is of <code>total</code>, rounded to 6 decimal places
   * Use the static methods in {@link gw.api.util.MathUtil} to add, subtract, multiply, negate, divide, or compute
   * math functions for BigDecimal numbers.
   *
   * @param portion
   * @param total
   * @return percentage of portion's value over total's value.
   * @see gw.api.util.MathUtil
   * @see PCBigDecimalUtil#calculatePercentageOf
   */
  public static BigDecimal calculatePercentageOf(MonetaryAmount portion, MonetaryAmount total) {
    // This goes through the rounding-mode overload, which applies DEFAULT_SCALE.
    return calculatePercentageOf(portion, total, CurrencyUtil.getRoundingMode());
  }

  /**
   * Calculates percentage of the MonteraryAmount <code>value</code>, rounded to the currency scale with the given rounding mode
   * <p>
   * If value is null, then this method returns null
   * <p>
   * If percentage is no in the range of [0, 100], then this method throws IllegalArgumentException
   *
   * @param value
   * @param percentage   a number indicating percentage, which must be in the range [0, 100].
   * @param roundingMode the rounding mode to apply
   * @return MonteraryAmount after calculation percentage
   */
  @SuppressWarnings("ConstantConditions")
  public static MonetaryAmount calculatePercentage(MonetaryAmount value, BigDecimal percentage,
                                                   RoundingMode roundingMode) {
    // Percentage is validated before the null check on value, so a bad percentage throws even for
    // a null value.
    if (!PCBigDecimalUtil.isValidPercentage(percentage)) {
      throw new IllegalArgumentException(String.format("%s is not a valid percentage (0-100)", percentage));
    }
    if (value == null) {
      return null;
    }

    // At exactly 100 (including 100.0), the same instance is returned without rounding, so any
    // digits beyond the currency scale are kept as given.
    if (percentage.compareTo(PCBigDecimalUtil.ONE_HUNDRED) == 0) {
      return value;
    }

    // Division by 100 always terminates, so divide without a MathContext cannot throw. For
    // example, 12.5 becomes 0.125. With 10.05 and two currency decimals, this gives 1.25625, which
    // rounds half up to 1.26.
    MonetaryAmount amount = value.multiply(percentage.divide(PCBigDecimalUtil.ONE_HUNDRED));
    return MonetaryAmounts.roundToCurrencyScale(amount, roundingMode);
  }

  /**
   * Please use the other overloaded method.
   *
   * Calculates percentage of MonteraryAmounts <code>portion</code> is of <code>total</code>, given the specific scale and rounding mode.
   *
   * For example: a = 5, b = 7, then this method will return 5 * 100 / 7.0 = 71.42
   * If a or b is null, then this method returns null
   * If a is 0, then this method returns zero
   * If a or b is negative, then this method throws IllegalArgumentException
   *
   * @param portion      the numerical value of a part of the total
   * @param total        the numerical value of the total
   * @param scale        the number of digits to the right of the decimal point
   * @param roundingMode the rounding mode to apply
   * @return percentage of a's value over b's value
   */
  @Deprecated
  public static BigDecimal calculatePercentageOf(MonetaryAmount portion, MonetaryAmount total, int scale,
                                                 RoundingMode roundingMode) {
    return doCalculatePercentageOf(portion, total, scale, roundingMode);
  }

  /**
   * Calculates percentage of MonteraryAmounts <code>portion</code> is of <code>total</code>, rounded to 6 decimal places with the given rounding mode.
   * Use the static methods in {@link gw.api.util.MathUtil} to add, subtract, multiply, negate, divide, or compute
   * math functions for BigDecimal numbers.
   *
   * @param portion
   * @param total
   * @param roundingMode the rounding mode to apply
   * @return percentage of portion's value over total's value
   * @see gw.api.util.MathUtil
   * @see PCBigDecimalUtil#calculatePercentageOf(BigDecimal,BigDecimal)
   */
  public static BigDecimal calculatePercentageOf(MonetaryAmount portion, MonetaryAmount total, RoundingMode roundingMode) {
    return doCalculatePercentageOf(portion, total, DEFAULT_SCALE, roundingMode);
  }

  private static BigDecimal doCalculatePercentageOf(MonetaryAmount portion, MonetaryAmount total, int scale, RoundingMode roundingMode) {
    if (portion == null || total == null) return null;
    // The zero test runs before the currency assert, so a zero amount paired with a different
    // currency still returns zero.
    if (portion.signum() == 0 || total.signum() == 0) {
      return BigDecimal.ZERO.setScale(scale, RoundingMode.UNNECESSARY);
    }
    // This check runs only with assertions enabled. Without them, raw amounts of different
    // currencies are divided as plain numbers.
    assert portion.getCurrency().equals(total.getCurrency());

    if (portion.signum() > 0 && total.signum() > 0) {
      // Only the raw amounts are used. For example, 5 and 7 at scale 6 with HALF_UP give
      // 71.428571.
      return portion.getAmount().multiply(PCBigDecimalUtil.ONE_HUNDRED).divide(total.getAmount(), scale, roundingMode);
    }
    throw new IllegalArgumentException(String.format("Could not calculate percentage of %s compares to %s", portion, total));
  }

  /**
   * The smaller value of the MonterayAmounts <code>ma1</code> and <code>ma2</code>
   *
   * @param ma1
   * @param ma2
   * @return the smaller value of money
   */
  public static MonetaryAmount min(MonetaryAmount ma1, MonetaryAmount ma2) {
    // A result of less than 1 means less than or equal to, so ties return ma1. ma1 must not be
    // null.
    return ma1.compareTo(ma2) < 1 ? ma1 : ma2;
  }

  /**
   * The largest value of the MonterayAmounts <code>ma1</code> and <code>ma2</code>
   *
   * @param ma1
   * @param ma2
   * @return the largest value of money
   */
  public static MonetaryAmount max(MonetaryAmount ma1, MonetaryAmount ma2) {
    // A result greater than -1 means greater than or equal to, so ties return ma1. ma1 must not be
    // null.
    return ma1.compareTo(ma2) > -1 ? ma1 : ma2;
  }
}
