// Stand-in for the host platform's WizardStep: only the members this code base calls.
package com.elnovio.pl.web.navigation.wizard;

import entity.KeyableBean;
import gw.api.validation.ValidationIssue;

public class WizardStep<T> {
  private final T _config;

  public WizardStep(T config) {
    _config = config;
  }

  public T getConfig() {
    return _config;
  }

  public String getId() {
    return null;
  }

  public Wizard getWizard() {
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
