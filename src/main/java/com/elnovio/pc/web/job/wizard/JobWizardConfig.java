package com.elnovio.pc.web.job.wizard;

import gw.entity.IEntityType;
import gw.lang.function.IFunction1;

/**
 * The compiled page config of a job wizard: the type of job it drives and, optionally, the
 * expression that picks the step to start on (given the wizard, it returns the step id).
 */
public class JobWizardConfig {
  private final IEntityType _jobType;
  private final IFunction1 _initialStep;

  public JobWizardConfig(IEntityType jobType, IFunction1 initialStep) {
    _jobType = jobType;
    _initialStep = initialStep;
  }

  public IEntityType getJobType() {
    return _jobType;
  }

  /**
   * Null when the wizard starts on its first visitable step.
   */
  public IFunction1 getInitialStep() {
    return _initialStep;
  }
}
