/*
 * Declares the internal operations on a UserGroupStats record's counters: merging another record
 * in, zeroing all counters, adding a delta to one counter, and reading summed totals. It extends
 * the domain interface, which adds only incOpenActivities, and UserGroupStatsCoreExtMethodsImpl
 * implements both.
 */
package com.elnovio.pc.domain.statistics.impl;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.UserGroupStats;

@EntityInterface(InterfaceVisibility.INTERNAL)
public interface UserGroupStatsCoreExtInternalMethods extends UserGroupStatsCoreExtMethods
{
  /**
   * Implemented as a field-by-field sum of every stored counter, reading null on either side as
   * zero; stats itself is left unchanged.
   */
  public void mergeIn(UserGroupStats stats);

  /**
   * Sets all counters to zero rather than null.
   */
  public void reset();

  /**
   * Each inc method adds val, which may be negative, to one counter.
   */
  public void incOverdueActivities(int val);

  public void incCompletedActivities(int val);

  public void incOpenSubmissionsByRole(int val);

  public void incNewSubmissionsByRole(int val);

  public void incBoundSubmissionsByRole(int val);

  public void incOpenRenewalsByRole(int val);

  public void incNewRenewalsByRole(int val);

  public void incRenewedRenewalsByRole(int val);

  public void incNonRenewedRenewalsByRole(int val);

  public void incNotTakenRenewalsByRole(int val);

  public void incOpenMidTermChangesByRole(int val);

  public void incNewMidTermChangesByRole(int val);

  public void incApprovedMidTermChangesByRole(int val);

  public void incOpenSubmissionsByActivity(int val);

  public void incNewSubmissionsByActivity(int val);

  public void incBoundSubmissionsByActivity(int val);

  public void incOpenRenewalsByActivity(int val);

  public void incNewRenewalsByActivity(int val);

  public void incRenewedRenewalsByActivity(int val);

  public void incNonRenewedRenewalsByActivity(int val);

  public void incNotTakenRenewalsByActivity(int val);

  public void incOpenMidTermChangesByActivity(int val);

  public void incNewMidTermChangesByActivity(int val);

  public void incApprovedMidTermChangesByActivity(int val);

  public void incMisassignedActivities(int val);

  public void incMisassignedJobsByRole(int val);

  public void incMisassignedJobsByActivity(int val);

  /**
   * Computed totals that sum groups of counters without storing anything.
   */
  public int getNumberOfActivities();

  public int getNumberOfJobsByActivity();

  public int getNumberOfJobsByRole();
}
