/*
 * Batch work queue that selects closed jobs due for a purge check and, for each job, either purges
 * it or prunes its individual policy periods through the shared Purger. A purge sends the whole
 * policy when the Purger allows it. findTargets builds the candidate query. processWorkItem
 * handles each job in a new bundle: it refreshes the job's purge status, tries purging before
 * pruning, then records the new status and the next check date. Checked exceptions raised inside
 * the transaction block are carried out through a one-element array and rethrown after the block
 * ends.
 */
package com.elnovio.pc.domain.purge;

import com.elnovio.pc.domain.PCBulkInsertWorkQueueBase;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.Job;
import entity.PolicyPeriod;
import entity.StandardWorkItem;

import gw.api.database.BooleanExpression;
import gw.api.database.IQuery;
import gw.api.database.IQueryBuilder;
import gw.api.database.Relop;
import gw.api.database.Restriction;
import gw.api.system.PCConfigParameters;
import gw.api.system.PCLoggerCategory;
import gw.api.util.DateUtil;
import gw.pl.persistence.core.Bundle;
import gw.plugin.purge.PurgePlugin;
import gw.transaction.Transaction;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.exception.ExceptionUtils;

import typekey.BatchProcessType;
import typekey.PurgeStatus;

public class PurgeWorkQueue extends PCBulkInsertWorkQueueBase<Job> {

  public PurgeWorkQueue() {
    super(BatchProcessType.TC_PURGE.get(), StandardWorkItem.TYPE.get(), Job.TYPE.get());
  }

  @Override
  public void processWorkItem(final StandardWorkItem standardWorkItem) throws Exception {
    // A one-element array lets the lambda record a failure, since a lambda cannot assign a local
    // variable; the failure is rethrown after the transaction block.
    final Exception[] exception = {null};

    // When the feature is disabled, each item returns normally and is therefore not counted as
    // failed.
    if (!(Boolean) PCConfigParameters.PruneAndPurgeJobsEnabled.getValue()){
      return;
    }

    Transaction.runWithNewBundle(bundle -> {
      Date purgeDate = DateUtil.currentDate();
      Job job = (Job) loadBeanFromStandardItem(standardWorkItem, Job.TYPE.get(), bundle.getBundle());
      // A missing job returns from the block normally, and the recorded exception is thrown once
      // the block has finished.
      if (job == null) {
        exception[0] = new Exception(new DisplayKey("Java.BatchProcess.LoadBeanFromStandardItem.Failed")
                .localize(new Object[]{standardWorkItem.getDisplayName()}));
        return;
      }

      // The status is recomputed before deciding. A job with exactly one period whose selected
      // version is promoted becomes NOACTIONREQUIRED and stops at the next check.
      updatePurgeStatus(job);

      if (PurgeStatus.TC_NOACTIONREQUIRED.equals(job.getPurgeStatus())) {
        return;
      }

      // Purging is tried before pruning. A purged job returns at once, skipping the status update
      // and the reset of the next check date below.
      if  (canPurgeJob(purgeDate, job)) {
        PurgeAction.PURGE.execute(job, bundle, exception);
        return;
      }

      if (canPruneJob(purgeDate, job)) {
        PurgeAction.PRUNE.execute(job, bundle, exception);
      }

      // Runs after a prune, or when neither action applied. For example, a job left with one
      // unpromoted period becomes PRUNED, and its next check date is reset either way.
      updatePurgeStatus(job);
      PCPurgeStrategy.resetNextPurgeCheckDate(job);
    });

    if (exception[0] != null) {
      throw exception[0];
    }
  }

  @Override
  protected Iterator<Job> findTargets(IQueryBuilder query) {
    Date purgeDate = DateUtil.currentDate();
    buildJobCandidatesQuery(query, purgeDate);
    // The builder passed in is also the query, so it is cast to IQuery to run the select.
    return ((IQuery) query).select().iterator();
  }

  @Override
  public void logStackTraceForWorkItem(StandardWorkItem workItem, Throwable throwable) {
    PCLoggerCategory.PURGE_BATCH_PROCESS.info(ExceptionUtils.getStackTrace(throwable));
  }

  @Override
  public void workItemFailed(StandardWorkItem workItem) {
    PCLoggerCategory.PURGE_BATCH_PROCESS.warn("Work item failed:" + workItem.getDisplayName());
  }

  /**
   * Returns the close-date threshold it applied. When the feature is disabled, an IN over an empty
   * list makes the query match no jobs, and the threshold is still returned.
   */
  public Date buildJobCandidatesQuery(IQueryBuilder<Job> query, final Date purgeDate) {
    final Date closeDateThreshold = getCloseDateThreshold(purgeDate);

    if (!(Boolean) PCConfigParameters.PruneAndPurgeJobsEnabled.getValue()){
      query.compareIn(Job.ID_PROP.get(), new ArrayList<>());
      return closeDateThreshold;
    }

    // we're only interested in jobs that haven't been purged yet
    query.compare(Job.PURGESTATUS_PROP.get(), Relop.NotEquals, PurgeStatus.TC_NOACTIONREQUIRED);
    // we're not interested in jobs that shouldn't be checked
    query.or(new BooleanExpression<Job>() {
      @Override
      public void execute(Restriction<Job> orRestriction) {
        // A job is due if it was never scheduled (null date) or its check date is on or before
        // purgeDate.
        orRestriction.compare(Job.NEXTPURGECHECKDATE_PROP.get(), Relop.Equals, null);
        orRestriction.compare(Job.NEXTPURGECHECKDATE_PROP.get(), Relop.LessThanOrEquals,
                       purgeDate);
      }
    });
    // we're only interested in jobs that are of the correct type
    query.compareIn(Job.SUBTYPE_PROP.get(), getAllowedJobSubtypesForPruningOrPurging());
    // check jobs close to the job completion setting
    query.compare(Job.CLOSEDATE_PROP.get(), Relop.LessThanOrEquals, closeDateThreshold);

    return closeDateThreshold;
  }

  /**
   * Dispatches to the static purge or prune. execute stores a RemoteException in the caller's
   * array instead of throwing it out of the transaction block.
   */
  private static enum PurgeAction {
    PURGE {
      @Override
      void doAction(Job job, Bundle bundle) throws RemoteException {
        PurgeWorkQueue.purge(job, bundle);
      }
    },
    PRUNE {
      @Override
      void doAction(Job job, Bundle bundle) throws RemoteException {
        PurgeWorkQueue.prune(job, bundle);
      }
    };

    abstract void doAction(Job job, Bundle bundle) throws RemoteException;

    public void execute(Job job, Bundle bundle, Exception[] exception) {
      try {
        doAction(job, bundle.getBundle());
      } catch (RemoteException re) {
        exception[0] = re;
      }
    }
  }

  /**
   * NOACTIONREQUIRED is terminal: once set, this method never changes it.
   */
  private void updatePurgeStatus(Job job) {
    if (PurgeStatus.TC_NOACTIONREQUIRED.equals(job.getPurgeStatus())) {
      return;
    }
    InternalMethods.internal(job).setPurgeStatus(determinePurgeStatus(job));
  }

  /**
   * Exactly one period gives NOACTIONREQUIRED if the selected version is promoted, and PRUNED
   * otherwise. Zero or several periods give UNKNOWN.
   */
  private PurgeStatus determinePurgeStatus(Job job) {
    if (job.getPeriods().length == 1) {
      if (job.getSelectedVersion().isPromoted()) {
        return PurgeStatus.TC_NOACTIONREQUIRED;
      } else {
        return PurgeStatus.TC_PRUNED;
      }
    }
    return PurgeStatus.TC_UNKNOWN;
  }

  private boolean canPruneJob(Date purgeDate, Job job) {
    return PCPurgeStrategy.canPruneJob(job, purgeDate);
  }

  private boolean canPurgeJob(Date purgeDate, Job job) {
    return PCPurgeStrategy.canPurgeJob(job, purgeDate);
  }

  /**
   * The commit persists pending status changes before the hand-off, and the refresh afterwards
   * reloads the bundle. The Purger may decline without purging (it resets the check date instead),
   * and that boolean result is ignored here.
   */
  private static void purge(Job job, Bundle bundle) throws RemoteException {
    // Commit pending changes before purging.
    bundle.commit();

    // Send the job to the purger.
    Purger purger = PCDependencies.getPurger();
    purger.sendJobToBePurged(job);

    // Refresh the bundle after the purge
    com.elnovio.pl.system.internal.InternalMethods.asBundleInternal(bundle).refresh();
  }

  /**
   * Each eligible period is sent on its own, with a bundle refresh after each send; the Purger's
   * boolean results are ignored.
   */
  private static void prune(Job job, Bundle bundle) throws RemoteException {
    // Commit pending changes before pruning.
    bundle.commit();

    Purger purger = PCDependencies.getPurger();
    for (PolicyPeriod policyPeriod : job.getPeriods()) {
      if (!skipPeriodDuringPruning(policyPeriod)) {
        purger.sendPolicyPeriodToBePurged(policyPeriod);
        // Refresh the bundle after the purge
        com.elnovio.pl.system.internal.InternalMethods.asBundleInternal(bundle).refresh();
      }
    }
  }

  private static boolean skipPeriodDuringPruning(PolicyPeriod policyPeriod) {
    // A period is skipped if the strategy says it cannot be pruned, or if the plugin asks to skip
    // it.
    return !PCPurgeStrategy.canPrunePolicyPeriod(policyPeriod) || getPurgePlugin().skipPolicyPeriodForPurge(policyPeriod);
  }

  private static PurgePlugin getPurgePlugin() {
    return (PurgePlugin) PLDependencies.getPluginConfig().getPlugin(PurgePlugin.class);
  }

  private Date getCloseDateThreshold(Date purgeDate) {
    // Takes the smaller of the two day settings, so a job eligible under either rule is fetched.
    // For example, prune 30 and purge 90 selects jobs closed at least 30 days before purgeDate.
    int latestJobClosedDays = Math.min(((Integer) PCConfigParameters.PruneVersionsRecentJobCompletionDays.getValue()).intValue(),
            ((Integer) PCConfigParameters.PurgeJobsRecentJobCompletionDays.getValue()).intValue());
    return DateUtil.addDays(purgeDate, -latestJobClosedDays);
  }

  private Set<typekey.Job> getAllowedJobSubtypesForPruningOrPurging() {
    // The HashSet removes subtypes that appear in both plugin lists.
    Set<typekey.Job> superSet = new HashSet<typekey.Job>();
    superSet.addAll(getAllowedJobSubtypesForPurging());
    superSet.addAll(getAllowedJobSubtypesForPruning());
    return superSet;
  }

  private List<typekey.Job> getAllowedJobSubtypesForPurging() {
    return getPurgePlugin().getAllowedJobSubtypesForPurging();
  }

  private List<typekey.Job> getAllowedJobSubtypesForPruning() {
    return getPurgePlugin().getAllowedJobSubtypesForPruning();
  }

}
