// Stand-in for the host platform's GWIterableOfMonetaryAmountCoreEnhancement: only the members this code base calls.
package gw.currency;

import gw.pl.currency.MonetaryAmount;
import java.math.BigDecimal;
import java.util.Collection;
import typekey.Currency;

public class GWIterableOfMonetaryAmountCoreEnhancement {
  /**
   * Sums the amounts, skipping null elements, in the currency of the amounts that have one; at
   * least one amount must have a currency.
   */
  public static MonetaryAmount sumWithAtLeastOneNonNullCurrency(Collection<MonetaryAmount> collection) {
    BigDecimal total = BigDecimal.ZERO;
    Currency currency = null;
    for (MonetaryAmount amount : collection) {
      if (amount == null) {
        continue;
      }
      if (amount.getCurrency() != null) {
        if (currency != null && !currency.equals(amount.getCurrency())) {
          throw new IllegalArgumentException("Currencies differ: " + currency + " and " + amount.getCurrency());
        }
        currency = amount.getCurrency();
      }
      total = total.add(amount.getAmount());
    }
    if (currency == null) {
      throw new IllegalArgumentException("No amount with a currency");
    }
    return new MonetaryAmount(total, currency);
  }
}
