package com.elnovio.pc.web.controller;

import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pc.web.navigation.PCConstructors;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.web.controller.UserDisplayableException;
import com.elnovio.pl.web.navigation.Destination;

import entity.AccountContact;
import entity.Job;
import entity.PolicyPeriod;
import entity.User;

import gw.pl.persistence.core.Key;

import org.apache.commons.lang.StringUtils;

/**
 * Menu item for a job. It keeps only the job's key and reloads the job when it is needed.
 */
public class JobSessionItem extends SessionItem {

  /**
   * The maximum length of the insured name that should be displayed.
   */
  private static final int INSURED_WIDTH = 15;

  /**
   * The menu label of the item.
   */
  final private String _label;

  /**
   * Only the key is held, so the item always reads the job's current state through getJob.
   */
  final private Key _jobId;

  /**
   * Construct an item for the passed job.
   *
   * @param job the job that is the target of the menu item
   * @param insuredName the insured name to show in the label
   */
  public JobSessionItem(Job job, String insuredName) {
    _jobId = job.getID();
    _label = getMenuLabel(job, insuredName, INSURED_WIDTH);
  }

  /**
   * Construct an item for the passed job.
   *
   * @param job   the job that is the target of the menu item
   */
  public JobSessionItem(Job job) {
    _jobId = job.getID();

    // The job is reloaded by key, so _jobId must be assigned first. A job that the entity source
    // can't load is rejected here.
    if (getJob() == null) {
      throw new UserDisplayableException(new DisplayKey("Java.JobSessionItem.Error.MissingJob").localize(new Object[]{getKey()}));
    }

    final String insuredName = getInsuredName(job);
    _label = getMenuLabel(job, insuredName, INSURED_WIDTH);
  }

  /**
   * Construct an item for the passed job.
   *
   * @param jobKey   ID of the job that is the target of the menu item
   */
  public JobSessionItem(String jobKey) {
    // A non-numeric key throws NumberFormatException.
    _jobId = new Key(Job.TYPE.get(), Long.parseLong(jobKey));

    Job job = getJob();
    // A job that no longer exists gets a placeholder label instead of failing, so stale saved
    // entries can still be built.
    _label =  (job == null) ? new DisplayKey("Java.JobSessionItem.Error.MissingJob.MenuLabel").localize() :
        getMenuLabel(job, getInsuredName(job), INSURED_WIDTH);
  }

  /**
   * Returns the correct string to use as the label for the given job. If possible the label displays
   * the referred job's job number. If a job number is not available the label will display the referred job's policy
   * number instead. The end of the insured name is truncated, if required.
   *
   * @param job the job to return the label for
   * @param insuredName truncate the insured and incorporate it into the label, if it is not null
   * @param insuredWidth the maximum width permitted for insured name
   */
  private static String getMenuLabel(Job job, String insuredName, int insuredWidth) {
    String number;
    if (job.getJobNumber() != null) {
      number = job.getJobNumber();
    } else {
      PolicyPeriod latestPeriod = job.getLatestPeriod();
      // Falls back to the latest period's policy number, or to the policy's string form when there
      // is no period.
      number = latestPeriod == null ? job.getPolicy().toString() : latestPeriod.getPolicyNumber();
    }
    // The insured name is cut to insuredWidth with an ellipsis. With width 15, a 20-character name
    // becomes its first 12 characters plus "...". A null name stays null.
    return InternalMethods.asJobInternal(job).getMenuLabelKey().localize(
      new Object[]{number, StringUtils.abbreviate(insuredName, insuredWidth), job.getSubtype().getDescription()});
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getKey() {
    return String.valueOf(_jobId.getValue());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String serialize() {
    return getKey();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getLabel() {
    return _label;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Destination getDestination() {
    // Throws a user-facing error if the job is gone, before the view permission is checked.
    Job job = getNullSafeJob();

    User.util.getCurrentUser().assertCanView(job);
    return PCConstructors.JobForward.getDestination(job);
  }

  public boolean userCanViewJob() {
    Job job = getJob();
    // False when the job no longer exists, instead of throwing.
    return job != null && User.util.getCurrentUser().canView(job);
  }

  private Job getNullSafeJob() {
    final Job job = getJob();
    if (job == null) {
      throw new UserDisplayableException(new DisplayKey("Java.JobSessionItem.Error.MissingJob").localize(new Object[]{getLabel()}));
    }
    return job;
  }
  
  private Job getJob() {
    return (Job) PLDependencies.getCommonDependencies().getEntitySource().loadBean(_jobId);
  }

  private String getInsuredName(Job job) {
    // The account holder's AccountContact must exist, or a user-facing error is thrown.
    final AccountContact mainAccountContact = job.getPolicy().getAccount().getAccountHolder().getAccountContact();
    if (null == mainAccountContact) {
      throw new UserDisplayableException(new DisplayKey("Java.Error.Account.NoAccountHolder"));
    }
    return mainAccountContact.getContact().getDisplayName();
  }
}
