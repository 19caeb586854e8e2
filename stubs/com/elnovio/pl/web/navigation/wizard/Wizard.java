// Stand-in for the host platform's Wizard: only the members this code base calls.
package com.elnovio.pl.web.navigation.wizard;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.web.config.PCFElement;
import com.elnovio.pl.web.navigation.EditControllerImpl;
import com.elnovio.pl.web.navigation.screen.ScreenWidget;
import com.elnovio.pl.web.print.context.PrintContext;
import com.elnovio.pl.web.widget.WebMessageContext;
import entity.Job;
import java.io.IOException;

/**
 * Holds only the config given at construction and a case-insensitive map of variables, which
 * Variable, getVariableByCaseInsensitiveName and getVariableValue read and write. In this stub
 * every other member has an empty body or returns null, false or 0, so steps, navigation, saving
 * and printing do nothing here.
 */
public class Wizard<T> implements com.elnovio.pl.web.navigation.Location {
  private final T _config;
  private final java.util.Map<String, Object> _variables = new java.util.TreeMap<>(String.CASE_INSENSITIVE_ORDER);

  /**
   * A named variable of the page, read and set through the wizard.
   */
  public class Variable {
    private final String _name;

    Variable(String name) {
      _name = name;
    }

    public Object getValue() {
      return _variables.get(_name);
    }

    public void setValue(Object value) {
      _variables.put(_name, value);
    }
  }

  public Wizard(T config) {
    _config = config;
  }

  protected void addToChildren(PCFElement element, int index) {
  }

  public void cancel() {
  }

  public void enterCurrentStep(boolean b) {
  }

  public void evictAllPersistantBeansThatArentLocationVariables() {
  }

  public EntityBundleImpl getBundle() {
    return null;
  }

  public T getConfig() {
    return _config;
  }

  public WizardStep getCurrentStep() {
    return null;
  }

  public String getCurrentStepId() {
    return null;
  }

  public Object getCurrentStepIndex() {
    return null;
  }

  public EditControllerImpl getEditController() {
    return null;
  }

  public WebMessageContext getParentWebMessageContext() {
    return null;
  }

  public ScreenWidget getScreen() {
    return null;
  }

  public WizardStep getStep(String s) {
    return null;
  }

  public int getStepIndex(String s) {
    return 0;
  }

  public Variable getVariableByCaseInsensitiveName(String name) {
    return new Variable(name);
  }

  public Object getVariableValue(String name) {
    return _variables.get(name);
  }

  public WizardStep getVisitableStep(Object o, int i) {
    return null;
  }

  public WebMessageContext getWebMessageContext() {
    return null;
  }

  public Object getWindow() {
    return null;
  }

  public WizardStep[] getWizardSteps() {
    return null;
  }

  public void go(WizardStep wizardStep) {
  }

  public void goDirectlyToStep(WizardStep wizardStep, boolean b) {
  }

  public boolean hasCurrentStep() {
    return false;
  }

  public void innerSetHighWaterMark(WizardStep wizardStep) {
  }

  public boolean isInEditMode() {
    return false;
  }

  public boolean isStepVisitable(WizardStep wizardStep) {
    return false;
  }

  public void leaveCurrentStep(boolean b1, boolean b2) {
  }

  protected void onEnter() {
  }

  protected void onLeave() {
  }

  protected void onResume() {
  }

  public void printHeader(PrintContext context) throws IOException {
  }

  public boolean reValidateModel() {
    return false;
  }

  public void refreshVariables() {
  }

  public boolean saveDraft(boolean shouldStartEditing) {
    return false;
  }

  public void setActiveWizardOnRootGroup() {
  }
}
