// Stand-in for the host platform's GWIterableOfMonetaryAmountCoreEnhancement: only the members this code base calls.
package gw.currency;

import gw.pl.currency.MonetaryAmount;
import java.util.Collection;

public class GWIterableOfMonetaryAmountCoreEnhancement {
  public static MonetaryAmount sumWithAtLeastOneNonNullCurrency(Collection<MonetaryAmount> collection) {
    return null;
  }
}
