/*
 * Binds the job-group rules to renewals: getJobs returns the owner's renewals, so the job count
 * and dates in the base class come from that list, and addTypedJob accepts any job whose class is
 * assignable to Renewal before adding it through the owner's internal interface.
 */
package com.elnovio.pc.domain.job.group.impl;

import com.elnovio.pc.domain.job.group.RenewalGroupPublicMethods;
import com.elnovio.pc.system.internal.InternalMethods;

import entity.Job;
import entity.Renewal;
import entity.RenewalGroup;

import gw.pl.util.ArgCheck;

/**
 * The Delegate class for RenewalGroup
 */


public class RenewalGroupImpl extends JobGroupImpl implements RenewalGroupPublicMethods {
  public RenewalGroupImpl ( RenewalGroup owner ) {
    super (owner);
  }

  protected RenewalGroup getOwner () {
    return (RenewalGroup)super.getOwner();
  }

  /**
   * {@inheritDoc}
   */
  public Job[] getJobs () {
    return getRenewals ();
  }

  /**
   * {@inheritDoc}
   */
  protected void addTypedJob ( Job job ) {
    ArgCheck.isAssignable(job.getClass(), Renewal.class, "job");

    addToRenewals((Renewal)job);
  }

  private Renewal[] getRenewals () {
    return getOwner ().getRenewals ();
  }

  private void addToRenewals ( Renewal element ) {
    InternalMethods.asRenewalGroupInternal(getOwner()).addToRenewals (element);
  }
}
