/*
 * Builds new Activity entities from the owning activity pattern, each factory linking the activity
 * to a different subject (job, policy period, policy, account or contact) and then applying shared
 * content through populateActivity. The job and policy period factories go through
 * populateActivityJob, which takes the policy and account from the job and throws
 * IllegalStateException if either is missing. Every factory creates the activity in the bundle
 * returned by bundle.getBundle() and returns it without committing, so the caller owns the commit.
 */
package com.elnovio.pc.domain.activity.impl;

import com.google.common.base.Preconditions;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.domain.activity.impl.ActivityPatternImpl;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Account;
import entity.Activity;
import entity.ActivityPattern;
import entity.Contact;
import entity.Job;
import entity.Policy;
import entity.PolicyPeriod;

import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.pl.util.ArgCheck;

import java.util.Date;

import typekey.ActivityStatus;
import typekey.Priority;

public class ActivityPatternCoreExtMethodsImpl extends ActivityPatternImpl implements ActivityPatternCoreExtMethods {
  
  public ActivityPatternCoreExtMethodsImpl(ActivityPattern target) {
    super(target);
  }

  /**
   * See interface for details.
   */
  @Override
  public Activity createJobActivity(Bundle bundle, Job job, String subject, String description, String approvalIssue, Priority priority, Boolean isMandatory, Date dueDate, Date escalationDate) {

    // The activity is created before the null check, so a null job still yields an activity, just
    // one with no job, policy or account links.
    Activity activity = new Activity(bundle.getBundle());

    if (null != job) {
      populateActivityJob(activity, job);
    }
    populateActivity(activity, subject, description, approvalIssue, priority, isMandatory, dueDate, escalationDate);
    return activity;
  }

  /**
   * See interface for details.
   */
  @Override
  public Activity createPolicyPeriodActivity(Bundle bundle, PolicyPeriod policyPeriod, String subject, String description, String approvalIssue, Priority priority, Boolean isMandatory, Date dueDate, Date escalationDate) {
    ArgCheck.nonNull(policyPeriod, "policyPeriod");

    Activity activity = new Activity(bundle.getBundle());

    // The associated period is set first; populateActivityJob then takes the job, policy and
    // account from the period's job rather than from the period itself.
    InternalMethods.internal(activity).setAssociatedPeriod(policyPeriod);
    populateActivityJob(activity, policyPeriod.getJob());

    populateActivity(activity, subject, description, approvalIssue, priority, isMandatory, dueDate, escalationDate);

    return activity;
  }

  /**
   * See interface for details.
   */
  @Override
  public Activity createPolicyActivity(Bundle bundle, Policy policy, String subject, String description, String approvalIssue, Priority priority, Boolean isMandatory, Date dueDate, Date escalationDate) {
    ArgCheck.nonNull(policy, "policy");

    // The account is resolved and checked before the activity is created, so a policy without an
    // account fails without adding an activity to the bundle.
    Key accountID = InternalMethods.internal(policy).getAccountID();
    if (accountID == null) {
      throw new IllegalStateException("Policy has a null Account");
    }

    Activity activity = new Activity(bundle.getBundle());

    InternalMethods.internal(activity).setPolicy(policy);
    InternalMethods.internal(activity).setAccountID(accountID);

    populateActivity(activity, subject, description, approvalIssue, priority, isMandatory, dueDate, escalationDate);

    return activity;
  }

  /**
   * See interface for details.
   */
  @Override
  public Activity createDefaultPolicyActivity(Bundle bundle, Policy policy, Date dueDate, Date escalationDate) {
    // The five content arguments are null, so populateActivity leaves each of them untouched and
    // applies only the pattern and the two dates.
    return createPolicyActivity(bundle, policy, null, null, null, null, null, dueDate, escalationDate);
  }

  /**
   * See interface for details.
   */
  @Override
  public Activity createAccountActivity(Bundle bundle, ActivityPattern pattern, Account account, String subject,
                                        String description, String approvalIssue, Priority priority, Boolean isMandatory, Date dueDate, Date escalationDate) {
    ArgCheck.nonNull(account, "account");

    Activity activity = new Activity(bundle.getBundle());
    // Only the account's own ID is linked; no policy or job is set on this path.
    Key accountID = account.getID();
    InternalMethods.internal(activity).setAccountID(accountID);
    populateActivity(activity, subject, description, approvalIssue, priority, isMandatory, dueDate, escalationDate);
    return activity;
  }

  /**
   * See interface for details.
   */
  @Override
  public Activity createContactActivity(Bundle bundle, Contact contact, String subject, String description, String approvalIssue, Priority priority, Boolean isMandatory, Date dueDate, Date escalationDate) {
    // Guava's checkNotNull throws NullPointerException here, before any activity is created in the
    // bundle.
    Preconditions.checkNotNull(contact);
    Activity activity = (Activity) Activity.TYPE.newInstance(bundle.getBundle());
    Key contactID = contact.getID();
    InternalMethods.internal(activity).setContactID(contactID);

    populateActivity(activity, subject, description, approvalIssue, priority, isMandatory, dueDate, escalationDate);
    return activity;
  }

  private void populateActivity(Activity activity, String subject, String description, String approvalIssue, Priority priority, Boolean isMandatory, Date dueDate, Date escalationDate) {
    // The creation time comes from the platform system clock, and the status is set to OPEN before
    // the pattern is applied.
    Date now = PLDependencies.getSystemClock().getDateTime();

    InternalMethods.internal(activity).setCreateTime(now);
    activity.setStatus(ActivityStatus.TC_OPEN);

    // assign activity pattern
    activity.setActivityPattern(getOwner(), dueDate, escalationDate);
    // The pattern is applied first, so each non-null argument below overrides any value the
    // pattern call may have set. Only subject treats an empty string like null: subject "" keeps
    // the current subject, but description "" replaces the description.
    if (subject != null && !subject.isEmpty()) {
      activity.setSubject(subject);
    }
    if (description != null) {
      activity.setDescription(description);
    }
    if (approvalIssue != null) {
      activity.setApprovalIssue(approvalIssue);
    }
    if (priority != null) {
      activity.setPriority(priority);
    }
    // The Boolean is checked for null before it is passed on, so a missing flag leaves the
    // mandatory setting as it was.
    if (isMandatory != null) {
      activity.setMandatory(isMandatory);
    }
  }

  /**
   * Both checks run before any setter, so when the job has no policy or the policy has no account,
   * the activity is left with no job links at all.
   */
  private void populateActivityJob(Activity activity, Job job) {
    Policy policy = job.getPolicy();
    if (policy == null) {
      throw new IllegalStateException("Job has a null Policy");
    }

    Key accountID = InternalMethods.internal(policy).getAccountID();
    if (accountID == null) {
      throw new IllegalStateException("Policy has a null Account");
    }

    InternalMethods.internal(activity).setJob(job);
    InternalMethods.internal(activity).setPolicy(job.getPolicy());
    InternalMethods.internal(activity).setAccountID(accountID);
  }
}
