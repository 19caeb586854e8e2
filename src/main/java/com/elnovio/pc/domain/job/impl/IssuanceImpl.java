/*
 * Implements issuance jobs, which start from the policy's most recently bound period at that
 * period's own start date rather than at a date from the caller. startJob finds that period,
 * checks that the policy allows issuance, branches the job from it and starts the job process,
 * each in its own profiler frame. startJobAndCommit adds page revalidation and a commit.
 */
package com.elnovio.pc.domain.job.impl;

import com.elnovio.pc.domain.job.IssuancePublicMethods;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.validation.BundleValidationOptionInternalAccess;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.web.config.PCFTypeUtil;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Issuance;
import entity.Policy;
import entity.PolicyPeriod;

import gw.api.profiler.PCProfilerTag;
import gw.api.profiler.Profiler;
import gw.api.profiler.ProfilerFrame;

import java.util.Date;

import pcf.api.Location;

/**
 * The Delegate class for Issuance
 */


public class IssuanceImpl extends JobImpl implements IssuancePublicMethods {
  public IssuanceImpl ( Issuance owner ) {
    super (owner);
  }

  protected Issuance getOwner () {
    return (Issuance)super.getOwner();
  }

  /**
   * {@inheritDoc}
   */
  public DisplayKey getMenuLabelKey () { return new DisplayKey("Java.JobSessionItem.IssuanceLabel"); }

  /**
   * {@inheritDoc}
   */
  public void startJob ( Policy policy ) throws UserDisplayableException {

    PolicyPeriod basedOn;
    ProfilerFrame findFrame = Profiler.push(PCProfilerTag.JOB_FIND_BASED_ON_PERIOD);
    try{
      basedOn = Policy.finder.findMostRecentBoundPeriodByPolicy(policy);
      // With no bound period, the caller gets a user-facing error that names the issuance type.
      if (basedOn == null) {
        throw new UserDisplayableException(new DisplayKey("Java.Error.Job.NoBasedOnPeriod"), new Object[]{Issuance.TYPE.get().getDisplayName()});
      }
    }finally{
      Profiler.pop(findFrame);
    }

    ProfilerFrame createFrame = Profiler.push(PCProfilerTag.JOB_CREATE_DRAFT);
    try{
      // The effective date is the based-on period's start, and canStartIssuance takes no date.
      Date effDate = basedOn.getPeriodStart();
      checkCanStartJob(effDate, basedOn, basedOn.getPolicy ().canStartIssuance());
      startJobInSamePeriod(basedOn, effDate);
    }finally{
      Profiler.pop(createFrame);
    }
    ProfilerFrame startFrame = Profiler.push(PCProfilerTag.JOB_START_PROCESS);
    try{
      // Begin the auto job transition
      this.getLatestPeriod().getJobProcessInternal().start();
    }finally{
      Profiler.pop(startFrame);
    }
  }

  /**
   * {@inheritDoc}
   */
  public boolean startJobAndCommit(Policy policy,  Location location) {
    // A model that fails revalidation returns false with nothing started; otherwise the job starts
    // and the bundle is committed with validation switched off, which needs the bundle to be an
    // EntityBundleImpl.
    if (PCFTypeUtil.getLocationWidget(location).reValidateModel()) {
      startJob(policy);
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

}
