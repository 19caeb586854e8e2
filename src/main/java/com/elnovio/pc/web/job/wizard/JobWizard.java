/*
 * Drives a multi-step job wizard built around a Job and its PolicyPeriod, both read from the
 * wizard's location variables. Entering the wizard checks that both exist, sets the high-water
 * mark to the last step and records the period's bean version. On resume that version is compared
 * again, and if it has changed the wizard cancels and re-enters the current step. Saving a draft
 * runs the current step's onChange when persistable beans are modified. For side-by-side jobs, a
 * successful save runs a base data copy and then saves again. Switching periods leaves the current
 * step, swaps the period variable and refreshes variables and list iterators, while cancelling
 * first closes the activity and async quote validation worksheets in the current workspace.
 */
package com.elnovio.pc.web.job.wizard;

import com.elnovio.pc.web.navigation.PCLocationKeys;
import com.elnovio.pc.web.print.util.WizardPrintUtil;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.web.config.PCFElement;
import com.elnovio.pl.web.config.SectionWidget;
import com.elnovio.pl.web.config.find.PCFElementFindUtil;
import com.elnovio.pl.web.iterator.IteratorWidget;
import com.elnovio.pl.web.listview.ListViewWidget;
import com.elnovio.pl.web.navigation.Destination;
import com.elnovio.pl.web.navigation.FrameId;
import com.elnovio.pl.web.navigation.LocationKey;
import com.elnovio.pl.web.navigation.Navigator;
import com.elnovio.pl.web.navigation.PrintableLocation;
import com.elnovio.pl.web.navigation.screen.ScreenWidget;
import com.elnovio.pl.web.navigation.wizard.Wizard;
import com.elnovio.pl.web.navigation.wizard.WizardStep;
import com.elnovio.pl.web.navigation.wizard.WizardStepIterator;
import com.elnovio.pl.web.navigation.workspace.Worksheet;
import com.elnovio.pl.web.navigation.workspace.Workspace;
import com.elnovio.pl.web.print.context.PrintContext;

import entity.Job;
import entity.KeyableBean;
import entity.PolicyChange;
import entity.PolicyPeriod;

import gw.api.web.util.SessionUtil;
import gw.entity.IEntityType;
import gw.lang.reflect.ReflectUtil;
import gw.pl.util.Throw;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class JobWizard extends Wizard<JobWizardConfig> implements PrintableLocation {

  /**
   * Built lazily by getDestination and cleared by resetDestinationCache, which changePolicyPeriod
   * calls so that the next destination is built after the period switch.
   */
  private Destination _localCachedDestination;
  
  
  /**
   * Holds the location ids of the async quote validation worksheet keys, which
   * closeVisibleAsyncValidationQuoteWorksheets compares against each visible worksheet's
   * destination id.
   */
  private static Set<String> ASYNC_QUOTE_VALIDATION_WORKSHEET_LOCATION_IDS = new HashSet<String>(
      Arrays.stream(PCLocationKeys.ASYNC_QUOTE_VALIDATION_WORKSHEET_KEYS)
          .map(LocationKey::getLocationId)
          .collect(Collectors.toList()));

  // local version, used to detect discrepency between current screen (cached?) and the database
  private int _currentPeriodVersion;

  public JobWizard(JobWizardConfig compiledElement) {
    super(compiledElement);
  }

  /**
   * Each ternary yields null when the element is acceptable and an error message otherwise. The
   * second check compares exact classes, so subclasses of WizardStep such as JobWizardStep pass
   * while a plain WizardStep is rejected.
   */
  @Override
  protected void addToChildren(PCFElement element, int index) {
    //noinspection ConstantConditions
    Throw.illegalArgumentUnless(
        !((Object) element instanceof WizardStepIterator) ? null : "Cannot add WizardStepIterators to JobWizards");
    //noinspection ConstantConditions
    Throw.illegalArgumentUnless(
        !element.getClass().equals(WizardStep.class) ? null : "Cannot add WizardSteps to JobWizards; use JobWizardStep instead");
    super.addToChildren(element, index);
  }

  public boolean hasCancel() {
    return false;
  }
  
  public Destination getDestination() {
    if (_localCachedDestination == null) {
      _localCachedDestination = new Destination(this);
    }
    return _localCachedDestination;
  }
  
  public void resetDestinationCache() {
    _localCachedDestination = null;
  }

  @Override
  public void cancel() {
    /* Need to close these worksheets before we exit the wizard.  Otherwise, they will 
     * linger onscreen.
     */ 
    closeWorksheets();
    super.cancel();
  }

  public IEntityType getJobType() {
    return getConfig().getJobType();
  }

  /**
   * When moving forward, drops any pending edits and evicts persistent beans that aren't location variables.
   */
  protected void afterLeaveStep(boolean movingForward) {
    if (movingForward) {
      if (isInEditMode()) {
        getEditController().cancelChanges();
      }
      evictAllPersistantBeansThatArentLocationVariables();
    }
  }

  /**
   * Requires a Job and a PolicyPeriod to be present before entering the wizard.
   */
  @Override
  protected void onEnter() {
    Throw.illegalStateUnless(getJob() != null ? null : "Cannot enter a JobWizard with a null Job");
    Throw.illegalStateUnless(getPolicyPeriod() != null ? null : "Cannot enter a JobWizard with a null PolicyPeriod");
    // Passes the last step as the high-water mark, so the wizard needs at least one step.
    innerSetHighWaterMark(getHighWaterMark());

    // Records the period's bean version so that onResume can detect a period changed while the
    // wizard was away.
    updateCurrentPeriodVersion();

    super.onEnter();
  }

  protected int getInitialStepIndex() {
    String stepId = null;
    if (getConfig().getInitialStep() != null) {
      stepId = (String) getConfig().getInitialStep().invoke(this);
    }
    int stepIndex = getStepIndex(stepId);
    // Any index not above zero falls back to the first step. This covers a missing initial-step
    // expression, and also an id whose resolved index is not positive.
    return stepIndex > 0 ? stepIndex : 0;
  }

  @Override
  protected void onLeave() {
    SessionUtil.addPoliciesToList(getJob());
    final Job job = getJob();
    // Only side-by-side jobs get the base data copy and the extra draft save before leaving. Every
    // job is added to the session policy list.
    if (job != null && job.isSideBySide()) {
      runBaseDataCopyIfSideBySide(job);
      super.saveDraft(false);
    }
    super.onLeave();
  }

  protected void afterCommit() {
    updateCurrentPeriodVersion();
   }

  /**
   * For a PolicyChange the slice dates are every effective date of the period; for any other job
   * only the period start is used. The copy is invoked reflectively by class and method name, so a
   * renamed target fails only at runtime.
   */
  private void runBaseDataCopyIfSideBySide(final Job job) {
    final PolicyPeriod period = getPolicyPeriod();
    final List<Date> sliceDates = new ArrayList<Date>();
    if (job instanceof PolicyChange) {
      sliceDates.addAll(period.getAllEffectiveDates());
    } else {
      sliceDates.add(period.getPeriodStart());
    }
    ReflectUtil.invokeStaticMethod(
      "gw.lob.common.SideBySideUtil", "executeSideBySideCopy", new Object[]{period, sliceDates});
  }

  public boolean isUseParentGroupContext() {
    return true;
  }

  public void onPreserve() {
    SessionUtil.addPoliciesToList(getJob());
  }

  public final WizardStep getHighWaterMark() {
    WizardStep[] allSteps = getWizardSteps();
    return allSteps[allSteps.length - 1];
  }

  /**
   * Every step change counts as forward, whatever the two steps are.
   */
  protected boolean isMovingForward(WizardStep currentStep, WizardStep newStep) {
    return true;
  }

  public Job getJob() {
    return (Job) getVariableValue(getJobType().getRelativeName());
  }

  public PolicyPeriod getPolicyPeriod() {
    return (PolicyPeriod) getVariableValue(PolicyPeriod.TYPE.get().getRelativeName());
  }

  @Override
  public boolean saveDraft(boolean shouldStartEditing) {
    // The step's onChange runs before the commit, so whatever it changes is saved in the same
    // draft.
    if (hasChanges()) {
      ((JobWizardStep) getCurrentStep()).onChangeStep();
    }
    boolean committed = super.saveDraft(shouldStartEditing);
    if (committed) {
      final Job job = getJob();
      // A successful commit of a side-by-side job is followed by the base data copy and a second
      // save, and that second result becomes the return value.
      if (job != null && job.isSideBySide()) {
        runBaseDataCopyIfSideBySide(job);
        committed = super.saveDraft(shouldStartEditing);
      }
    }
    return committed;
  }

  /**
   * Returns true as soon as one modified bean can persist to the database. A bundle holding only
   * non-persistable changes counts as unchanged.
   */
  private boolean hasChanges() {
    for (Object o : InternalMethods.asBundleInternal(getBundle()).getModifiedBeans()) {
      KeyableBean bean = (KeyableBean) o;
      if (InternalMethods.asKeyableBeanInternal(bean).canPersistToDatabase()) {
        return true;
      }
    }
    return false;
  }

  public void changePolicyPeriod(final PolicyPeriod policyPeriod) {
    changePolicyPeriod(policyPeriod, true);
    // Unlike the two-argument form, this one re-enters the current step after the switch.
    refreshCurrentStep();
  }

  public void changePolicyPeriod(PolicyPeriod policyPeriod, final boolean shouldSave) {
    PolicyPeriod currentPeriod = getPolicyPeriod();
    // This is a no-op only when both the period and its slice date match the current ones. The
    // same period at another slice date still switches.
    if (policyPeriod.equals(currentPeriod) &&
        policyPeriod.getSliceDate().equals(currentPeriod.getSliceDate())) {
      return;
    }
    if (hasCurrentStep()) {
      // Leaves without saving when the target period is locked, even if shouldSave is true.
      leaveCurrentStep(shouldSave
          && !com.elnovio.pc.system.internal.InternalMethods.internal(policyPeriod).isLocked(), false);
    }
    resetDestinationCache();
    getVariableByCaseInsensitiveName(PolicyPeriod.TYPE.get().getRelativeName()).setValue(policyPeriod);
    refreshVariables();
    // Every section widget refreshes its variables, and list views also recompute the entries of
    // their direct iterator children.
    for (SectionWidget stepGroup : PCFElementFindUtil.findDescendentsByClass(this, SectionWidget.class)) {
      stepGroup.refreshVariables();
      /* Make sure that iterators whose lists are computed dynamically get cleared and recomputed.
       * Any iterators inside ListViews will be handled the same way. */
      if ((Object) stepGroup instanceof ListViewWidget) {
        ListViewWidget lvw = (ListViewWidget) (Object) stepGroup;
        for (IteratorWidget iterator : lvw.getChildren(IteratorWidget.class)) {
          iterator.refreshEntries();
        }
      }
    }
  }

  public void refreshCurrentStep() {
    enterCurrentStep(true);
  }

  /**
   * Function to 'regress' us from a step that we're currently investigating.  We may do this because we've deleted a
   * whole line, or some other action that will remove our ability to stay on the current screen in a sane manner.
   * Note: This function makes no promises about where we will end up; it only guarantees that we will end up on a
   * visitable step.  If the current step is already visitable, then this is a no-op.
   */
  public void regressToVisitableStep() {
    final WizardStep currentStep = getCurrentStep();
    if (currentStep != null && !isStepVisitable(currentStep)) {
      // Looks for a visitable step starting from the current step index, passing 1 to
      // getVisitableStep, and then jumps there directly.
      final WizardStep visitableStep = getVisitableStep(getCurrentStepIndex(), 1);
      goDirectlyToStep(visitableStep, true);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    setActiveWizardOnRootGroup();
    // If the version has moved, for example recorded 3 but the period now at 4, the wizard cancels
    // and re-enters the current step.
    verifyThatCurrentPeriodIsUpToDate();
  }

  @Override
  public boolean reValidateModel() {
    // A complete job or an independent current step returns true without calling the superclass
    // check.
    return getJob().isComplete() || getCurrentStep().isIndependent() || super.reValidateModel();
  }

  public void print(PrintContext context) throws IOException {
    ScreenWidget screen = getScreen();
    if (screen != null) {
      screen.print(context);
    }
  }

  @Override
  public void printHeader(PrintContext context) throws IOException {
    WizardPrintUtil.printHeader(context, this);
  }

  /**
   * Returns null when there is no navigator, so the callers skip closing worksheets.
   */
  private static Workspace getCurrentWorkspace() {
      Navigator navigator = PLDependencies.getNavigator();
      if(navigator == null) {
        return null;
      }
      return navigator.getWorkspace();
  }


  /**
   * Closes the new activity and activity detail worksheets along with every async quote validation
   * worksheet.
   */
  public void closeWorksheets(){
    List<LocationKey> worksheets = new ArrayList<>();
    worksheets.add(PCLocationKeys.NEW_ACTIVITY_WORKSHEET);
    worksheets.add(PCLocationKeys.ACTIVITY_DETAIL_WORKSHEET);
    worksheets.addAll(Arrays.asList(PCLocationKeys.ASYNC_QUOTE_VALIDATION_WORKSHEET_KEYS));
    closeWorksheets(worksheets);
  }

  
  private static void closeWorksheets(List<LocationKey> worksheets) {
    // A null list fails even when no workspace exists. With no workspace the method does nothing.
    if (worksheets == null) {
      throw new NullPointerException("Worksheets cannot be null");
    }
    
    Workspace workspace = JobWizard.getCurrentWorkspace();
    if (workspace == null) {
      return;
    }
    for (LocationKey locationKey : worksheets) {
      workspace.closeAllWorksheets(locationKey);
    }
  }

  public static void closeVisibleAsyncValidationQuoteWorksheets() {
    Workspace workspace = JobWizard.getCurrentWorkspace();
    if (workspace == null) {
      return;
    }

    // Each matching worksheet is switched to first, because closeActiveWorksheet acts only on the
    // active one.
    for (Worksheet worksheet : workspace.getVisibleWorksheets()) {
      if (ASYNC_QUOTE_VALIDATION_WORKSHEET_LOCATION_IDS.contains(worksheet.getDestination().getLocationId())) {
        FrameId frameId = workspace.getOrCreateFrame(worksheet.getDestination());
        workspace.switchToWorksheet(frameId);
        workspace.closeActiveWorksheet();
      }
    }
  }

  private void verifyThatCurrentPeriodIsUpToDate() {
    if (_currentPeriodVersion != getPolicyPeriod().getBeanVersion()) {
      this.cancel();
      refreshCurrentStep();
    }
  }

  private void updateCurrentPeriodVersion() {
    _currentPeriodVersion = getPolicyPeriod().getBeanVersion();
  }

  
  
}
