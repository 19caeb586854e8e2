/*
 * Gives PCF code a handle on a job wizard: the constructor resolves the given location to a
 * JobWizard, and every instance method then drives that one wizard. It moves between steps after
 * checking that they exist and can be visited. It refreshes the wizard's bundle once an
 * asynchronous quote has finished in the database, posts messages, and creates or switches the
 * policy periods shown for multi-quote and out-of-sequence views. The static members work from a
 * policy period or the navigator and need no wizard.
 */
package gw.api.web.job;

import com.elnovio.pc.web.job.wizard.JobWizard;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.util.DateFormatUtil;
import com.elnovio.pl.web.config.PCFTypeUtil;
import com.elnovio.pl.web.config.find.PCFElementByClassCriteria;
import com.elnovio.pl.web.config.find.PCFElementFindUtil;
import com.elnovio.pl.web.controller.UserDisplayableException;
import com.elnovio.pl.web.iterator.IteratorWidget;
import com.elnovio.pl.web.navigation.EditControllerImpl;
import com.elnovio.pl.web.navigation.LocationStack;
import com.elnovio.pl.web.navigation.wizard.WizardStep;
import com.elnovio.pl.web.widget.WebMessage;
import com.elnovio.pl.web.widget.WebMessageContext;

import entity.Job;
import entity.PolicyPeriod;

import gw.api.system.PCLoggerCategory;
import gw.api.validation.BundleValidationOption;
import gw.api.validation.ValidationIssue;
import gw.api.web.WebUtil;
import gw.i18n.DateTimeFormat;

import java.util.Collections;

import org.apache.commons.lang.StringUtils;

import pcf.api.Location;

import typekey.PolicyPeriodStatus;

public class JobWizardHelper {

  private final JobWizard _wizard;

  /**
   * A location that is not backed by a JobWizard is refused with a user-displayable error, so
   * _wizard is never null after construction.
   */
  public JobWizardHelper(Location wizard) {
    com.elnovio.pl.web.navigation.Location wizardImpl = PCFTypeUtil.getLocationWidget(wizard);
    if (!(wizardImpl instanceof JobWizard)) {
      throw new UserDisplayableException(new DisplayKey("Java.Error.JobWizardHelper.NotAJobWizard"));
    }
    _wizard = (JobWizard) wizardImpl;
  }

  public JobWizard getWizard() {
    return _wizard;
  }

  public static boolean isQuoteRequestInProgress(PolicyPeriod policyPeriod) {
    // True when the period's status belongs to the quote-in-progress type filter.
    return PolicyPeriodStatus.TF_QUOTEINPROGRESS.getTypeKeys().contains(policyPeriod.getStatus());
  }

  /**
   * Reload the PolicyPeriod if an Asynchronous QuoteRequest has completed, otherwise do nothing.
   */
  public void reloadPolicyPeriodIfAsyncQuoteComplete(PolicyPeriod policyPeriod) {
    // Requires the in-memory period to still show a quote in progress and the database copy to
    // show it finished. When the local status is not in progress, the database is not read at all.
    if (isQuoteRequestInProgress(policyPeriod) && isQuoteFinishedInDatabase(policyPeriod)) {
      PCLoggerCategory.JOB_WIZARD_HELPER.info("Rate/Quote request has finished so refreshing policy period from the database");
      // The period and then the whole wizard bundle are refreshed, so beans other than the period
      // are reloaded as well.
      policyPeriod.refresh();
      refreshBundle();
    }
  }

  private boolean isQuoteFinishedInDatabase(PolicyPeriod policyPeriod) {
    // Loading into a new bundle reads the period's current database state rather than the wizard's
    // cached copy.
    PolicyPeriod dbPeriod = (PolicyPeriod) new EntityBundleImpl().loadBean(policyPeriod.getID());
    boolean inProgress = isQuoteRequestInProgress(dbPeriod);

    PCLoggerCategory.JOB_WIZARD_HELPER.debug("The database indicates that policy period " + policyPeriod.getID() + " is " + (inProgress ? "" : "not ") + "in progress.");

    return !inProgress;
  }

  public void regressToVisitableStep() {
    _wizard.regressToVisitableStep();
  }

  public PolicyPeriod refreshAndReturnPolicyPeriod() {
    // Refreshes only this one bean in the wizard's bundle, unlike refreshBundle, which refreshes
    // the whole bundle.
    PolicyPeriod policyPeriod = _wizard.getPolicyPeriod();
    ((EntityBundleImpl) _wizard.getBundle()).refreshBeans(Collections.singleton(policyPeriod));
    return policyPeriod;
  }

  public void refreshBundle() {
    ((EntityBundleImpl) _wizard.getBundle()).refresh();
  }

  public PolicyPeriod getPolicyPeriod() {
    return _wizard.getPolicyPeriod();
  }

  public void goToStep(String stepId) {
    // A null stepId selects the first wizard step.
    WizardStep step = stepId == null ? _wizard.getWizardSteps()[0] : _wizard.getStep(stepId);

    // Unknown steps and steps that cannot be visited raise user-displayable errors carrying the
    // step ID.
    if (step == null) {
      throw new UserDisplayableException(new DisplayKey("Java.Error.JobWizardHelper.NoSuchStep"), stepId);
    }

    if (!_wizard.isStepVisitable(step)) {
      throw new UserDisplayableException(new DisplayKey("Java.Error.JobWizardHelper.StepNotVisitable"), stepId);
    }

    _wizard.go(step);
  }

  public void goDirectlyToStep(String stepId) {
    WizardStep step = stepId == null ? _wizard.getWizardSteps()[0] : _wizard.getStep(stepId);

    if (step == null) {
      throw new UserDisplayableException(new DisplayKey("Java.Error.JobWizardHelper.NoSuchStep"), stepId);
    }

    if (!_wizard.isStepVisitable(step)) {
      throw new UserDisplayableException(new DisplayKey("Java.Error.JobWizardHelper.StepNotVisitable"), stepId);
    }

    _wizard.goDirectlyToStep(step, true);
  }

  public void goDirectlyToStepWithoutWidgetValidation(String stepId) {
    EditControllerImpl editController = _wizard.getEditController();

    boolean editing = editController.isInEditOrParentInEdit();
    // While the wizard or its parent is editing, pending changes are committed first with
    // error-only validation. Editing is then restarted after the jump so the page stays editable.
    if (editing) {
      editController.commitChanges(BundleValidationOption.validateErrorsOnly());
    }

    goDirectlyToStep(stepId);
    if (editing) {
      editController.startEditing();
    }
  }

  public String getCurrentStep() {
    return _wizard.getCurrentStepId();
  }

  public boolean isStepVisitable(String stepId) {
    WizardStep step = _wizard.getStep(stepId);
    // An unknown step ID gives false rather than an error.
    return (step != null && _wizard.isStepVisitable(step));
  }

  public boolean hasWebMessageToRender() {
    return _wizard.getWebMessageContext().hasNewMessageToRender();
  }

  public void addErrorWebMessage(String message) {
    addWebMessage(new WebMessage(null, WebMessage.Severity.ERROR, message));
  }

  public void addWarningWebMessage(String message) {
    addWebMessage(new WebMessage(null, WebMessage.Severity.WARNING, message));
  }

  public void addInfoWebMessage(String message) {
    addWebMessage(new WebMessage(null, WebMessage.Severity.INFO, message));
  }

  public void addWebMessage(ValidationIssue issue) {
    addWebMessage(new WebMessage(issue));
  }

  private void addWebMessage(WebMessage webMessage) {
    /*
     * Add to the wizard's parent message context if there is one, otherwise to the wizard's own
     */
    WebMessageContext parentWebContext = _wizard.getParentWebMessageContext();
    WebMessageContext webContext = _wizard.getWebMessageContext();
    // Prefers the parent's message context when there is one, so the message shows on the
    // enclosing page.
    WebMessageContext contextToShowMessage = parentWebContext == null ? webContext : parentWebContext;
    contextToShowMessage.addMessage(webMessage);
  }

  /**
   * Begin a new period in the wizard
   */
  public PolicyPeriod newPeriod() {
    Job job = _wizard.getJob();
    // Refuses with IllegalStateException when the job does not support multi-quote or already has
    // its maximum number of quotes.
    if (!job.supportsMultiQuote()) {
      throw new IllegalStateException("Cannot create an alternative quote since multi-quote is not supported for " + _wizard.getJobType() + " jobs.");
    }

    if (job.hasMaxNumberOfQuotes()) {
      throw new IllegalStateException("Cannot create an alternative quote since this " + _wizard.getJobType() + " already has the maximum number of quotes.");
    }

    PolicyPeriod original = _wizard.getPolicyPeriod();
    // The draft branch is made from the period currently shown, added to the job's periods and has
    // its job process started, and only then is it shown in the wizard.
    PolicyPeriod multiQuotePeriod = original.createDraftMultiVersionJobBranch();
    original.getJob().addToPeriods(multiQuotePeriod);
    multiQuotePeriod.getJobProcessInternal().start();
    _wizard.changePolicyPeriod(multiQuotePeriod);

    return multiQuotePeriod;
  }

  public static void renamePeriod(PolicyPeriod policyPeriod) {
    String newName = WebUtil.getActionEventParameter();
    // Blank input, meaning null, empty or whitespace only, leaves the branch name unchanged.
    if (!StringUtils.isBlank(newName)) {
      policyPeriod.setBranchName(newName);
    }
  }

  public PolicyPeriod setPeriodToView(PolicyPeriod policyPeriod) {
    // The switch and step regression happen only when the model revalidates; the given period is
    // returned either way.
    if (_wizard.reValidateModel()) {
      _wizard.changePolicyPeriod(policyPeriod);
      regressToVisitableStep();
    }
    return policyPeriod;
  }

  public void setOOSPeriodToView(PolicyPeriod policyPeriod) {
    if (_wizard.reValidateModel()) {
      PolicyPeriod originalPeriod = _wizard.getPolicyPeriod();
      _wizard.changePolicyPeriod(policyPeriod, true);
      // If the current step cannot be visited in the new slice, the original period is restored
      // and refreshed before the error is thrown, so the wizard is left as it was. The error shows
      // the slice date in short date format.
      if (!_wizard.isStepVisitable(_wizard.getCurrentStep())) {
        _wizard.changePolicyPeriod(originalPeriod, false);
        _wizard.refreshCurrentStep();
        throw new UserDisplayableException(new DisplayKey("Java.Error.JobWizardHelper.StepNotAvailableForSlice"), DateFormatUtil.getOutputDateFormat(DateTimeFormat.SHORT, null).format(policyPeriod.getSliceDate()));
      }
      _wizard.refreshCurrentStep();
    }
  }

  public static boolean hasActiveWorksheet() {
    return PLDependencies.getNavigator().getWorkspace().getActiveWorksheet() != null;
  }

  public static boolean isInPicker() {
    LocationStack currentFrame = PLDependencies.getNavigator().getCurrentFrame();
    // True when the current frame holds a content location beneath its top location.
    return currentFrame.getContentLocationBeforeLocation(currentFrame.getTopLocation()) != null;
  }

  public boolean revalidateModel() {
    return _wizard.reValidateModel();
  }

  /**
   * Internal method: call it ONLY immediately after the ProductModelSyncIssuesWorksheet worksheet has been displayed.
   * It refreshes the worksheet's iterators and makes the wizard's window the current window again.
   */
  public void resetCurrentWindowToMainWindowFollowingDisplayOfIssueWorksheet() {
    com.elnovio.pl.web.navigation.Location location = PLDependencies.getNavigator().getWorkspace().getActiveWorksheet();
    // Also throws when no worksheet is active.
    if (location == null || !location.getId().equals("ProductModelSyncIssuesWorksheet")) {
      throw new IllegalStateException("This method should ONLY be called immediately after the ProductModelSyncIssuesWorksheet worksheet has been displayed");
    }

    // Update everything,  so UI widgets can do an update when these are accessed again
    for (IteratorWidget iterator : PCFElementFindUtil.findDescendentsByClass(PLDependencies.getNavigator().getWorkspace().getActiveWorksheet(), PCFElementByClassCriteria.ITERATOR_WIDGET)) {
      // Every iterator widget under the active worksheet reloads its entries before the wizard's
      // window is made current again.
      iterator.refreshEntries();
    }

    PLDependencies.getWebController().setCurrentWindow(_wizard.getWindow());
  }

  /**
   * Add an error message to the wizard screen
   */
  public void addErrorWebMessageToWizard(String message) {
    addWebMessageToWizard(WebMessage.Severity.ERROR, message);
  }

  /**
   * Add a warning message to the wizard screen
   */
  public void addWarningWebMessageToWizard(String message) {
    addWebMessageToWizard(WebMessage.Severity.WARNING, message);
  }

  /**
   * Add an info message to the wizard screen
   */
  public void addInfoWebMessageToWizard(String message) {
    addWebMessageToWizard(WebMessage.Severity.INFO, message);
  }

  /**
   * Add a custom message to the wizard screen
   */
  private void addWebMessageToWizard(WebMessage.Severity severity, String message) {
    // Always posts to the wizard's own message context and ignores any parent context.
    WebMessage webMessage = new WebMessage(null, severity, message);
    _wizard.getWebMessageContext().addMessage(webMessage);
  }
}
