// Stand-in for the host platform's QuotaShareRITreaty: only the members this code base calls.
package entity;

import gw.pl.currency.MonetaryAmount;
import java.math.BigDecimal;

public interface QuotaShareRITreaty extends ProportionalRIAgreement {
  default BigDecimal getCededShare() {
    return null;
  }

  default MonetaryAmount getCoverageLimit() {
    return null;
  }

  default MonetaryAmount getCoverageLimit(MonetaryAmount monetaryAmount) {
    return null;
  }
}
