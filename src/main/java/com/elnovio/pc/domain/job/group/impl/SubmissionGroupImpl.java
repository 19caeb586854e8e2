/*
 * Binds the job-group rules to submissions: getJobs returns the owner's submissions, and
 * addTypedJob adds a job through the owner's internal interface only when its type is exactly
 * Submission.
 */
package com.elnovio.pc.domain.job.group.impl;

import com.elnovio.pc.domain.job.group.SubmissionGroupPublicMethods;
import com.elnovio.pc.system.internal.InternalMethods;

import entity.Job;
import entity.Submission;
import entity.SubmissionGroup;

import gw.pl.util.ArgCheck;

/**
 * The Delegate class for SubmissionGroup
 */


public class SubmissionGroupImpl extends JobGroupImpl implements SubmissionGroupPublicMethods {
  public SubmissionGroupImpl ( SubmissionGroup owner ) {
    super (owner);
  }

  protected SubmissionGroup getOwner () {
    return (SubmissionGroup)super.getOwner();
  }

  /**
   * {@inheritDoc}
   */
  public Job[] getJobs () {
    return getSubmissions ();
  }

  /**
   * {@inheritDoc}
   */
  protected void addTypedJob ( Job job ) {
    ArgCheck.nonNull(job, "job");
    
    // The intrinsic type must equal Submission's, so a subtype is rejected, which is stricter than
    // the assignability check used for renewals; the message names the rejected type.
    if (!Submission.TYPE.get().equals(job.getIntrinsicType())) {
      throw new IllegalArgumentException("Cannot add a job of type " + job.getIntrinsicType().getName() + " to a SubmissionGroup");
    }

    addToSubmissions((Submission)job);
  }

  private Submission[] getSubmissions () {
    return getOwner ().getSubmissions ();
  }

  private void addToSubmissions ( Submission element ) {
    InternalMethods.asSubmissionGroupInternal(getOwner()).addToSubmissions(element);
  }
}
