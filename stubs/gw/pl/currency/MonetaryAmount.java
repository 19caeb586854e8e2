// Stand-in for the host platform's MonetaryAmount: only the members this code base calls.
package gw.pl.currency;

import java.math.BigDecimal;
import java.math.RoundingMode;
import typekey.Currency;

public class MonetaryAmount {
  public MonetaryAmount(BigDecimal bigDecimal, Currency currency) {
  }

  public MonetaryAmount add(MonetaryAmount monetaryAmount) {
    return null;
  }

  public int compareTo(MonetaryAmount monetaryAmount) {
    return 0;
  }

  public MonetaryAmount divide(BigDecimal bigDecimal, RoundingMode roundingMode) {
    return null;
  }

  public BigDecimal divide(MonetaryAmount monetaryAmount, int i, RoundingMode roundingMode) {
    return null;
  }

  public BigDecimal getAmount() {
    return null;
  }

  public Currency getCurrency() {
    return null;
  }

  public MonetaryAmount max(MonetaryAmount monetaryAmount) {
    return null;
  }

  public MonetaryAmount multiply(BigDecimal bigDecimal) {
    return null;
  }

  public MonetaryAmount negate() {
    return null;
  }

  public MonetaryAmount setScale(int i, RoundingMode roundingMode) {
    return null;
  }

  public int signum() {
    return 0;
  }

  public MonetaryAmount subtract(MonetaryAmount monetaryAmount) {
    return null;
  }
}
