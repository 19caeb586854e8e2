/*
 * Batch work queue that expires stale jobs. findTargets selects jobs of config-enabled subtypes
 * whose creation time is before one cutoff. Each selected job also needs a period in an Expirable
 * status, unlocked, with an edit effective date before a second cutoff. processWorkItem reloads
 * each job inside a new system service transaction and checks it again with shouldProcessItem
 * before calling expireJob. Both cutoffs are today's date, trimmed to midnight by the system
 * clock, minus a day count taken from config.
 */
package com.elnovio.pc.domain.job;

import com.elnovio.pc.domain.PCBulkInsertWorkQueueBase;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.validation.BundleValidationOptionInternalAccess;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.dependency.ServerDependencies;
import com.elnovio.pl.system.transaction.SystemServiceTransaction;
import com.elnovio.pl.system.util.DateTimeUtil;

import entity.Job;
import entity.PolicyPeriod;
import entity.StandardWorkItem;

import gw.api.database.IQuery;
import gw.api.database.IQueryBuilder;
import gw.api.database.InOperation;
import gw.api.database.Relop;
import gw.api.database.Table;
import gw.api.system.PCConfigParameters;
import gw.api.system.PCLoggerCategory;
import gw.api.util.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import typekey.BatchProcessType;
import typekey.PolicyPeriodStatus;

public class JobExpirationWorkQueue extends PCBulkInsertWorkQueueBase<Job> {
  /**
   * This one filter name is used both to test that the filter exists and to fetch the expirable
   * status keys.
   */
  public static final String EXPIRABLE_STATUS_FILTER = "Expirable";

  /**
   * Day count back from today; a job with any active period edited on or after the resulting
   * cutoff is kept.
   */
  private final int _effDateExpThreshhold;
  /**
   * A negative value drops the create-time restriction from the query only; shouldProcessItem
   * still compares create time with the cutoff.
   */
  private final int _createDateExpThreshhold;

  public JobExpirationWorkQueue() {
    this(PCConfigParameters.JobExpirationEffDateThreshold.getValue(), PCConfigParameters.JobExpirationCreateDateThreshold.getValue());
  }

  protected JobExpirationWorkQueue(final int effDateExpThreshhold, final int createDateExpThreshhold) {
    super(BatchProcessType.TC_JOBEXPIRE, StandardWorkItem.TYPE.get(), Job.TYPE.get());
    _effDateExpThreshhold = effDateExpThreshhold;
    _createDateExpThreshhold = createDateExpThreshhold;
  }

  @Override
  public void logStackTraceForWorkItem(StandardWorkItem workItem, Throwable t) {
    PCLoggerCategory.SERVER_BATCHPROCESS.error("Exception thrown in JobExpirationWorkQueue", t);
  }

  @Override
  public void workItemFailed(StandardWorkItem workItem) {
    PCLoggerCategory.SERVER_BATCHPROCESS.error(
        "JobExpirationWorkQueue work item: " + workItem.getPublicID() + " failed with exception: " + workItem.getException());
  }

  @Override
  public boolean shouldProcessItem(final Job job) {
    // Only the first period's job process decides whether the job can expire at all.
    boolean expirable = job.getPeriods()[0].getJobProcessInternal().canExpireJob();
    // The comparison is strict, matching the LessThan in the query, so a job created exactly at
    // the cutoff is kept.
    if (expirable && (job.getCreateTime().compareTo(getMaxCreateDate()) < 0)) {
      for (PolicyPeriod policyPeriod : job.getActivePeriods()) {
        // The query needs just one matching period, but this loop rejects the job if any active
        // period is at or past the cutoff.
        if (policyPeriod.getEditEffectiveDate().compareTo(getMaxEffDate()) >= 0) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  @Override
  public void processWorkItem(final StandardWorkItem standardWorkItem) throws Exception {
    // create new transaction to run this in
    ServerDependencies.getTransactionManager().execute(
        new SystemServiceTransaction(() -> {
          EntityBundleImpl bundle = ServerDependencies.getTransactionManager().getSession().getBundle();
          Job job = (Job) loadBeanFromStandardItem(standardWorkItem, Job.TYPE.get(), bundle);
          // The check runs again on the freshly loaded job, because its state may have changed
          // since it was selected.
          if (shouldProcessItem(job)) {
            // Validation is switched off for this bundle's commit, so expiring a job does not
            // depend on its data passing validation.
            bundle.getCommitOptions().setValidationOption(BundleValidationOptionInternalAccess.FRIEND_ACCESSOR.access().validateNothing());
            // Adding the job to the bundle lets expireJob change it within this transaction.
            Job jobInBundle = bundle.add(job);
            jobInBundle.getPeriods()[0].getJobProcessInternal().expireJob();
            PCLoggerCategory.SERVER_BATCHPROCESS.info("JobExpirationWorkQueue: Expired Job: " + job);
          }
        }
      )
    );
  }

  /**
   * Return an iterator containing all targets matching the supplied query.
   *
   * @param q The query to use.
   * @return an iterator over the query results.
   */
  @Override
  protected Iterator<Job> findTargets(final IQueryBuilder q) {
    // Without an Expirable filter on the typelist no status could match, so an empty iterator is
    // returned before the query is built.
    Object filter = PolicyPeriodStatus.TYPE.get().getTypeFilter(EXPIRABLE_STATUS_FILTER);
    if (filter == null) {
      return Collections.emptyIterator();
    }
    q.compareIn(Job.SUBTYPE_PROP.get(), getAllowedJobSubtypes());
    final Table policyPeriodTable = q.subselect(Job.ID_PROP.get(), InOperation.CompareIn, PolicyPeriod.JOB_PROP.get());
    // Only a non-negative threshold adds the create-time bound; for example, with 30 the job must
    // be created before midnight 30 days ago.
    if (_createDateExpThreshhold >= 0) {
      q.compare(Job.CREATETIME_PROP.get(), Relop.LessThan, getMaxCreateDate());
    }
    policyPeriodTable.compare(PolicyPeriod.EDIT_EFFECTIVEDATE_DYNPROP.get(PolicyPeriod.TYPE.get()), Relop.LessThan, getMaxEffDate());

    // The subselect admits a job if at least one of its periods meets all three period conditions
    // together.
    List<? extends PolicyPeriodStatus> tkeys = PolicyPeriodStatus.TYPE.get().getTypeKeysByFilterName(EXPIRABLE_STATUS_FILTER);
    policyPeriodTable.compareIn(PolicyPeriod.STATUS_PROP.get(), tkeys);
    policyPeriodTable.compare(PolicyPeriod.LOCKED_DYNPROP.get(PolicyPeriod.TYPE.get()), Relop.Equals, false);
    return ((IQuery) q).select().iterator();
  }
  
  /**
   * Each enabled config flag adds one subtype, so this list holds zero to nine keys; TestJob is
   * looked up by its code name.
   */
  protected List<typekey.Job> getAllowedJobSubtypes() {
    List<typekey.Job> allowedJobSubtypes = new ArrayList<typekey.Job>();
    if(PCConfigParameters.JobExpireCheckAudit.getValue()) {
      allowedJobSubtypes.add(typekey.Job.TC_AUDIT);
    }
    if(PCConfigParameters.JobExpireCheckCancellation.getValue()) {
      allowedJobSubtypes.add(typekey.Job.TC_CANCELLATION);
    }
    if(PCConfigParameters.JobExpireCheckIssuance.getValue()) {
      allowedJobSubtypes.add(typekey.Job.TC_ISSUANCE);
    }
    if(PCConfigParameters.JobExpireCheckPolicyChange.getValue()) {
      allowedJobSubtypes.add(typekey.Job.TC_POLICYCHANGE);
    }
    if(PCConfigParameters.JobExpireCheckReinstatement.getValue()) {
      allowedJobSubtypes.add(typekey.Job.TC_REINSTATEMENT);
    }
    if(PCConfigParameters.JobExpireCheckRenewal.getValue()) {
      allowedJobSubtypes.add(typekey.Job.TC_RENEWAL);
    }
    if(PCConfigParameters.JobExpireCheckRewrite.getValue()) {
      allowedJobSubtypes.add(typekey.Job.TC_REWRITE);
    }
    if(PCConfigParameters.JobExpireCheckSubmission.getValue()) {
      allowedJobSubtypes.add(typekey.Job.TC_SUBMISSION);
    }
    if(PCConfigParameters.JobExpireCheckTestJob.getValue()) {
      allowedJobSubtypes.add(typekey.Job.getTypeKey("TestJob"));
    }
    return allowedJobSubtypes;
  }

  private Date getMaxEffDate() {
    // With a threshold of 30, any time today trims to midnight and then moves back 30 days; a
    // negative threshold moves the cutoff into the future.
    return DateUtil.addDays(DateTimeUtil.trimToDay(PLDependencies.getSystemClock().getDateTime()), -_effDateExpThreshhold);
  }

  private Date getMaxCreateDate() {
    return DateUtil.addDays(DateTimeUtil.trimToDay(PLDependencies.getSystemClock().getDateTime()), -_createDateExpThreshhold);
  }

}
