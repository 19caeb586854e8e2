/*
 * Implements the activity extension methods by reading the owning Activity's own fields and
 * choosing among them by fixed precedence. A note's level goes to contingency, then job, then
 * policy, then account. The assignee is the user, then the queue, then the group. The role owner
 * is the job, then the account. The policy period is the associated period, then the workflow's
 * period, then the job's latest period. Assignment and the associated role are written through the
 * owner's internal methods.
 */
package com.elnovio.pc.domain.activity.impl;

import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.domain.activity.impl.ActivityImpl;

import entity.Account;
import entity.Activity;
import entity.Assignable;
import entity.AssignableQueue;
import entity.Contingency;
import entity.Group;
import entity.Job;
import entity.Note;
import entity.Policy;
import entity.PolicyPeriod;
import entity.PolicyPeriodWorkflow;
import entity.RenewalGroup;
import entity.User;
import entity.UserRoleOwner;
import entity.Workflow;

import java.util.Date;

import typekey.StartPointType;
import typekey.UserRole;

public class ActivityCoreExtMethodsImpl extends ActivityImpl implements ActivityCoreExtInternalMethods {

  public ActivityCoreExtMethodsImpl(Activity owner) {
    super(owner);
  }

  protected Activity getOwner() {
    return (Activity) super.getOwner();
  }

  public String getRelatedTo() {
    // TODO - don't do this the old way.
    return "";
  }

  public Note newNote() {
    Note note = new Note(getBundle());
    // Only the first non-null of the four becomes the level. If all are null the level stays
    // unset, but the note is still linked to the activity.
    if (getContingency() != null) {
      note.setLevel(getContingency());
    } else if (getJob() != null) {
      note.setLevel(getJob());
    } else if (getPolicy() != null) {
      note.setLevel(getPolicy());
    } else if (getAccount() != null) {
      note.setLevel(getAccount());
    }
    note.setActivity(getOwner());
    return note;
  }

  public RenewalGroup getRenewalGroup() {
    Job job = getJob();
    // The instanceof test also handles a null job group, so jobs with no group or a different
    // group type yield null.
    if (job != null && job.getJobGroup() instanceof RenewalGroup) {
      return (RenewalGroup) job.getJobGroup();
    }
    return null;
  }

  @Override
  public PolicyPeriod getPolicyPeriod() {
    PolicyPeriod period = getOwner().getAssociatedPeriod();
    if (period != null) {
      return period;
    }
    // This fallback is reached only when no associated period is set, and it applies only to
    // workflows that carry a policy period.
    Workflow workflow = getOwner().getWorkflow();
    if (workflow instanceof PolicyPeriodWorkflow) {
      return ((PolicyPeriodWorkflow) workflow).getPolicyPeriod();
    }
    Job job = getJob();
    return (job == null) ? null : job.getLatestPeriod();
  }

  public Object getAssignedTo() {
    User user = getAssignedUser();
    Group group = getAssignedGroup();
    AssignableQueue queue = getAssignedQueue();
    // All three are read, but the user wins. For example, an activity assigned to both a group and
    // a user reports the user, and the group is returned only when neither a user nor a queue is
    // set.
    if (user != null) {
      return user;
    }
    if (queue != null) {
      return queue; 
    }
    if (group != null) {
      return group;
    }
    return null;
  }

  public boolean assignToRole(UserRole userRole) {
    UserRoleOwner userRoleOwner = getUserRoleOwner();
    if (null != userRoleOwner) {
      // The role is recorded before the lookup, so it stays set even when the owner has no
      // assignment for it and false is returned.
      setAssociatedRole(userRole);
      Assignable assignment = userRoleOwner.getUserRoleAssignmentByRole(userRole);
      if (assignment != null) {
        // Returns whatever the internal assign call reports, using the group and user from the
        // role assignment.
        return assign(assignment.getAssignedGroup(), assignment.getAssignedUser());
      }
    }
    return false;
  }

  public Date getFirstDate(StartPointType startPointType) {
    PolicyPeriod policyPeriod = getOwner().getPolicyPeriod();
    Date policyPeriodEffectiveDate = policyPeriod != null ? policyPeriod.getPeriodStart() : null;
    Date policyPeriodExpirationDate = policyPeriod != null ? policyPeriod.getPeriodEnd() : null;

    // Example: TC_POLICYEFFDATE returns the period start, or null when there is no period. Any
    // other value, including null, throws IllegalArgumentException.
    if (StartPointType.TC_POLICYEFFDATE.equals(startPointType)) {
      return policyPeriodEffectiveDate;
    } else if (StartPointType.TC_POLICYEXPIRDATE.equals(startPointType)) {
      return policyPeriodExpirationDate;
    } else {
      throw new IllegalArgumentException("Unknown StartPointType value [" + startPointType + "]");
    }
  }

  @Override
  public UserRoleOwner getUserRoleOwner() {
    // When an activity has both a job and an account, the job is used.
    if (null != getJob()) {
      return getJob();
    } else {
      return getAccount();
    }
  }

  public boolean associatedItemIsArchived() {
    Policy policy = getPolicy();
    // Activities without a policy, including job-only ones, are reported as not archived.
    if (policy == null) {
      // TODO - add retrieve logic for job activities
      return false;
    }
    PolicyPeriod policyPeriod = getPolicyPeriod();
    if (policyPeriod != null) {
      return policyPeriod.getPolicyTerm().hasArchivedPolicyPeriod();
    }
    // When no period can be derived for the activity, the most recent bound period on the policy's
    // most recent term decides instead.
    policyPeriod = policy.getMostRecentBoundPeriodOnMostRecentTerm();
    return (policyPeriod != null) ? policyPeriod.getPolicyTerm().hasArchivedPolicyPeriod() : false;
  }

  // TODO - examine whether these needed
  private User getAssignedUser() {
    return getOwner().getAssignedUser();
  }

  private Group getAssignedGroup() {
    return getOwner().getAssignedGroup();
  }

  private AssignableQueue getAssignedQueue() {
    return getOwner().getAssignedQueue();
  }

  private void setAssociatedRole(UserRole role) {
    InternalMethods.internal(getOwner()).setAssociatedRole(role);
  }

  private boolean assign(Group group, User user) {
    return InternalMethods.internal(getOwner()).assign(group, user);
  }

  private Job getJob() {
    return getOwner().getJob();
  }

  private Account getAccount() {
    return getOwner().getAccount();
  }

  private Policy getPolicy() {
    return getOwner().getPolicy();
  }

  private Contingency getContingency() {
    return getOwner().getContingency();
  }

}
