/*
 * Implements the UserGroupStats counter operations as a proxy bound to one owning UserGroupStats
 * entity, and keeps no counter state of its own. Each read of the owner's counters goes through a
 * private getter that returns the owner's boxed Integer. Each write goes through a private setter
 * that calls the object InternalMethods.internal returns for the owner. The public operations are
 * built from these pairs: mergeIn adds another record's counters through safelyAdd, reset writes
 * zero to each, the inc methods add a delta to one counter, and the getNumberOf methods sum groups
 * of counters.
 */
package com.elnovio.pc.domain.statistics.impl;

import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.proxy.AbstractKeyableBeanProxy;

import entity.UserGroupStats;

import gw.pl.util.StaticInt;

public class UserGroupStatsCoreExtMethodsImpl extends AbstractKeyableBeanProxy implements UserGroupStatsCoreExtInternalMethods
{
  /**
   * Narrows the owner held by the superclass to UserGroupStats so the typed counter accessors can
   * be called; every counter read and write in this class starts here.
   */
  protected UserGroupStats getOwner()
  {
    return (UserGroupStats) super.getOwner();
  }

  /**
   * The owner passed here is handed to the superclass and is the entity whose counters every
   * method reads and writes.
   */
  public UserGroupStatsCoreExtMethodsImpl(UserGroupStats owner)
  {
    super(owner);
  }

  /**
   * Adds each of the 28 stored counters of stats into the same counter of the owner, one field at
   * a time, with safelyAdd treating a null on either side as zero. Example: owner open activities
   * null and stats 4 gives 4; 2 and 4 gives 6. A null stats throws NullPointerException on the
   * first read, before any counter changes. Only stats is read and nothing is written to it.
   */
  public void mergeIn(UserGroupStats stats)
  {
    // Each line reads the owner's value before writing it, so merging the owner into itself
    // doubles every counter, 3 becoming 6, rather than leaving it unchanged.
    setOpenActivities(safelyAdd(getOpenActivities(), stats.getOpenActivities()));
    setOverdueActivities(safelyAdd(getOverdueActivities(), stats.getOverdueActivities()));
    setCompletedActivities(safelyAdd(getCompletedActivities(), stats.getCompletedActivities()));
    setOpenSubmissionsByRole(safelyAdd(getOpenSubmissionsByRole(), stats.getOpenSubmissionsByRole()));
    setNewSubmissionsByRole(safelyAdd(getNewSubmissionsByRole(), stats.getNewSubmissionsByRole()));
    setBoundSubmissionsByRole(safelyAdd(getBoundSubmissionsByRole(), stats.getBoundSubmissionsByRole()));
    setOpenRenewalsByRole(safelyAdd(getOpenRenewalsByRole(), stats.getOpenRenewalsByRole()));
    setNewRenewalsByRole(safelyAdd(getNewRenewalsByRole(), stats.getNewRenewalsByRole()));
    setRenewedRenewalsByRole(safelyAdd(getRenewedRenewalsByRole(), stats.getRenewedRenewalsByRole()));
    setNonRenewedRenewalsByRole(safelyAdd(getNonRenewedRenewalsByRole(), stats.getNonRenewedRenewalsByRole()));
    setNotTakenRenewalsByRole(safelyAdd(getNotTakenRenewalsByRole(), stats.getNotTakenRenewalsByRole()));
    setOpenMidTermChangesByRole(safelyAdd(getOpenMidTermChangesByRole(), stats.getOpenMidTermChangesByRole()));
    setNewMidTermChangesByRole(safelyAdd(getNewMidTermChangesByRole(), stats.getNewMidTermChangesByRole()));
    setApprovedMidTermChangesByRole(safelyAdd(getApprovedMidTermChangesByRole(), stats.getApprovedMidTermChangesByRole()));
    setOpenSubmissionsByActivity(safelyAdd(getOpenSubmissionsByActivity(), stats.getOpenSubmissionsByActivity()));
    setNewSubmissionsByActivity(safelyAdd(getNewSubmissionsByActivity(), stats.getNewSubmissionsByActivity()));
    setBoundSubmissionsByActivity(safelyAdd(getBoundSubmissionsByActivity(), stats.getBoundSubmissionsByActivity()));
    setOpenRenewalsByActivity(safelyAdd(getOpenRenewalsByActivity(), stats.getOpenRenewalsByActivity()));
    setNewRenewalsByActivity(safelyAdd(getNewRenewalsByActivity(), stats.getNewRenewalsByActivity()));
    setRenewedRenewalsByActivity(safelyAdd(getRenewedRenewalsByActivity(), stats.getRenewedRenewalsByActivity()));
    setNonRenewedRenewalsByActivity(safelyAdd(getNonRenewedRenewalsByActivity(), stats.getNonRenewedRenewalsByActivity()));
    setNotTakenRenewalsByActivity(safelyAdd(getNotTakenRenewalsByActivity(), stats.getNotTakenRenewalsByActivity()));
    setOpenMidTermChangesByActivity(safelyAdd(getOpenMidTermChangesByActivity(), stats.getOpenMidTermChangesByActivity()));
    setNewMidTermChangesByActivity(safelyAdd(getNewMidTermChangesByActivity(), stats.getNewMidTermChangesByActivity()));
    setApprovedMidTermChangesByActivity(safelyAdd(getApprovedMidTermChangesByActivity(), stats.getApprovedMidTermChangesByActivity()));
    setMisassignedActivities(safelyAdd(getMisassignedActivities(), stats.getMisassignedActivities()));
    setMisassignedJobsByActivity(safelyAdd(getMisassignedJobsByActivity(), stats.getMisassignedJobsByActivity()));
    setMisassignedJobsByRole(safelyAdd(getMisassignedJobsByRole(), stats.getMisassignedJobsByRole()));
  }

  /**
   * Writes zero, not null, to the same 28 counters mergeIn covers, so afterwards the inc methods
   * and getNumberOf totals, which unbox the values, can run without meeting a null.
   */
  public void reset()
  {
    setOpenActivities(0);
    setOverdueActivities(0);
    setCompletedActivities(0);
    setOpenSubmissionsByRole(0);
    setNewSubmissionsByRole(0);
    setBoundSubmissionsByRole(0);
    setOpenRenewalsByRole(0);
    setNewRenewalsByRole(0);
    setRenewedRenewalsByRole(0);
    setNonRenewedRenewalsByRole(0);
    setNotTakenRenewalsByRole(0);
    setOpenMidTermChangesByRole(0);
    setNewMidTermChangesByRole(0);
    setApprovedMidTermChangesByRole(0);
    setOpenSubmissionsByActivity(0);
    setNewSubmissionsByActivity(0);
    setBoundSubmissionsByActivity(0);
    setOpenRenewalsByActivity(0);
    setNewRenewalsByActivity(0);
    setRenewedRenewalsByActivity(0);
    setNonRenewedRenewalsByActivity(0);
    setNotTakenRenewalsByActivity(0);
    setOpenMidTermChangesByActivity(0);
    setNewMidTermChangesByActivity(0);
    setApprovedMidTermChangesByActivity(0);
    setMisassignedActivities(0);
    setMisassignedJobsByActivity(0);
    setMisassignedJobsByRole(0);
  }

  /**
   * Reads, adds and writes back the counter; val may be negative to decrement, e.g. 5 with val -2
   * leaves 3. Unlike mergeIn, a null stored value is not read as zero: unboxing it for the
   * addition throws NullPointerException, so a fresh record needs reset or mergeIn first. The int
   * sum wraps past Integer.MAX_VALUE.
   */
  public void incOpenActivities(int val)
  {
    setOpenActivities(getOpenActivities() + val);
  }

  /**
   * Same read-add-write pattern as incOpenActivities, with the same null and overflow behavior;
   * this holds for every inc method below.
   */
  public void incOverdueActivities(int val)
  {
    setOverdueActivities(getOverdueActivities() + val);
  }

  public void incCompletedActivities(int val)
  {
    setCompletedActivities(getCompletedActivities() + val);
  }

  /**
   * By-role and by-activity counters are separate fields; incrementing one family does not touch
   * the other, so a caller that tracks both updates each itself.
   */
  public void incOpenSubmissionsByRole(int val)
  {
    setOpenSubmissionsByRole(getOpenSubmissionsByRole() + val);
  }

  public void incNewSubmissionsByRole(int val)
  {
    setNewSubmissionsByRole(getNewSubmissionsByRole() + val);
  }

  public void incBoundSubmissionsByRole(int val)
  {
    setBoundSubmissionsByRole(getBoundSubmissionsByRole() + val);
  }

  public void incOpenRenewalsByRole(int val)
  {
    setOpenRenewalsByRole(getOpenRenewalsByRole() + val);
  }

  public void incNewRenewalsByRole(int val)
  {
    setNewRenewalsByRole(getNewRenewalsByRole() + val);
  }

  public void incRenewedRenewalsByRole(int val)
  {
    setRenewedRenewalsByRole(getRenewedRenewalsByRole() + val);
  }

  public void incNonRenewedRenewalsByRole(int val)
  {
    setNonRenewedRenewalsByRole(getNonRenewedRenewalsByRole() + val);
  }

  public void incNotTakenRenewalsByRole(int val)
  {
    setNotTakenRenewalsByRole(getNotTakenRenewalsByRole() + val);
  }

  public void incOpenMidTermChangesByRole(int val)
  {
    setOpenMidTermChangesByRole(getOpenMidTermChangesByRole() + val);
  }

  public void incNewMidTermChangesByRole(int val)
  {
    setNewMidTermChangesByRole(getNewMidTermChangesByRole() + val);
  }

  public void incApprovedMidTermChangesByRole(int val)
  {
    setApprovedMidTermChangesByRole(getApprovedMidTermChangesByRole() + val);
  }

  /**
   * Start of the by-activity family, which mirrors the by-role increments above field for field
   * and feeds getNumberOfJobsByActivity.
   */
  public void incOpenSubmissionsByActivity(int val)
  {
    setOpenSubmissionsByActivity(getOpenSubmissionsByActivity() + val);
  }

  public void incNewSubmissionsByActivity(int val)
  {
    setNewSubmissionsByActivity(getNewSubmissionsByActivity() + val);
  }

  public void incBoundSubmissionsByActivity(int val)
  {
    setBoundSubmissionsByActivity(getBoundSubmissionsByActivity() + val);
  }

  public void incOpenRenewalsByActivity(int val)
  {
    setOpenRenewalsByActivity(getOpenRenewalsByActivity() + val);
  }

  public void incNewRenewalsByActivity(int val)
  {
    setNewRenewalsByActivity(getNewRenewalsByActivity() + val);
  }

  public void incRenewedRenewalsByActivity(int val)
  {
    setRenewedRenewalsByActivity(getRenewedRenewalsByActivity() + val);
  }

  public void incNonRenewedRenewalsByActivity(int val)
  {
    setNonRenewedRenewalsByActivity(getNonRenewedRenewalsByActivity() + val);
  }

  public void incNotTakenRenewalsByActivity(int val)
  {
    setNotTakenRenewalsByActivity(getNotTakenRenewalsByActivity() + val);
  }

  public void incOpenMidTermChangesByActivity(int val)
  {
    setOpenMidTermChangesByActivity(getOpenMidTermChangesByActivity() + val);
  }

  public void incNewMidTermChangesByActivity(int val)
  {
    setNewMidTermChangesByActivity(getNewMidTermChangesByActivity() + val);
  }

  /**
   * Last by-activity increment; its counter is the final term of the mid-term group in
   * getNumberOfJobsByActivity.
   */
  public void incApprovedMidTermChangesByActivity(int val)
  {
    setApprovedMidTermChangesByActivity(getApprovedMidTermChangesByActivity() + val);
  }

  /**
   * The three misassigned counters are merged and reset like the rest but are left out of all
   * getNumberOf totals.
   */
  public void incMisassignedActivities(int val)
  {
    setMisassignedActivities(getMisassignedActivities() + val);
  }

  public void incMisassignedJobsByRole(int val)
  {
    setMisassignedJobsByRole(getMisassignedJobsByRole() + val);
  }

  public void incMisassignedJobsByActivity(int val)
  {
    setMisassignedJobsByActivity(getMisassignedJobsByActivity() + val);
  }

  /**
   * Sums open, completed and overdue activities, leaving misassigned activities out; e.g. 3 open,
   * 5 completed and 2 overdue give 10. Any null among the three throws NullPointerException when
   * unboxed, and the int sum wraps on overflow.
   */
  public int getNumberOfActivities()
  {
    return getOpenActivities() + getCompletedActivities() + getOverdueActivities();
  }

  /**
   * Totals the eleven by-role job counters in three groups: submissions (open, new, bound),
   * renewals (open, new, renewed, non-renewed, not taken) and mid-term changes (open, new,
   * approved). Example: submissions 1+2+3=6, renewals 1+1+1+1+1=5, mid-term 0+2+0=2, result 13.
   * MisassignedJobsByRole is not included, and a null counter throws NullPointerException.
   */
  public int getNumberOfJobsByRole()
  {
    int submissionsCount = getOpenSubmissionsByRole() + getNewSubmissionsByRole() + getBoundSubmissionsByRole();
    int renewalsCount = getOpenRenewalsByRole() + getNewRenewalsByRole() + getRenewedRenewalsByRole() +
            getNonRenewedRenewalsByRole() + getNotTakenRenewalsByRole();
    int otherWorkOrdersCount = getOpenMidTermChangesByRole() + getNewMidTermChangesByRole() +
            getApprovedMidTermChangesByRole();
    // The three group sums are added last; the result equals the plain sum of all eleven counters,
    // so the grouping changes nothing numerically.
    return submissionsCount + renewalsCount + otherWorkOrdersCount;
  }

  /**
   * Same three groups and formula as getNumberOfJobsByRole over the by-activity counters; the two
   * totals are computed independently and nothing here makes them agree.
   */
  public int getNumberOfJobsByActivity()
  {
    int submissionsCount = getOpenSubmissionsByActivity() + getNewSubmissionsByActivity() + getBoundSubmissionsByActivity();
    int renewalsCount = getOpenRenewalsByActivity() + getNewRenewalsByActivity() + getRenewedRenewalsByActivity() +
            getNonRenewedRenewalsByActivity() + getNotTakenRenewalsByActivity();
    int otherWorkOrdersCount = getOpenMidTermChangesByActivity() + getNewMidTermChangesByActivity() +
            getApprovedMidTermChangesByActivity();
    return submissionsCount + renewalsCount + otherWorkOrdersCount;
  }

  /**
   * Adds two possibly-null boxed counts, treating null as zero, and boxes the result with
   * StaticInt.get; null plus null gives 0, null plus 7 gives 7. Only null is handled: the int
   * addition wraps past Integer.MAX_VALUE, so 2147483647 plus 1 becomes -2147483648.
   */
  private Integer safelyAdd(Integer lhs, Integer rhs)
  {
    // Reassigning the parameters only changes local copies; the owner's and stats' values are
    // never written here.
    if (lhs == null)
    {
      lhs = StaticInt.get(0);
    }

    if (rhs == null)
    {
      rhs = StaticInt.get(0);
    }

    // StaticInt.get turns the int sum into the Integer the private setters take.
    return StaticInt.get(lhs + rhs);
  }

  /**
   * Writes go through the object InternalMethods.internal returns for the owner, while the private
   * getters below read the owner directly. These setters are reached only from mergeIn, reset and
   * the inc methods.
   */
  private void setOpenActivities(Integer value)
  {
    InternalMethods.internal(getOwner()).setOpenActivities(value);
  }

  private void setOverdueActivities(Integer value)
  {
    InternalMethods.internal(getOwner()).setOverdueActivities(value);
  }

  private void setCompletedActivities(Integer value)
  {
    InternalMethods.internal(getOwner()).setCompletedActivities(value);
  }

  private void setOpenSubmissionsByRole(Integer value)
  {
    InternalMethods.internal(getOwner()).setOpenSubmissionsByRole(value);
  }

  private void setNewSubmissionsByRole(Integer value)
  {
    InternalMethods.internal(getOwner()).setNewSubmissionsByRole(value);
  }

  private void setBoundSubmissionsByRole(Integer value)
  {
    InternalMethods.internal(getOwner()).setBoundSubmissionsByRole(value);
  }

  private void setOpenRenewalsByRole(Integer value)
  {
    InternalMethods.internal(getOwner()).setOpenRenewalsByRole(value);
  }

  private void setNewRenewalsByRole(Integer value)
  {
    InternalMethods.internal(getOwner()).setNewRenewalsByRole(value);
  }

  private void setRenewedRenewalsByRole(Integer value)
  {
    InternalMethods.internal(getOwner()).setRenewedRenewalsByRole(value);
  }

  private void setNonRenewedRenewalsByRole(Integer value)
  {
    InternalMethods.internal(getOwner()).setNonRenewedRenewalsByRole(value);
  }

  private void setNotTakenRenewalsByRole(Integer value)
  {
    InternalMethods.internal(getOwner()).setNotTakenRenewalsByRole(value);
  }

  private void setOpenMidTermChangesByRole(Integer value)
  {
    InternalMethods.internal(getOwner()).setOpenMidTermChangesByRole(value);
  }

  private void setNewMidTermChangesByRole(Integer value)
  {
    InternalMethods.internal(getOwner()).setNewMidTermChangesByRole(value);
  }

  private void setApprovedMidTermChangesByRole(Integer value)
  {
    InternalMethods.internal(getOwner()).setApprovedMidTermChangesByRole(value);
  }

  private void setOpenSubmissionsByActivity(Integer value)
  {
    InternalMethods.internal(getOwner()).setOpenSubmissionsByActivity(value);
  }

  private void setNewSubmissionsByActivity(Integer value)
  {
    InternalMethods.internal(getOwner()).setNewSubmissionsByActivity(value);
  }

  private void setBoundSubmissionsByActivity(Integer value)
  {
    InternalMethods.internal(getOwner()).setBoundSubmissionsByActivity(value);
  }

  private void setOpenRenewalsByActivity(Integer value)
  {
    InternalMethods.internal(getOwner()).setOpenRenewalsByActivity(value);
  }

  private void setNewRenewalsByActivity(Integer value)
  {
    InternalMethods.internal(getOwner()).setNewRenewalsByActivity(value);
  }

  private void setRenewedRenewalsByActivity(Integer value)
  {
    InternalMethods.internal(getOwner()).setRenewedRenewalsByActivity(value);
  }

  private void setNonRenewedRenewalsByActivity(Integer value)
  {
    InternalMethods.internal(getOwner()).setNonRenewedRenewalsByActivity(value);
  }

  private void setNotTakenRenewalsByActivity(Integer value)
  {
    InternalMethods.internal(getOwner()).setNotTakenRenewalsByActivity(value);
  }

  private void setOpenMidTermChangesByActivity(Integer value)
  {
    InternalMethods.internal(getOwner()).setOpenMidTermChangesByActivity(value);
  }

  private void setNewMidTermChangesByActivity(Integer value)
  {
    InternalMethods.internal(getOwner()).setNewMidTermChangesByActivity(value);
  }

  private void setApprovedMidTermChangesByActivity(Integer value)
  {
    InternalMethods.internal(getOwner()).setApprovedMidTermChangesByActivity(value);
  }

  private void setMisassignedActivities(Integer value)
  {
    InternalMethods.internal(getOwner()).setMisassignedActivities(value);
  }

  /**
   * Getters return the owner's boxed value unchanged, possibly null; mergeIn guards against null
   * through safelyAdd, while the inc methods and getNumberOf totals do not.
   */
  private Integer getMisassignedActivities()
  {
    return getOwner().getMisassignedActivities();
  }

  private void setMisassignedJobsByRole(Integer value)
  {
    InternalMethods.internal(getOwner()).setMisassignedJobsByRole(value);
  }

  private Integer getMisassignedJobsByRole()
  {
    return getOwner().getMisassignedJobsByRole();
  }

  private void setMisassignedJobsByActivity(Integer value)
  {
    InternalMethods.internal(getOwner()).setMisassignedJobsByActivity(value);
  }

  private Integer getMisassignedJobsByActivity()
  {
    return getOwner().getMisassignedJobsByActivity();
  }

  /**
   * Overdue, completed and open activities are the three counters getNumberOfActivities sums.
   */
  private Integer getOverdueActivities()
  {
    return getOwner().getOverdueActivities();
  }

  private Integer getCompletedActivities()
  {
    return getOwner().getCompletedActivities();
  }

  private Integer getOpenActivities()
  {
    return getOwner().getOpenActivities();
  }

  /**
   * The by-role getters from here through getOpenMidTermChangesByRole supply the eleven values
   * getNumberOfJobsByRole adds.
   */
  private Integer getBoundSubmissionsByRole()
  {
    return getOwner().getBoundSubmissionsByRole();
  }

  private Integer getNewSubmissionsByRole()
  {
    return getOwner().getNewSubmissionsByRole();
  }

  private Integer getOpenSubmissionsByRole()
  {
    return getOwner().getOpenSubmissionsByRole();
  }

  private Integer getNotTakenRenewalsByRole()
  {
    return getOwner().getNotTakenRenewalsByRole();
  }

  private Integer getNonRenewedRenewalsByRole()
  {
    return getOwner().getNonRenewedRenewalsByRole();
  }

  private Integer getRenewedRenewalsByRole()
  {
    return getOwner().getRenewedRenewalsByRole();
  }

  private Integer getNewRenewalsByRole()
  {
    return getOwner().getNewRenewalsByRole();
  }

  private Integer getOpenRenewalsByRole()
  {
    return getOwner().getOpenRenewalsByRole();
  }

  private Integer getApprovedMidTermChangesByRole()
  {
    return getOwner().getApprovedMidTermChangesByRole();
  }

  private Integer getNewMidTermChangesByRole()
  {
    return getOwner().getNewMidTermChangesByRole();
  }

  private Integer getOpenMidTermChangesByRole()
  {
    return getOwner().getOpenMidTermChangesByRole();
  }

  /**
   * The by-activity getters from here to the end supply getNumberOfJobsByActivity and match the
   * by-role set one to one.
   */
  private Integer getBoundSubmissionsByActivity()
  {
    return getOwner().getBoundSubmissionsByActivity();
  }

  private Integer getNewSubmissionsByActivity()
  {
    return getOwner().getNewSubmissionsByActivity();
  }

  private Integer getOpenSubmissionsByActivity()
  {
    return getOwner().getOpenSubmissionsByActivity();
  }

  private Integer getNotTakenRenewalsByActivity()
  {
    return getOwner().getNotTakenRenewalsByActivity();
  }

  private Integer getNonRenewedRenewalsByActivity()
  {
    return getOwner().getNonRenewedRenewalsByActivity();
  }

  private Integer getRenewedRenewalsByActivity()
  {
    return getOwner().getRenewedRenewalsByActivity();
  }

  private Integer getNewRenewalsByActivity()
  {
    return getOwner().getNewRenewalsByActivity();
  }

  private Integer getOpenRenewalsByActivity()
  {
    return getOwner().getOpenRenewalsByActivity();
  }

  private Integer getApprovedMidTermChangesByActivity()
  {
    return getOwner().getApprovedMidTermChangesByActivity();
  }

  private Integer getNewMidTermChangesByActivity()
  {
    return getOwner().getNewMidTermChangesByActivity();
  }

  private Integer getOpenMidTermChangesByActivity()
  {
    return getOwner().getOpenMidTermChangesByActivity();
  }
}
