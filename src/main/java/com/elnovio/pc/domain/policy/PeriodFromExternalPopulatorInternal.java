/*
 * Adds a shared PeriodFromExternalPopulator constant whose populatePeriod does nothing, for
 * callers that need some populator.
 */
package com.elnovio.pc.domain.policy;

import entity.PolicyPeriod;

import gw.api.policy.PeriodFromExternalPopulator;

public interface PeriodFromExternalPopulatorInternal extends PeriodFromExternalPopulator {

  /**
   * An adapter that actually does nothing.
   */
  public static final PeriodFromExternalPopulator NO_OP = new PeriodFromExternalPopulator() {
    @Override
    public void populatePeriod(PolicyPeriod bean) {
    }
  };

}
