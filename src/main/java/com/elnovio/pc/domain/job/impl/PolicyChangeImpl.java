package com.elnovio.pc.domain.job.impl;

import com.elnovio.pc.domain.job.PolicyChangePublicMethods;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.validation.BundleValidationOptionInternalAccess;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.web.config.PCFTypeUtil;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Policy;
import entity.PolicyChange;
import entity.PolicyPeriod;
import entity.User;

import gw.api.job.IPolicyChangeProcess;
import gw.api.profiler.PCProfilerTag;
import gw.api.profiler.Profiler;
import gw.api.profiler.ProfilerFrame;
import gw.api.system.PCConfigParameters;

import java.util.Date;

import pcf.api.Location;

/**
 * Policy change job: the change is made inside the existing period, so it never starts a new term
 * or creates a new policy.
 */
public class PolicyChangeImpl extends JobImpl
	implements PolicyChangePublicMethods
{
  public PolicyChangeImpl(PolicyChange owner)
  {
	super(owner);
  }

  @Override
  protected PolicyChange getOwner()
  {
	return (PolicyChange) super.getOwner();
  }

  @Override
  public DisplayKey getMenuLabelKey() {
    return new DisplayKey("Java.JobSessionItem.PolicyChangeLabel");
  }

  /**
   * Finds the period in force at effDate, checks the change is allowed, branches a draft in that
   * same period, then starts the process. Each step has its own profiler frame, popped in finally
   * so the frame stack stays balanced when a step throws.
   */
  @Override
  public void startJob(Policy policy, Date effDate) throws UserDisplayableException
  {
    PolicyPeriod basedOn;
    ProfilerFrame startInner = Profiler.push(PCProfilerTag.JOB_FIND_BASED_ON_PERIOD);
    try {
      basedOn = getBasedOnPeriod( policy, effDate );
    }
    finally {
      Profiler.pop(startInner);
    }

    startInner = Profiler.push(PCProfilerTag.JOB_CREATE_DRAFT);
    try {
      // The check runs before startJobInSamePeriod, so no draft is branched when the policy
      // refuses the change.
      checkCanStartJob(effDate, basedOn, basedOn.getPolicy().canStartPolicyChange(effDate));
      startJobInSamePeriod(basedOn, effDate);
    }
    finally {
      Profiler.pop(startInner);
    }

    startInner = Profiler.push(PCProfilerTag.JOB_START_PROCESS);
    try {
      // Must follow startJobInSamePeriod; the process is taken from the latest period.
      getLatestPeriod().getJobProcessInternal().start();
    }
    finally {
      Profiler.pop(startInner);
    }
  }

  /**
   * Creates a policy change for the specified Policy and starts its process
   * automatically on behalf of the given user.
   * <P>
   * The change is based on the period found for the policy at the effective date.
   *
   * @param policy  The policy to service with this change
   * @param effDate The effective date of the change
   * @param user The user on whose behalf the process is started
   * @throws UserDisplayableException If the job cannot be started
   */
  @Override
  public void startAutomatic(Policy policy, Date effDate, User user) throws UserDisplayableException
  {

    ProfilerFrame startInner = Profiler.push(PCProfilerTag.JOB_FIND_BASED_ON_PERIOD);
    PolicyPeriod period;
    try {
      period = getBasedOnPeriod(policy, effDate);
    } finally {
      Profiler.pop(startInner);
    }

    startInner = Profiler.push(PCProfilerTag.JOB_CREATE_DRAFT);
    try {
      checkCanStartJob(effDate, period, period.getPolicy().canStartPolicyChange(effDate));
      startJobInSamePeriod(period, effDate);
    }
    finally {
      Profiler.pop(startInner);
    }

    startInner = Profiler.push(PCProfilerTag.JOB_START_PROCESS);
    try {
      // Cast needed because startAutomatic(user) belongs to IPolicyChangeProcess; any other
      // process type throws ClassCastException here.
      IPolicyChangeProcess process = (IPolicyChangeProcess)getLatestPeriod().getJobProcessInternal();
      process.startAutomatic(user);
    } finally {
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
  public boolean startJobAndCommit( Policy policy, Date effDate, Location location) {
    // If the page model fails re-validation, nothing is started or committed and false is
    // returned.
    if (PCFTypeUtil.getLocationWidget(location).reValidateModel()) {
      //Re-validation was successful. Now start the job
      startJob(policy, effDate);

      // Commit the new job without running bundle validation.
      ProfilerFrame startInner = Profiler.push(PCProfilerTag.JOB_COMMIT_DRAFT);
      // Commit options are set to validate nothing, so bundle validation rules do not block
      // committing the new job.
      try {
        ((EntityBundleImpl)getBundle()).getCommitOptions().setValidationOption(
          ((BundleValidationOptionInternalAccess.FriendAccess) BundleValidationOptionInternalAccess.FRIEND_ACCESSOR.access()).validateNothing());
        this.getBundle().commit();
      }
      finally {
        Profiler.pop(startInner);
      }

      //Was successful
      return true;
    }

    //Failed
    return false;

  }

  /**
   * Returns the maximum number of quotes that the policy change can handle,
   * as configured by the PolicyChangeMaxQuotes parameter.
   *
   * @return The maximum number of quotes
   */
  @Override
  public int getMaxNumberOfQuotes() {
    // The Integer is unboxed to int, so a null parameter value throws NullPointerException.
    return (Integer) PCConfigParameters.PolicyChangeMaxQuotes.getValue();
  }

  /**
   * Returns the maximum number of quotes that can be shown side by side,
   * as configured by the PolicyChangeMaxSideBySideQuotes parameter.
   *
   * @return The maximum number of side by side quotes
   */
  @Override
  public int getMaxNumberOfSideBySideQuotes() {
    return (Integer) PCConfigParameters.PolicyChangeMaxSideBySideQuotes.getValue();
  }

  @Override
  public boolean isNewTerm() {
    return false;
  }

  @Override
  public boolean createsNewPolicy() {
    return false;
  }

}
