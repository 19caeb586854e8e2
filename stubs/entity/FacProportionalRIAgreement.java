// Stand-in for the host platform's FacProportionalRIAgreement: only the members this code base calls.
package entity;

import gw.pl.currency.MonetaryAmount;
import java.math.BigDecimal;

public interface FacProportionalRIAgreement extends ProportionalRIAgreement {
  default MonetaryAmount getAmountOfCoverage() {
    return null;
  }

  default BigDecimal getCededShare() {
    return null;
  }
}
