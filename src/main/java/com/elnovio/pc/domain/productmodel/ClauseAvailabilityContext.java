package com.elnovio.pc.domain.productmodel;

import com.elnovio.pc.api.productmodel.ClausePatternInternal;

import typekey.AvailabilityType;

/**
 * This passes prod model info to the validation so that prod model input can be checked there
 * without requiring that validation code access the prod model directly.
 */
public interface ClauseAvailabilityContext {
  boolean isClauseAvailable(ClausePatternInternal clausePattern);

  /**
   * Reports whether further lookup criteria can change this clause's availability for this type,
   * so isClauseAvailable may not be final.
   */
  boolean isAvailabilityPotentiallyAffectedByAdditionalLookupCriteria(ClausePatternInternal pattern, AvailabilityType availabilityType);
}
