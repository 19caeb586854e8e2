// Stand-in for the host platform's RIAttachment: only the members this code base calls.
package gw.api.reinsurance;

import gw.pl.currency.MonetaryAmount;
import java.math.BigDecimal;

public interface RIAttachment {
  default void setCededRisk(MonetaryAmount monetaryAmount) {
  }

  default void setProportionalPercentage(BigDecimal bigDecimal) {
  }
}
