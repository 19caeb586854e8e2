package com.elnovio.pc.domain.productmodel;

import gw.api.productmodel.RateFactorPatternBase;

/**
 * A context able to verify if a rate factor pattern is available in it.
 */
public interface RateFactorAvailabilityContext {
  /**
   * Returns whether the given rate factor pattern is available within this context.
   */
  boolean isRateFactorAvailable(RateFactorPatternBase rateFactorPattern);
}
