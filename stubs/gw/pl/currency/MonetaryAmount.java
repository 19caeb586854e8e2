// Stand-in for the host platform's MonetaryAmount: only the members this code base calls.
package gw.pl.currency;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;
import typekey.Currency;

/**
 * Holds an amount, which must not be null, and a currency; each arithmetic step returns a new
 * instance in the same currency. Adding, subtracting, comparing, taking the max and dividing by
 * another amount throw IllegalArgumentException when the currencies differ; equality and hashing
 * ignore scale.
 */
public class MonetaryAmount implements Comparable<MonetaryAmount> {
  private final BigDecimal _amount;
  private final Currency _currency;

  public MonetaryAmount(BigDecimal bigDecimal, Currency currency) {
    _amount = Objects.requireNonNull(bigDecimal, "amount");
    _currency = currency;
  }

  private MonetaryAmount with(BigDecimal amount) {
    return new MonetaryAmount(amount, _currency);
  }

  private void checkCurrency(MonetaryAmount other) {
    if (!Objects.equals(_currency, other._currency)) {
      throw new IllegalArgumentException("Currencies differ: " + _currency + " and " + other._currency);
    }
  }

  public MonetaryAmount add(MonetaryAmount monetaryAmount) {
    checkCurrency(monetaryAmount);
    return with(_amount.add(monetaryAmount._amount));
  }

  @Override
  public int compareTo(MonetaryAmount monetaryAmount) {
    checkCurrency(monetaryAmount);
    return _amount.compareTo(monetaryAmount._amount);
  }

  public MonetaryAmount divide(BigDecimal bigDecimal, RoundingMode roundingMode) {
    return with(_amount.divide(bigDecimal, _amount.scale(), roundingMode));
  }

  public BigDecimal divide(MonetaryAmount monetaryAmount, int i, RoundingMode roundingMode) {
    checkCurrency(monetaryAmount);
    return _amount.divide(monetaryAmount._amount, i, roundingMode);
  }

  public BigDecimal getAmount() {
    return _amount;
  }

  public Currency getCurrency() {
    return _currency;
  }

  public MonetaryAmount max(MonetaryAmount monetaryAmount) {
    return compareTo(monetaryAmount) >= 0 ? this : monetaryAmount;
  }

  public MonetaryAmount multiply(BigDecimal bigDecimal) {
    return with(_amount.multiply(bigDecimal));
  }

  public MonetaryAmount negate() {
    return with(_amount.negate());
  }

  public MonetaryAmount setScale(int i, RoundingMode roundingMode) {
    return with(_amount.setScale(i, roundingMode));
  }

  public int signum() {
    return _amount.signum();
  }

  public MonetaryAmount subtract(MonetaryAmount monetaryAmount) {
    checkCurrency(monetaryAmount);
    return with(_amount.subtract(monetaryAmount._amount));
  }

  // Equal amounts in the same currency are equal whatever their scale (10.0 and 10.00).
  @Override
  public boolean equals(Object o) {
    return o instanceof MonetaryAmount && Objects.equals(_currency, ((MonetaryAmount) o)._currency)
        && _amount.compareTo(((MonetaryAmount) o)._amount) == 0;
  }

  @Override
  public int hashCode() {
    return Objects.hash(_currency, _amount.stripTrailingZeros());
  }

  @Override
  public String toString() {
    return _amount.toPlainString() + " " + (_currency == null ? "" : _currency.getCode());
  }
}
