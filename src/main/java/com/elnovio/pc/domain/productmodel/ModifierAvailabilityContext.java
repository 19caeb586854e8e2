package com.elnovio.pc.domain.productmodel;

import gw.api.productmodel.ModifierPatternBase;

/**
 * This passes prod model info to the validation so that prod model input can be checked there
 * without requiring that validation code access the prod model directly.
 */
public interface ModifierAvailabilityContext {
  /**
   * Unlike the clause and cov term contexts, this offers no check for additional lookup criteria.
   */
  boolean isModifierAvailable(ModifierPatternBase modifierPattern);
}
