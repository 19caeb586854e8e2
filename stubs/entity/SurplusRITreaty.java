// Stand-in for the host platform's SurplusRITreaty: only the members this code base calls.
package entity;

import gw.pl.currency.MonetaryAmount;
import java.math.BigDecimal;

public interface SurplusRITreaty extends ProportionalRIAgreement {
  default MonetaryAmount getAttachmentPoint() {
    return null;
  }

  default MonetaryAmount getCoverageLimit() {
    return null;
  }

  default MonetaryAmount getMaxRetention() {
    return null;
  }

  default void setCededShare(BigDecimal bigDecimal) {
  }
}
