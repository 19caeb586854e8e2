/*
 * Holds the shared rules for groups of jobs on one account; subclasses supply the job list through
 * getJobs and the typed insertion through addTypedJob. addJob checks the account, does nothing for
 * a job already in this group, moves the job in, and removes the group it left if the job was that
 * group's only member. beforeInsert refuses to store a group with no jobs, and the two date
 * methods scan getJobs for the earliest and latest start of each job's latest period.
 */
package com.elnovio.pc.domain.job.group.impl;

import com.elnovio.pc.domain.job.group.JobGroupPublicMethods;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import entity.Account;
import entity.Job;
import entity.JobGroup;
import entity.PolicyPeriod;

import gw.pl.util.ArgCheck;

import java.util.Date;

/**
 * The Delegate class for JobGroup
 */


public abstract class JobGroupImpl extends AbstractEditableRetireableBeanProxy implements JobGroupPublicMethods {
  /**
   * Messages for the exceptions thrown below; they are package-private so other code in this
   * package can refer to them.
   */
  static final String GroupDoesNotBelongToAnyAccountError = "JobGroup must belong to an account";
  static final String GroupDoesNotBelongToTheSameAccountError = "Job does not belong to the same Account as the JobGroup";
  static final String JobGroupMustHaveAtLeastOneJobError = "JobGroup must contain at least one job";

  public JobGroupImpl ( JobGroup owner ) {
    super (owner);
  }

  protected JobGroup getOwner () {
    return (JobGroup)super.getOwner();
  }

  /**
   * {@inheritDoc}
   */
  public void addJob ( Job job ) {
    ArgCheck.nonNull(job, "job");

    // A group with no account is a state error, while a job from another account is an argument
    // error; job.getPolicy() must be non-null here, and a job whose policy has no account also
    // fails the equals check.
    if (getAccount() == null) throw new IllegalStateException(GroupDoesNotBelongToAnyAccountError);
    if (!getAccount().equals(job.getPolicy().getAccount())) throw new IllegalArgumentException(GroupDoesNotBelongToTheSameAccountError);

    JobGroup oldJobGroup = job.getJobGroup();
    boolean removeOldJobGroup = false;
    if (oldJobGroup != null) {
      if (oldJobGroup.equals(getOwner()))
      {
        return;
      }
      // The count is read before addTypedJob runs, while the old group still lists this job, so a
      // length of 1 means the job is its only member.
      if (oldJobGroup.getJobs().length == 1)    // delete previous job group if it's now empty
      {
        removeOldJobGroup = true;
      }
    }

    addTypedJob(job);
    // The old group is removed only after the job has been added to this group.
    if (removeOldJobGroup) {
      oldJobGroup.remove();
    }
  }

  /**
   * {@inheritDoc}
   */
  public int getNumJobs () { return getJobs().length; }

  /**
   * Adds a job of the type this JobGroup holds.
   *
   * @param job the job to add
   */
  protected abstract void addTypedJob ( Job job );


    /**
     * {@inheritDoc}
     */
    public void beforeInsert() {
        // Make sure we have at least one job in here.
        if (getJobs().length == 0 ) throw new IllegalStateException(JobGroupMustHaveAtLeastOneJobError);
    }

    /**
     * {@inheritDoc}
     */
    public Date getFirstJobDate() {
        Date firstDate = null;
        for (Job job : getJobs ()) {
            Date jobEffDate = getJobEffDate(job);
            // Jobs with no latest period are skipped; with starts t2, none and t1, where t1 is
            // before t2, the result is t1, and if every job is skipped the result stays null.
            if (jobEffDate != null && (firstDate == null || jobEffDate.before(firstDate))) {
                firstDate = jobEffDate;
            }
        }
        return firstDate;
    }

    /**
     * {@inheritDoc}
     */
    public Date getLastJobDate() {
        Date lastDate = null;
        for (Job job : getJobs ()) {
            Date jobEffDate = getJobEffDate(job);
            if (jobEffDate != null && (lastDate == null || jobEffDate.after(lastDate))) {
                lastDate = jobEffDate;
            }
        }
        return lastDate;
    }

    static Date getJobEffDate(Job job) {
        PolicyPeriod latestPeriod = job.getLatestPeriod();
        return latestPeriod == null ? null : latestPeriod.getPeriodStart();
    }

    private Account getAccount() {
        return getOwner ().getAccount ();
    }
}
