/*
 * Wizard step for JobWizard that runs a configured onChange expression, skips the default exit
 * handling while the wizard's period is locked, and claims validation issues whose flow step id
 * names this step.
 */
package com.elnovio.pc.web.job.wizard;

import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.web.navigation.wizard.WizardStep;

import entity.KeyableBean;
import entity.PolicyPeriod;

import gw.api.system.PCLoggerCategory;
import gw.api.validation.ValidationIssue;

public class JobWizardStep extends WizardStep<JobWizardStepConfig> {

  public JobWizardStep(JobWizardStepConfig config) {
    super(config);
  }

  public void onChangeStep() {
    // Does nothing when no onChange is configured; otherwise it logs a trace line and then invokes
    // the expression with this step.
    if (this.getConfig().getOnChange() != null) {
      PCLoggerCategory.JOB_WIZARD.trace("Entering onChange for step " + getId());
      this.getConfig().getOnChange().invoke(this);
    }
  }
  
  @Override
  public void onExit() {
    // Skip the default exit handling while the current period is locked
    JobWizard jobWizard = (JobWizard) getWizard();
    PolicyPeriod period = jobWizard.getPolicyPeriod();
    if(!InternalMethods.internal(period).isLocked()){
      super.onExit();
    }
  }

  @Override
  public boolean handlesValidationIssue(final KeyableBean bean, final ValidationIssue issue) {
    boolean rtn = super.handlesValidationIssue(bean, issue);
    if (!rtn && issue != null) {
      final String flowStepId = issue.getFlowStepId();
      if (flowStepId != null) {
        // The id is split on runs of non-word characters, so "quote, review" gives "quote" and
        // "review", and a step whose id exactly equals one of the tokens claims the issue.
        final String[] strings = flowStepId.split("\\W+");
        for (int i = 0; i != strings.length; i++) {
          if (strings[i].equals(this.getId())) {
            return true;
          }
        }
      }
    }
    return rtn;
  }
  
}
