package com.elnovio.pc.web.job.wizard;

import gw.lang.function.IProcedure1;

/**
 * The compiled page config of one job wizard step: the optional handler run, with the step, when
 * the step is changed.
 */
public class JobWizardStepConfig {
  private final IProcedure1 _onChange;

  public JobWizardStepConfig(IProcedure1 onChange) {
    _onChange = onChange;
  }

  /**
   * Null when the step has no change handler.
   */
  public IProcedure1 getOnChange() {
    return _onChange;
  }
}
