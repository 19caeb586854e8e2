/*
 * Starts a rewrite of an existing policy as a new term on the same policy. startJob runs three
 * profiled phases: find the period in force at the model date, branch a draft rewrite period from
 * it, then start the job process. Each profiler frame is popped in a finally block so the stack
 * stays balanced when a phase throws. initializeJob requires the single rewrite period that
 * startJob adds just before calling it. startJobAndCommit revalidates the page model first and
 * commits the bundle only after startJob returns.
 */
package com.elnovio.pc.domain.job.impl;

import com.elnovio.pc.domain.job.RewritePublicMethods;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.validation.BundleValidationOptionInternalAccess;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.web.config.PCFTypeUtil;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Policy;
import entity.PolicyPeriod;
import entity.Rewrite;

import gw.api.job.EffectiveDateCalculator;
import gw.api.profiler.PCProfilerTag;
import gw.api.profiler.Profiler;
import gw.api.profiler.ProfilerFrame;
import gw.api.system.PCConfigParameters;
import gw.pl.util.ArgCheck;

import java.util.Date;

import pcf.api.Location;

public class RewriteImpl extends JobImpl implements RewritePublicMethods
{
  public RewriteImpl(Rewrite owner)
  {
    super(owner);
  }

  protected Rewrite getOwner()
  {
    return (Rewrite) super.getOwner();
  }

  public void initializeJob()
  {
    // Superclass initialization runs first; the period check then fails on zero or several
    // periods, which is why startJob adds the rewrite period before calling this.
    super.initializeJob();
    PolicyPeriod[] periods = this.getPeriods();
    if( periods.length != 1)
    {
      throw new IllegalStateException("New rewrite jobs should always have exactly one period");
    }
    PolicyPeriod period = periods[0];
    // The uncancel happens on the draft rewrite period, after the job-level setup in the
    // superclass.
    period.uncancel();
  }

  /**
   * @return The sole PolicyPeriod of this Job.  Only permissible for
   *   single-version jobs
   */
  @Deprecated
  public PolicyPeriod getPolicyPeriod()
  {
    PolicyPeriod[] periods = this.getPeriods();
    if( periods.length != 1) {
      throw new IllegalStateException("Cannot use this function on a multi-version rewrite");
    }
    return periods[0];
  }


  public DisplayKey getMenuLabelKey()
  {
    return new DisplayKey("Java.JobSessionItem.RewriteLabel");
  }


  public void startJob(Policy policy, Date modelDate, Date targetDate) throws UserDisplayableException
  {
    // Only policy is checked; modelDate and targetDate reach the finder and date calculator
    // unchecked.
    ArgCheck.nonNull(policy, "policy");
    try {
      PolicyPeriod basedOnPeriod = null;
      //*** Basedon lookup
      ProfilerFrame _find = Profiler.push(PCProfilerTag.JOB_FIND_BASED_ON_PERIOD);
      try {
        // First, lookup the target period based on the given date
        basedOnPeriod = Policy.finder.findPolicyPeriodByPolicyAndAsOfDate(policy, modelDate);
        // A null result means no period covers modelDate, which becomes a user-facing error naming
        // the Rewrite type.
        if( basedOnPeriod == null ) {
          throw new UserDisplayableException(
                  new DisplayKey("Java.Error.Job.NoBasedOnPeriod"),
                  new Object[]{Rewrite.TYPE.get().getDisplayName()});
        }
      }
      finally {
        Profiler.pop(_find);
      }

      //*** add
      ProfilerFrame _createDraft = Profiler.push(PCProfilerTag.JOB_CREATE_DRAFT);
      try {
        // The result of add, not the found period, is used from here on, so later reads and the
        // new branch work in the job's own bundle.
        basedOnPeriod = (PolicyPeriod) this.getOwner().getBundle().add(basedOnPeriod);
        // Add the based-on period to this bundle
        // Calculate effective date and expiration date for Rewrite
        final EffectiveDateCalculator effectiveDateCalculator = EffectiveDateCalculator.instance();
        Date effectiveDate = effectiveDateCalculator.getRewriteEffectiveDate(modelDate, basedOnPeriod, this.getOwner());
        // Expiration is computed from the already calculated effective date, so these two calls
        // must stay in this order.
        Date expirationDate = effectiveDateCalculator.getRewriteExpirationDate(effectiveDate, targetDate, basedOnPeriod, this.getOwner());

        // The policy check and the draft branch both use the slice as of the rewrite effective
        // date, not the period as found.
        basedOnPeriod = basedOnPeriod.getSlice(effectiveDate);
        // The policy's verdict on a rewrite between the effective and expiration dates goes to
        // checkCanStartJob before any draft exists.
        checkCanStartJob(effectiveDate, basedOnPeriod, basedOnPeriod.getPolicy().canStartRewrite(effectiveDate, expirationDate));
        PolicyPeriod rewritePeriod = InternalMethods.asPolicyPeriodInternal(basedOnPeriod).createDraftBranchInNewPeriodWithHistory(effectiveDate, expirationDate);
        // Setting null and then the period's own term type replaces whatever term type the branch
        // carried over.
        rewritePeriod.setSelectedTermType(null); // resetting term type to null and back in order to avoid stale user settings in Rewrite
        rewritePeriod.setSelectedTermType(rewritePeriod.getTermType()); // reset restores default term type value
        // The term number is updated only after the term type has been reset.
        rewritePeriod.updateTermNumber();
        this.addToPeriods(rewritePeriod);
        // addToPeriods must come first, since initializeJob throws unless the job has exactly one
        // period.
        initializeJob();
      }
      finally {
        Profiler.pop(_createDraft);
      }

      ProfilerFrame _startProcess = Profiler.push(PCProfilerTag.JOB_START_PROCESS);
      try {
        // The latest period is the rewrite period added above, so its job process is the one
        // started.
        this.getLatestPeriod().getJobProcessInternal().start();
      }
      finally {
        Profiler.pop(_startProcess);
      }
    }
    catch( Exception e ) {
      // Every exception from the three phases, including the missing-period
      // UserDisplayableException, is handed to throwStartJobException.
      throwStartJobException(e);
    }
  }

  public boolean startJobAndCommit(Policy policy, Date modelDate, Date targetDate, Location loc) {
    // When the page model fails revalidation nothing is started and the caller gets false.
    boolean isModelValid = PCFTypeUtil.getLocationWidget(loc).reValidateModel();
    if (!isModelValid) {
      return false;
    }
    else {
      startJob(policy, modelDate, targetDate);
      ProfilerFrame _commit = Profiler.push(PCProfilerTag.JOB_COMMIT_DRAFT);
      try {
        ((EntityBundleImpl) getBundle()).getCommitOptions().setValidationOption(BundleValidationOptionInternalAccess.FRIEND_ACCESSOR.access().validateNothing());
        getBundle().commit();
      }
      finally {
        Profiler.pop(_commit);
      }
      // True is reached only after both startJob and the commit have returned without throwing.
      return true;
    }
  }

  public int getMaxNumberOfQuotes() {
    // The configured value is cast to Integer and unboxed.
    return (Integer) PCConfigParameters.RewriteMaxQuotes.getValue();
  }

  public int getMaxNumberOfSideBySideQuotes() {
    return (Integer) PCConfigParameters.RewriteMaxSideBySideQuotes.getValue();
  }

  public boolean isNewTerm(){
    return true;
  }

  /**
   * A rewrite stays on the existing policy and starts a new term there.
   */
  public boolean createsNewPolicy(){
    return false;
  }

  public boolean shouldPerformDateReconciliation(){
    return true;
  }


}
