package com.elnovio.pc.domain.job.impl;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.validation.BundleValidationOptionInternalAccess;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.util.DateTimeUtil;
import com.elnovio.pl.web.config.PCFTypeUtil;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Policy;
import entity.PolicyPeriod;
import entity.ProducerCode;
import entity.Renewal;
import entity.RenewalGroup;
import entity.UWIssue;

import gw.api.job.EffectiveDateCalculator;
import gw.api.policy.PeriodFromExternalPopulator;
import gw.api.profiler.PCProfilerTag;
import gw.api.profiler.Profiler;
import gw.api.profiler.ProfilerFrame;
import gw.api.system.PCConfigParameters;
import gw.lang.reflect.ReflectUtil;
import gw.pl.util.ArgCheck;
import gw.pl.util.Throw;
import gw.plugin.Plugins;
import gw.plugin.policyperiod.IEffectiveTimePlugin;
import gw.plugin.policyperiod.IPolicyTermPlugin;

import java.util.Date;

import pcf.api.Location;

import typekey.TermType;

/**
 * Renewal job: each renewal starts a new term in a new period, and period end dates are
 * reconciled.
 */
public class RenewalImpl extends JobImpl implements RenewalInternalMethods
{
  public RenewalImpl(Renewal owner)
  {
	super(owner);
  }

  @Override
  protected Renewal getOwner() {
    return (Renewal)super.getOwner();
  }

  /* ========================================================================
	 PublicMethods
	 ======================================================================== */

  /**
   * Returns the maximum number of quotes that the Renewal can handle,
   * as configured by the RenewalMaxQuotes parameter.
   *
   * @return The maximum number of quotes
   */
  @Override
  public int getMaxNumberOfQuotes() {
    return (Integer) PCConfigParameters.RenewalMaxQuotes.getValue();
  }

  /**
   * Returns the maximum number of quotes that can be shown side by side,
   * as configured by the RenewalMaxSideBySideQuotes parameter.
   *
   * @return The maximum number of side by side quotes
   */
  @Override
  public int getMaxNumberOfSideBySideQuotes() {
    return (Integer) PCConfigParameters.RenewalMaxSideBySideQuotes.getValue();
  }

  @Override
  public RenewalGroup getRenewalGroup()
  {
    return (RenewalGroup) getJobGroup();
  }

  @Override
  public DisplayKey getMenuLabelKey() {
    return new DisplayKey("Java.JobSessionItem.RenewalLabel");
  }

  @Override
  public void startJob(Policy policy) throws UserDisplayableException {
    // Rejects a null policy before any profiler frame is pushed.
    ArgCheck.nonNull(policy, "policy");
    PolicyPeriod policyPeriod;
    ProfilerFrame startInner = Profiler.push(PCProfilerTag.JOB_FIND_BASED_ON_PERIOD);
    try {
      // The renewal is based on the most recent bound period of the most recent term.
      policyPeriod = policy.getMostRecentBoundPeriodOnMostRecentTerm();
    }
    finally {
      Profiler.pop(startInner);
    }
    setupJob(policyPeriod, true);
  }

  /**
   * Branches the renewal draft from policyPeriod and starts its process. withCheck false skips
   * canStartRenewal, as the conversion renewal path does.
   */
  private void setupJob(PolicyPeriod policyPeriod, boolean withCheck) {
    PolicyPeriod renewalPeriod;
    ProfilerFrame startInner = Profiler.push(PCProfilerTag.JOB_CREATE_DRAFT);
    try {
      // The renewal begins where the based-on period ends. The calculator then sets the exact
      // effective time.
      Date effDate = policyPeriod.getPeriodEnd();

      EffectiveDateCalculator effDateCalc = EffectiveDateCalculator.instance();
      Date effDateTime = effDateCalc.getRenewalEffectiveDate(effDate, policyPeriod, getOwner());
      // The new term uses the product's default term type, not the based-on term's type.
      TermType newTermType = policyPeriod.getPolicy().getProduct().getDefaultTermType();
      Date periodEnd = ((IPolicyTermPlugin) Plugins.get( IPolicyTermPlugin.class ))
          .calculatePeriodEndFromBasedOn(effDateTime, newTermType, policyPeriod, shouldPerformDateReconciliation());
      Date expDateTime = effDateCalc.getRenewalExpirationDate(effDateTime, periodEnd, policyPeriod, getOwner());
      if (withCheck) {
        checkCanStartJob(effDateTime, policyPeriod, policyPeriod.getPolicy().canStartRenewal());
      }
      //refresh the older period slice before calling startJob
      PolicyPeriod oldEds = ((PolicyPeriod) getBundle().add(policyPeriod)).getSlice(policyPeriod.getEditEffectiveDate());
      policyPeriod = oldEds;
      // The draft spans effDateTime to expDateTime in a new period.
      renewalPeriod = policyPeriod.createDraftBranchInNewPeriod(effDateTime, expDateTime);
      renewalPeriod.setTermType(newTermType);
      addToPeriods(renewalPeriod);
      renewalPeriod.updateTermNumber();
    }
    finally {
      Profiler.pop(startInner);
    }

    startInner = Profiler.push(PCProfilerTag.JOB_START_PROCESS);
    try {
      startJobInternal(renewalPeriod);
    }
    finally {
      Profiler.pop(startInner);
    }
  }

  /**
   * Attempts to re-validate and then start the job. If the job was
   * successfully started, then the job and associated period changes
   * are committed.
   * <p/>
   * @return true if the job was able to be started
   */
  @Override
  public boolean startJobAndCommit( Policy policy, Location location) {

    if (PCFTypeUtil.getLocationWidget(location).reValidateModel()) {

      //Re-validation successful. Start the job
      startJob(policy);

      // Commit the new job without running bundle validation.
      ProfilerFrame startInner = Profiler.push(PCProfilerTag.JOB_COMMIT_DRAFT);
      try {
        ((EntityBundleImpl)getBundle()).getCommitOptions().setValidationOption(
          ((BundleValidationOptionInternalAccess.FriendAccess) BundleValidationOptionInternalAccess.FRIEND_ACCESSOR.access()).validateNothing());
        this.getBundle().commit();
      }
      finally {
        Profiler.pop(startInner);
      }

      return true;

    }

    //Validation failed
    return false;

  }

  /* ========================================================================
     InternalMethods
     ======================================================================== */

  /**
   * Start a conversion renewal job. A new period is created for the job, populated
   * from the external source, and its period window is set using the effective time plugin.
   *
   * @param effectiveDate - the date of the renewal transaction
   * @param producerCode - the producer code of the new period
   * @param periodPopulator - a populator for setting the values on the new renewal period from the source
   */
  @Override
  public void startConversionJob(Date effectiveDate, ProducerCode producerCode, PeriodFromExternalPopulator periodPopulator) {
    ProfilerFrame startInner = Profiler.push(PCProfilerTag.JOB_CREATE_DRAFT);
    PolicyPeriod renewalPeriod;
    try{
      // Only a job with no periods may start a conversion; otherwise an IllegalStateException is
      // thrown.
      Throw.illegalStateUnless(getPeriods().length == 0 ? null
        : "The renewal cannot be started since it already has PolicyPeriods");

      renewalPeriod = createAndAddNewPeriod(effectiveDate, producerCode, null);

      IEffectiveTimePlugin effectiveTimePlugin = (IEffectiveTimePlugin) PLDependencies.getPluginConfig().getPlugin(IEffectiveTimePlugin.class);

      // Set Period Start date and time
      Date startDate = DateTimeUtil.trimToDay(renewalPeriod.getPeriodStart());
      Date startTime = effectiveTimePlugin.getRenewalEffectiveTime(startDate, renewalPeriod, getOwner());
      Date start = startTime != null ? DateTimeUtil.setHourMinuteSecondFromDate(startDate, startTime) : startDate;


      // Populate the period from the external source
      periodPopulator.populatePeriod(renewalPeriod);

      // Set Period End date and time
      Date endDate = DateTimeUtil.trimToDay(renewalPeriod.getPeriodEnd());
      Date endTime = effectiveTimePlugin.getRenewalExpirationTime(start, endDate, renewalPeriod, getOwner());
      Date end = endTime != null ? DateTimeUtil.setHourMinuteSecondFromDate(endDate, endTime) : endDate;
      renewalPeriod.setPeriodWindow(start, end);

      // Invariants are checked only after the window has been set.
      checkInvariantsForConversionRenewal(renewalPeriod);
    }finally {
      Profiler.pop(startInner);
    }

    startInner = Profiler.push(PCProfilerTag.JOB_START_PROCESS);
    try {
      startJobInternal(renewalPeriod);
    }finally {
      Profiler.pop(startInner);
    }


  }

  /**
   * The policy must hold exactly one period, the based-on one. setupJob runs with withCheck false,
   * so canStartRenewal is not consulted.
   */
  @Override
  public void startConversionRenewalJob(ProducerCode producerCode, String policyNumber, PeriodFromExternalPopulator periodPopulator) {

    // The policy must have only the based-on period at this point.
    Throw.illegalStateUnless(getPolicy().getPeriods().length == 1 ? null
      : "The renewal cannot be started unless it has only the BasedOn Period");
    PolicyPeriod basedOn = getPolicy().getPeriods()[0];
    checkInvariantsForConversionRenewal(basedOn);
    setupJob(basedOn, false);

    PolicyPeriod renewalPeriod = getSelectedVersion();
    String generatedPolicyNumber = renewalPeriod.getPolicyNumber();
    // An issue is raised only when both numbers are non-null and differ. A null on either side
    // raises nothing.
    if (generatedPolicyNumber != null && policyNumber != null &&
      !generatedPolicyNumber.equals(policyNumber)) {
      // Create a UWIssue for PolicyNumber collision
      UWIssue issue = new UWIssue(renewalPeriod);
      // The issue is keyed by the external policy number.
      issue.setIssueKey(policyNumber);
      issue.setActive(true);
      issue.setShortDescription(new DisplayKey("Java.UWIssue.PolicyRenewalAPI.PolicyNumberCollision.ShortDesc").localize());
      issue.setLongDescription(
        new DisplayKey("Java.UWIssue.PolicyRenewalAPI.PolicyNumberCollision.LongDesc")
          .localize(new Object[] {policyNumber, generatedPolicyNumber}));
      issue.setIssueType(PCDependencies.getUWIssueTypeCache().findByCode("PolicyRenewalAPIPolicyNumberCollision"));
      renewalPeriod.addToUWIssuesIncludingSoftDeleted(issue);
      // Record the creation history of the issue
      ReflectUtil.invokeMethod(issue, "addCreateHistory", new Object[]{null});
    }

  }

  /**
   * Each check throws IllegalArgumentException. The policy null check comes before
   * getPolicy().getPeriods() so that call cannot dereference null.
   */
  private void checkInvariantsForConversionRenewal(PolicyPeriod renewalPeriod) {
    Throw.illegalArgumentUnless(renewalPeriod.getPolicyTerm() != null ? null
      : "The PolicyPeriod is not attached to a PolicyTerm");
    Throw.illegalArgumentUnless(renewalPeriod.getEffectiveDatedFields() != null ? null
      : "The PolicyPeriod is not attached to an EffectiveDatedFields");
    Throw.illegalArgumentUnless(renewalPeriod.getLocationAutoNumberSeq() != null ? null
      : "The PolicyPeriod is not attached to an AutoNumberSequence");
    Throw.illegalArgumentUnless(renewalPeriod.getPolicy() != null ? null
      : "The PolicyPeriod is not attached to a Policy");
    Throw.illegalArgumentUnless(renewalPeriod.getPolicy().getPeriods().length == 1 ? null
      : "The Policy has more than one period");
    // Except for workers' comp, the period must have a single slice.
    if (!InternalMethods.asPolicyPeriodInternal(renewalPeriod).hasWorkersComp()) {
      Throw.illegalArgumentUnless(renewalPeriod.getAllEffectiveDates().size() == 1 ? null
        : "The PolicyPeriod has multiple slices");
    }
    Throw.illegalArgumentUnless(!renewalPeriod.isCanceled() ? null
      : "The PolicyPeriod is canceled");
  }

  @Override
  public boolean isNewTerm() {
    return true;
  }

  @Override
  public boolean createsNewPolicy() {
    return false;
  }

  @Override
  public boolean shouldPerformDateReconciliation() {
    // Passed to the term plugin in setupJob when the renewal period end is calculated.
    return true;
  }
}
