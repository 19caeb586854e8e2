/*
 * Implements cancellation jobs, each holding exactly one policy period that is cancelled at its
 * edit effective date when the job is initialized. startJob finds the based-on period, checks that
 * the policy allows a cancellation at the date, branches the job from that period, records the
 * refund calculation method and starts the job process, each step in its own profiler frame.
 * startJobAndCommit wraps this with page revalidation and a commit.
 */
package com.elnovio.pc.domain.job.impl;

import com.elnovio.pc.domain.job.CancellationPublicMethods;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.validation.BundleValidationOptionInternalAccess;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.web.config.PCFTypeUtil;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Cancellation;
import entity.Policy;
import entity.PolicyPeriod;

import gw.api.profiler.PCProfilerTag;
import gw.api.profiler.Profiler;
import gw.api.profiler.ProfilerFrame;

import java.util.Date;

import pcf.api.Location;

import typekey.CalculationMethod;
import typekey.ReasonCode;

/**
 * The Delegate class for Cancellation
 */


public class CancellationImpl extends JobImpl implements CancellationPublicMethods {
  public CancellationImpl ( Cancellation owner ) {
    super (owner);
  }

  protected Cancellation getOwner () {
    return (Cancellation)super.getOwner();
  }

  /**
   *{@inheritDoc}
   */
  public void initializeJob() {
    super.initializeJob();
    // Runs after the base initialization, so the period is cancelled at its edit effective date
    // only once the job is set up.
    this.getPolicyPeriod().cancel(this.getPolicyPeriod().getEditEffectiveDate());
  }
  
  /**
   * {@inheritDoc}
   */
  public DisplayKey getMenuLabelKey () { return new DisplayKey("Java.JobSessionItem.CancellationLabel"); }

  /**
   * {@inheritDoc}
   */
  public PolicyPeriod getPolicyPeriod () {
    PolicyPeriod[] periods = getPeriods ();
    if (periods.length != 1) throw new IllegalStateException("Cancellation jobs should always have exactly one PolicyPeriod");
    return periods[0];
  }

  /**
   * Whether this Cancellation is for a Rewrite
   */
  public boolean isForRewrite() {
    ReasonCode cancelReasonCode = getCancelReasonCode();
    // Only the flat and mid-term rewrite reasons count; a null reason code gives false because the
    // constants are the receivers of equals.
    return ReasonCode.TC_FLATREWRITE.equals(cancelReasonCode) ||
           ReasonCode.TC_MIDTERMREWRITE.equals(cancelReasonCode);
  }


  /**
   * {@inheritDoc}
   */
  public void startJob ( Policy policy, Date effDate, CalculationMethod refundCalcMethod ) throws UserDisplayableException {
    PolicyPeriod basedOn;
    ProfilerFrame findFrame = Profiler.push(PCProfilerTag.JOB_FIND_BASED_ON_PERIOD);

    try{
      basedOn = getBasedOnPeriod(policy, effDate);
    }finally{
      Profiler.pop(findFrame);
    }

    ProfilerFrame createFrame = Profiler.push(PCProfilerTag.JOB_CREATE_DRAFT);
    try{
      checkCanStartJob (effDate, basedOn, basedOn.getPolicy ().canStartCancellation(effDate));
      startJobInSamePeriod(basedOn, effDate);
    }finally{
      Profiler.pop(createFrame);
    }

    ProfilerFrame startFrame = Profiler.push(PCProfilerTag.JOB_START_PROCESS);
    try{
      PolicyPeriod policyPeriod = this.getLatestPeriod();
      // The refund method is set on the latest period before its process starts.
      policyPeriod.setRefundCalcMethod(refundCalcMethod);
      // Begin the auto job transition
      policyPeriod.getJobProcessInternal().start();
    }finally{
      Profiler.pop(startFrame);
    }
  }

  /**
   * {@inheritDoc}
   */
  public boolean startJobAndCommit(Policy policy, Date effDate, CalculationMethod refundCalcMethod, Location location) {
    // When the location's model fails revalidation, nothing is started and false is returned;
    // exceptions from startJob propagate before any commit.
    if (PCFTypeUtil.getLocationWidget(location).reValidateModel()) {
      startJob(policy, effDate, refundCalcMethod);
      ProfilerFrame commitFrame = Profiler.push(PCProfilerTag.JOB_COMMIT_DRAFT);
      try
      {
        ((EntityBundleImpl) getBundle()).getCommitOptions().setValidationOption(BundleValidationOptionInternalAccess.FRIEND_ACCESSOR.access().validateNothing());
        getBundle().commit();
      }
      finally
      {
        Profiler.pop(commitFrame);
      }
      return true;
    }
    return false;
  }

  /**
   * {@inheritDoc}
   */
  public boolean isNewTerm () { return false; }

  /**
   * {@inheritDoc}
   */
  public boolean createsNewPolicy () { return false; }

  private ReasonCode getCancelReasonCode () {
    return getOwner ().getCancelReasonCode ();
  }

}
