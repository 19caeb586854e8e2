// Stand-in for the host platform's NonProportionalRIAgreement: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import java.math.BigDecimal;

public interface NonProportionalRIAgreement extends RIAgreement {
  EntityPropertyInfoReference APPLYTOGROSSRETENTIONONLY_PROP = null;
  EntityPropertyInfoReference CEDINGRATEADJUSTED_PROP = null;
  EntityPropertyInfoReference CEDINGRATE_PROP = null;

  default BigDecimal getCedingRate() {
    return null;
  }
}
