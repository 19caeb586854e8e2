/*
 * Static helpers, published to Gosu, for building, testing, comparing, rendering, rounding and
 * summing MonetaryAmount values. Factories create amounts in a given currency or in CurrencyUtil's
 * default currency from BigDecimal, String, long or double input. The sign and zero tests return
 * false for null, while the "OrZero" tests and the ordering comparisons reject null through
 * ArgCheck. Rendering hands the amount and its currency to CurrencyFormatUtil, and rounding uses
 * the currency's storage scale from CurrencyUtil.
 */
package gw.api.util;

import com.elnovio.pl.system.util.CurrencyFormatUtil;

import gw.lang.PublishInGosu;
import gw.pl.currency.MonetaryAmount;
import gw.pl.util.ArgCheck;
import gw.pl.util.BigDecimalUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.annotation.Nullable;

import typekey.Currency;

@PublishInGosu()
public class MonetaryAmounts {
  /**
   * The private constructor blocks instances; every member is static.
   */
  private MonetaryAmounts() {
  }

  public static MonetaryAmount zeroOf(typekey.Currency currency) {
    return new MonetaryAmount(BigDecimal.ZERO, currency);
  }

  public static MonetaryAmount zeroOfDefaultCurrency() {
    return zeroOf(CurrencyUtil.getDefaultCurrency());
  }

  public static MonetaryAmount ofDefaultCurrency(BigDecimal currencyAmount) {
    return new MonetaryAmount(currencyAmount, CurrencyUtil.getDefaultCurrency());
  }

  public static MonetaryAmount ofDefaultCurrency(String currencyAmount) {
    // new BigDecimal(String) throws NumberFormatException for text that is not a decimal number,
    // such as "12,50".
    return ofDefaultCurrency(new BigDecimal(currencyAmount));
  }

  public static MonetaryAmount ofDefaultCurrency(long currencyAmount) {
    return ofDefaultCurrency(BigDecimal.valueOf(currencyAmount));
  }

  /**
   * BigDecimal.valueOf(double) goes through Double.toString, so 0.1 becomes exactly 0.1 rather
   * than the long binary expansion that new BigDecimal(0.1) would give.
   */
  public static MonetaryAmount ofDefaultCurrency(double currencyAmount) {
    return ofDefaultCurrency(BigDecimal.valueOf(currencyAmount));
  }

  public static boolean isPositive(@Nullable MonetaryAmount currencyAmount) {
    return currencyAmount != null && BigDecimalUtil.isPositive(currencyAmount.getAmount());
  }

  public static boolean isPositiveOrZero(MonetaryAmount currencyAmount) {
    // Null fails the ArgCheck here, even though isPositive and isZero on their own would just
    // return false for it.
    ArgCheck.nonNull(currencyAmount, "currencyAmount");
    return isPositive(currencyAmount) || isZero(currencyAmount);
  }

  public static boolean isNegative(@Nullable MonetaryAmount currencyAmount) {
    return (currencyAmount != null) && BigDecimalUtil.isNegative(currencyAmount.getAmount());
  }

  public static boolean isNegativeOrZero(MonetaryAmount currencyAmount) {
    ArgCheck.nonNull(currencyAmount, "currencyAmount");
    return isNegative(currencyAmount) || isZero(currencyAmount);
  }

  public static boolean isZero(@Nullable MonetaryAmount currencyAmount) {
    return (currencyAmount != null) && BigDecimalUtil.isZero(currencyAmount.getAmount());
  }

  public static boolean isNotZero(@Nullable MonetaryAmount currencyAmount) {
    return (currencyAmount != null) && BigDecimalUtil.isNotZero(currencyAmount.getAmount());
  }

  public static boolean isGreaterThan(MonetaryAmount first, MonetaryAmount second) {
    ArgCheck.nonNull(first, "first");
    ArgCheck.nonNull(second, "second");
    return (first.compareTo(second) > 0);
  }

  public static boolean isGreaterThanOrEqualTo(MonetaryAmount first, MonetaryAmount second) {
    ArgCheck.nonNull(first, "first");
    ArgCheck.nonNull(second, "second");
    return (first.compareTo(second) >= 0);
  }

  public static boolean isLessThan(MonetaryAmount first, MonetaryAmount second) {
    ArgCheck.nonNull(first, "first");
    ArgCheck.nonNull(second, "second");
    return (first.compareTo(second) < 0);
  }

  public static boolean isLessThanOrEqualTo(MonetaryAmount first, MonetaryAmount second) {
    ArgCheck.nonNull(first, "first");
    ArgCheck.nonNull(second, "second");
    return (first.compareTo(second) <= 0);
  }

  public static boolean isNotEqualIgnoringScale(MonetaryAmount first, MonetaryAmount second) {
    ArgCheck.nonNull(first, "first");
    ArgCheck.nonNull(second, "second");
    return (first.compareTo(second) != 0);
  }

  public static boolean isEqualIgnoringScale(@Nullable MonetaryAmount first, @Nullable MonetaryAmount second) {
    // The same reference, including both null, is equal; one null gives false. Currencies must
    // match unless either one is null, and then compareTo decides, so 5.0 and 5.00 in the same
    // currency are equal.
    return (first == second) || (first != null
        && second != null
        && MonetaryAmounts.haveCompatibleCurrencies(first, second)
        && (first.compareTo(second) == 0));
  }

  public static boolean isSameSign(MonetaryAmount first, MonetaryAmount second) {
    // There is no null check, and zero matches only zero: -5 and 3 give signums -1 and 1, so the
    // result is false.
    return first.signum() == second.signum();
  }

  /**
   * Renders the amount as currency for display.
   */
  public static String render(@Nullable MonetaryAmount currencyAmount) {
    Currency currency = currencyAmount == null ? null : currencyAmount.getCurrency();
    BigDecimal amount = currencyAmount == null ? null : currencyAmount.getAmount();
    // The false flag and null third argument are passed straight to renderAsCurrency; a null
    // amount passes a null amount and a null currency.
    boolean useZeroValueFromLocalizedCurrencyFormat = false;
    return CurrencyFormatUtil.renderAsCurrency(amount, currency, null, useZeroValueFromLocalizedCurrencyFormat);
  }

  public static String renderForInput(@Nullable MonetaryAmount currencyAmount) {
    Currency currency = currencyAmount == null ? null : currencyAmount.getCurrency();
    BigDecimal amount = currencyAmount == null ? null : currencyAmount.getAmount();
    return CurrencyFormatUtil.renderForInput(amount, currency);
  }

  /**
   * Calculates portion as a percentage of total; returns 100 when total is zero.
   */
  public static BigDecimal calculatePercentage(MonetaryAmount portion, MonetaryAmount total, RoundingMode roundingMode) {
    // A zero total returns 100.0 whatever the portion is, which also keeps divide from being
    // called with a zero divisor.
    if (total.signum() == 0) {
      return BigDecimal.valueOf(100.00);
    }
    // Five decimal places are kept before moving the point. For example, portion 25 over total 200
    // gives 0.12500, which becomes 12.500.
    BigDecimal percent = portion.divide(total, 5, roundingMode);
    return percent.movePointRight(2);
  }

  public static MonetaryAmount roundToCurrencyScale(MonetaryAmount amount, RoundingMode roundingMode) {
    // The scale comes from the amount's own currency. If the storage scale is 2, 10.125 with
    // HALF_UP becomes 10.13.
    return amount.setScale(CurrencyUtil.getStorageScale(amount.getCurrency()), roundingMode);
  }

  public static MonetaryAmount roundToCurrencyScale(BigDecimal amount, typekey.Currency currency, RoundingMode roundingMode) {
    ArgCheck.nonNull(roundingMode, "roundingMode");
    // roundingMode is checked before amount, so a null mode throws even when the amount is null; a
    // null amount with a valid mode returns null.
    if (amount == null) {
      return null;
    }
    int newScale = CurrencyUtil.getStorageScale(currency);
    return new MonetaryAmount(amount, currency).setScale(newScale, roundingMode);
  }

  public static MonetaryAmount zeroIfNull(@Nullable MonetaryAmount currencyAmount) {
    // A null is replaced by zero in the default currency, not in the currency of any other amount
    // it may later be combined with.
    return currencyAmount == null ? zeroOfDefaultCurrency() : currencyAmount;
  }

  public static MonetaryAmount sumToDefaultCurrency(MonetaryAmount currencyAmounts[]) {
    // An empty array returns zero in the default currency, and a null array throws
    // NullPointerException in the for-each loop.
    MonetaryAmount sum = zeroOfDefaultCurrency();
    for (MonetaryAmount currencyAmount : currencyAmounts) {
      sum = sum.add(currencyAmount);
    }
    return sum;
  }

  private static boolean haveCompatibleCurrencies(MonetaryAmount first, MonetaryAmount second) {
    // A null currency on either side counts as compatible with any currency.
    return first.getCurrency() == null
        || second.getCurrency() == null
        || first.getCurrency().equals(second.getCurrency());
  }

}
