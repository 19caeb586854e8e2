package com.elnovio.pc.domain.productmodel;

import gw.api.productmodel.CovTermPattern;

import typekey.AvailabilityType;

/**
 * This passes prod model info to the validation so that prod model input can be checked there
 * without requiring that validation code access the prod model directly.
 */
public interface CovTermAvailabilityContext {
  boolean isCovTermAvailable(CovTermPattern covTermPattern);

  /**
   * Reports whether further lookup criteria can change this cov term's availability for this type.
   */
  boolean isAvailabilityPotentiallyAffectedByAdditionalLookupCriteria(CovTermPattern pattern, AvailabilityType availabilityType);
}
