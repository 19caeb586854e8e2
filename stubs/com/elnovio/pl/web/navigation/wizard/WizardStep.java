// Stand-in for the host platform's WizardStep: only the members this code base calls.
package com.elnovio.pl.web.navigation.wizard;

import com.elnovio.pc.web.job.wizard.JobWizard;
import entity.KeyableBean;
import gw.api.validation.ValidationIssue;

public class WizardStep<T> {
  public Object getConfig() {
    return null;
  }

  public String getId() {
    return null;
  }

  public JobWizard getWizard() {
    return null;
  }

  public boolean handlesValidationIssue(KeyableBean bean, ValidationIssue issue) {
    return false;
  }

  public boolean isIndependent() {
    return false;
  }

  public void onExit() {
  }
}
