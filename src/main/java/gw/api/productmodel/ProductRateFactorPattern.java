/*
 * A product rate factor pattern whose lookup table information is set up from a date and a bundle.
 */
package gw.api.productmodel;

import gw.pl.persistence.core.Bundle;

import java.util.Date;

public interface ProductRateFactorPattern
    extends RateFactorPatternBase {

  void initializeLookupTableInfo(Date asOfDate, Bundle bundle);
}
