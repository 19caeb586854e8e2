/*
 * Implements PurgeHandler by purging an entity's domain graph inside a bootstrap transaction. Each
 * public purge method first rejects entities that fail baseline checks with IllegalStateException,
 * then calls a doPurge method that wraps a PurgeRunnable around a new PurgeContext. The runnable
 * deletes data outside the graph (job groups, cross-term links, messages, message history),
 * records an extra purged event where one applies, and purges the graph from the context's root.
 * After the transaction, completePurge runs and the entity is evicted from its bundle; any failure
 * is logged and rethrown.
 */
package com.elnovio.pc.domain.purge;

import com.elnovio.commons.util.CollectionUtil;
import com.elnovio.pc.domain.archiving.PCDomainGraphs;
import com.elnovio.pc.plugin.purge.PurgeContextInternal;
import com.elnovio.pl.domain.archiving.DomainGraphSupport;
import com.elnovio.pl.system.database.query.DeleteBuilder;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.dependency.ServerDependencies;
import com.elnovio.pl.system.exception.TransactionException;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.transaction.BootstrapTransaction;

import entity.CrossTermLink;
import entity.Job;
import entity.JobGroup;
import entity.Message;
import entity.MessageHistory;
import entity.Policy;
import entity.PolicyPeriod;
import entity.WorksheetContainer;

import gw.api.database.IQuery;
import gw.api.database.InOperation;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.system.PCLoggerCategory;
import gw.entity.ILinkPropertyInfo;
import gw.pl.util.ExceptionUtil;
import gw.plugin.purge.PurgeContext;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class PurgeHandlerImpl implements PurgeHandler {

  public void purgePolicy(Policy policy) {
    // Baseline checks run before anything is deleted, so a rejected policy is left untouched.
    if (isNotPurgeable(policy)) {
      log("Policy is not baseline purgeable.");
      throw new IllegalStateException("Invalid purge of policy " + policy + ": Not purged.");
    }
    log(String.format("Request to purge policy %s.", policy.getDisplayName()));
    try {
      doPurgePolicy(policy);
      // Eviction happens only after the purge returns, so after a failure the policy stays in its
      // bundle.
      InternalMethods.asBundleInternal(policy.getBundle()).evict(policy.getID());
    }
    catch(Throwable e) {
      log("Policy was not purged: (" + getMessage(e) + ") " + policy.getDisplayName());
      // Rethrows e as unchecked, so the completion log below is reached only on success.
      ExceptionUtil.throwUnchecked(e);
    }
    log(String.format("Request to purge policy %s completed.", policy.getDisplayName()));
  }

  protected final boolean isNotPurgeable(Policy policy) {
    // A policy is blocked when it is flagged, when it has any bound edit effective dates, or when
    // its jobs are not purgeable.
    return policy.isDoNotDestroy() ||
      policy.getBoundEditEffectiveDates().length > 0 ||
      isPolicyJobNotPurgeable(policy);
  }

  private boolean isPolicyJobNotPurgeable(Policy policy) {
    Job[] jobs = policy.getJobs();
    // A null jobs array passes; more than one job blocks; a single job is judged by
    // isNotPurgeable(Job).
    return jobs != null && (jobs.length > 1 || isNotPurgeable(jobs[0]));
  }

  void doPurgePolicy(final Policy policy) {
    doPurge(new PurgeRunnable(PurgeContextInternal.newContext(policy)){
      public void purge(final PurgeContext context) {
        // Job groups and out-of-graph rows are deleted before the graph is purged, inside the same
        // transaction.
        prePurgePolicy(context.getPolicy());
        DomainGraphSupport domainGraphSupport = PCDomainGraphs.getDomainGraphForRootEntity(Policy.TYPE.get());
        // Registers a "PolicyPurged" event for the policy before its graph is purged.
        domainGraphSupport.addAdditionalPurgedEvent(policy, "PolicyPurged");
        domainGraphSupport.purgeDomainGraphInstance(context.getPolicy());
      }
    });
  }

  private void prePurgePolicy(final Policy policy) {
    maybePurgeJobGroups(policy);

    //does not belong to the graph but should also get purged so doing here.
    purgeOutOfGraphLinks(policy);
  }

  private void maybePurgeJobGroups(Policy policy) {
    List<Job> jobs = Arrays.asList(policy.getJobs());
    // Groups the policy's jobs by their job group; jobs without a group fall under a null key,
    // which the loop skips.
    Map<JobGroup, List<Job>> jobsByJobGroup = CollectionUtil.partition(jobs, new CollectionUtil.Partitioner<Job, JobGroup>() {
      public JobGroup partitionKey(Job job) {
        return job.getJobGroup();
      }
    });
    for (Map.Entry<JobGroup, List<Job>> entry : jobsByJobGroup.entrySet()) {
      JobGroup jobGroup = entry.getKey();
      // A group is removed only when all of its jobs belong to this policy; a group holding 3 jobs
      // with 3 on this policy is removed, but with only 2 here it stays for the other job.
      if (jobGroup != null && jobGroup.getNumJobs() == entry.getValue().size()) {
        jobGroup.remove();
      }
    }
  }

  private void purgeOutOfGraphLinks(final Policy policy) {
    Query<PolicyPeriod> periodSelector = Queries.createQuery(PolicyPeriod.TYPE.get());
    // Selects every period of the policy by ID; the query is used as a subselect in the deletes
    // and is not run here.
    periodSelector.compare(PolicyPeriod.POLICY_PROP.get(), Relop.Equals, policy.getID());

    purgeLinkedEntities(PERIOD_OUT_OF_GRAPH_LINKS, periodSelector);
  }
  
  public void purgeJob(Job job) {
    if (isNotPurgeable(job)) {
      log("Job is not baseline purgeable.");
      throw new IllegalStateException("Invalid purge of job " + job + ": Not purged.");
    }
    log(String.format("Request to purge job %s.", job.getDisplayName()));
    try {
      doPurgeJob(job);
      InternalMethods.asBundleInternal(job.getBundle()).evict(job.getID());
    }
    catch(Throwable e) {
      log("Job was not purged: (" + getMessage(e) + ") " + job.getDisplayName());
      ExceptionUtil.throwUnchecked(e);
    }
    log(String.format("Request to purge job: %s completed.", job.getDisplayName()));
  }

  protected final boolean isNotPurgeable(Job job) {
    // A job with no selected version is never blocked here; otherwise its selected version's own
    // checks or any flagged period block it.
    return (job.getSelectedVersion() != null) &&
           (isNotPurgeable(job.getSelectedVersion()) || anyPeriodNotPurgeable(job));
  }

  private boolean anyPeriodNotPurgeable(Job job) {
    for (PolicyPeriod period : job.getPeriods()) {
      if (period.isDoNotDestroy()) {
        return true;
      }
    }
    return false;
  }

  void doPurgeJob(final Job job)
  {
    doPurge(new PurgeRunnable(PurgeContextInternal.newContext(job)){
      public void purge(final PurgeContext context) {
        prePurgeJob(context.getJob());
        DomainGraphSupport domainGraphSupport = PCDomainGraphs.getDomainGraphForRootEntity(Job.TYPE.get());
        domainGraphSupport.addAdditionalPurgedEvent(job, "JobPurged");
        domainGraphSupport.purgeDomainGraphInstance(context.getJob());
      }
    });
  }

  private void prePurgeJob(final Job job) {
    maybePurgeJobGroup(job);
    //does not belong to the graph but should also get purged so doing here.
    purgeOutOfGraphLinks(job);
  }

  private void maybePurgeJobGroup(Job job) {
    JobGroup jobGroup = job.getJobGroup();
    // The group is removed only when this job is its sole member.
    if (jobGroup != null && jobGroup.getNumJobs() == 1) {
      jobGroup.remove();
    }
  }

  private void purgeOutOfGraphLinks(final Job job) {
    Query<PolicyPeriod> periodSelector = Queries.createQuery(PolicyPeriod.TYPE.get());
    // Same subselect deletion as the policy variant, limited to this job's periods.
    periodSelector.compare(PolicyPeriod.JOB_PROP.get(), Relop.Equals, job.getID());

    purgeLinkedEntities(PERIOD_OUT_OF_GRAPH_LINKS, periodSelector);
  }

  public void purgePeriod(PolicyPeriod period) {
    if (isNotPurgeable(period)) {
      log("PolicyPeriod is not baseline purgeable.");
      throw new IllegalStateException("Invalid purge of policy period " + period + ": Not purged.");
    }
    // The name is read before the purge; the completion log uses this saved name, not the evicted
    // period.
    String periodName = period.getDisplayName();
    log("Request to purge period: " + periodName + ".");
    try {
      doPurgePeriod(period);
      InternalMethods.asBundleInternal(period.getBundle()).evict(period.getID());
    }
    catch(Throwable e) {
      log("Period was not purged: (" + getMessage(e) + ") " + period.getDisplayName());
      ExceptionUtil.throwUnchecked(e);
    }
    log("Request to purge period: " + periodName + " complete.");
  }

  protected final boolean isNotPurgeable(PolicyPeriod period) {
    return period.isPromoted() ||
           period.isDoNotDestroy() ||
           period.getPolicy().isDoNotDestroy();
  }

  void doPurgePeriod(final PolicyPeriod period)
  {
    doPurge(new PurgeRunnable(PurgeContextInternal.newContext(period)) {
      public void purge(final PurgeContext context) {
        //does not belong to the graph but should also get purged so doing here.
        purgeOutOfGraphLinks(context.getPeriod());

        // Unlike the job and policy paths, the graph support comes from PLDependencies and no job
        // groups are handled; links are deleted by the period's own ID.
        DomainGraphSupport<PolicyPeriod> domainGraphSupport = (DomainGraphSupport<PolicyPeriod>) PLDependencies.getDomainGraphSupport();
        domainGraphSupport.addAdditionalPurgedEvent(period, "PolicyPeriodPurged");
        domainGraphSupport.purgeDomainGraphInstance(context.getPeriod());
      }
    });
  }

  public void purgeWorksheetContainer(WorksheetContainer worksheetContainer) {
    if (isNotPurgeable(worksheetContainer)) {
      log("Worksheet container is not baseline purgeable.");
      throw new IllegalStateException("Invalid purge of worksheet container " + worksheetContainer + ": Not purged.");
    }
    String worksheetContainerName = worksheetContainer.getDisplayName();
    log("Request to purge worksheet container: " + worksheetContainerName + ".");
    try {
      doPurgeWorksheetContainer(worksheetContainer);
      InternalMethods.asBundleInternal(worksheetContainer.getBundle()).evict(worksheetContainer.getID());
    }
    catch(Throwable e) {
      log("Worksheet container was not purged: (" + getMessage(e) + ") " + worksheetContainer.getDisplayName());
      ExceptionUtil.throwUnchecked(e);
    }
    log("Request to purge worksheet container: " + worksheetContainerName + " complete.");
  }
  
  protected final boolean isNotPurgeable(WorksheetContainer worksheetContainer) {
    // Relies only on the container's own canPurge flag.
    return !worksheetContainer.isCanPurge();
  }

  void doPurgeWorksheetContainer(final WorksheetContainer worksheetContainer)
  {
    doPurge(new PurgeRunnable(PurgeContextInternal.newContext(worksheetContainer)) {
      public void purge(final PurgeContext context) {
        DomainGraphSupport domainGraphSupport = PCDomainGraphs.getDomainGraphForRootEntity(WorksheetContainer.TYPE.get());
        // Worksheet containers get no extra purged event and no out-of-graph deletion.
        domainGraphSupport.purgeDomainGraphInstance(context.getWorksheetContainer());
      }
    });
  }

  private void doPurge(final PurgeRunnable purgeAction) {
    try {
      // The runnable executes in a new bootstrap transaction; a TransactionException is wrapped in
      // RuntimeException, which skips completePurge.
      ServerDependencies.getTransactionManager().execute(new BootstrapTransaction(purgeAction));
    } catch (TransactionException ex) {
      throw new RuntimeException(ex);
    }
    // Runs only after the transaction finishes without an exception.
    purgeAction.completePurge();
  }

  /**
   * Link properties on CrossTermLink, Message and MessageHistory that point at a policy period;
   * the rows that own these links are deleted along with the period.
   */
  static final ILinkPropertyInfo PERIOD_OUT_OF_GRAPH_LINKS[] = { CrossTermLink.OWNINGBRANCH_PROP.get(), Message.POLICYPERIOD_PROP.get(), MessageHistory.POLICYPERIOD_PROP.get() };

  private void purgeOutOfGraphLinks(final PolicyPeriod period) {
    purgeLinkedEntities(PERIOD_OUT_OF_GRAPH_LINKS, period);
  }

  private static void log(String message) {
    PCLoggerCategory.PURGE_PERIOD_DETAIL.info(message);
  }

  private static String getMessage(Throwable e) {
    // Prefers the cause's message, so a wrapped exception such as the RuntimeException from
    // doPurge reports the inner text.
    String message = e.getCause() != null ? e.getCause().getMessage() : e.getMessage();
    return message != null ? message : "<unknown cause>";
  }

  protected final void purgeLinkedEntities(final ILinkPropertyInfo linkProps[], final PolicyPeriod period) {
    for (ILinkPropertyInfo prop : linkProps) {
      DeleteBuilder delete = new DeleteBuilder(prop.getOwnersType_Entity());
      // One delete per link property, matching the rows whose link equals this period's ID.
      delete.getQuery().compare(prop, Relop.Equals, period.getID());
      if (prop.getOwnersType_Entity().isRetireable()) {
        // Retired rows are included so that they are deleted too.
        delete.getQuery().withFindRetired(true);
      }
      delete.execute();
    }
  }

  protected final void purgeLinkedEntities(final ILinkPropertyInfo linkProps[], final IQuery<PolicyPeriod> periodSelect) {
    for (ILinkPropertyInfo prop : linkProps) {
      DeleteBuilder delete = new DeleteBuilder(prop.getOwnersType_Entity());
      // Matches rows whose link is among the period IDs chosen by periodSelect, so one delete per
      // property covers every selected period.
      delete.getQuery().subselect(prop, InOperation.CompareIn, periodSelect, PolicyPeriod.ID_PROP.get());
      if (prop.getOwnersType_Entity().isRetireable()) {
        delete.getQuery().withFindRetired(true);
      }
      delete.execute();
    }
  }
}
