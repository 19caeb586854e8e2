/*
 * Decides whether jobs and policy periods may be pruned or purged, combining entity flags, open
 * activities, workflows and archive state with answers from the configured PurgePlugin. Purge
 * checks build on prune checks: canPurge(Job) first requires canPrune(Job), then adds the term
 * layout, the contingency origin, each period's own canPurge and the absence of temporary branch
 * clones, which is found by a database query. The date-aware entry points canPurgeJob and
 * canPruneJob first compare the plugin's date and allowed subtypes against the given date.
 * resetNextPurgeCheckDate stores the plugin's next check date on the job and falls back to a
 * configured day offset.
 */
package com.elnovio.pc.domain.purge;

import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Job;
import entity.Policy;
import entity.PolicyPeriod;
import entity.PolicyTerm;

import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.system.PCConfigParameters;
import gw.api.system.PCLoggerCategory;
import gw.api.util.DateUtil;
import gw.lang.PublishInGosu;
import gw.plugin.purge.PurgePlugin;

import java.rmi.RemoteException;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

@PublishInGosu
public class PCPurgeStrategy {

  /**
   * Only creates the Job query; PurgeWorkQueue.buildJobCandidatesQuery adds the criteria and the
   * caller runs it.
   */
  public static Query<Job> getJobCandidates(Date purgeDate) {
    Query<Job> q = Queries.createQuery(Job.TYPE.get());
    new PurgeWorkQueue().buildJobCandidatesQuery(q, purgeDate);
    return q;
  }

  public static boolean canPrunePolicyPeriod(PolicyPeriod policyPeriod) {
    // A purgeable period can be pruned when it has no job, or when its job is closed and the
    // period is not the job's selected version; an older version on a closed job qualifies, but
    // the selected one does not.
    return canPurge(policyPeriod) && (policyPeriod.getJob() == null ||
      (policyPeriod.getJob().getCloseDate() != null && !policyPeriod.getJob().getSelectedVersion().equals(policyPeriod)));

  }

  public static boolean canPurge(PolicyPeriod policyPeriod) {
    // Temporary clones are rejected before any flag is read or the plugin is called.
    if (policyPeriod.isTemporaryClone()) {
      return false;
    }
    return !policyPeriod.isPromoted() &&
        !policyPeriod.isDoNotDestroy() &&
        !policyPeriod.getPolicy().isDoNotDestroy() &&
        policyPeriod.getWorkflows().length == 0 &&
        !getPurgePlugin().skipPolicyPeriodForPurge(policyPeriod);
  }

  public static boolean canPurgeJob(Job job, Date purgeDate) {
    PurgePlugin purgePlugin = getPurgePlugin();
    // "not after" lets a plugin date equal to purgeDate pass; the date check runs first and
    // short-circuits the subtype and entity checks.
    return !purgePlugin.getPurgeJobDate(job).after(purgeDate) &&
           purgePlugin.getAllowedJobSubtypesForPurging().contains(job.getSubtype()) &&
           canPurge(job);
  }
  
  public static boolean canPruneJob(Job job, Date purgeDate) {
    PurgePlugin purgePlugin = getPurgePlugin();
    return !purgePlugin.getPruneJobDate(job).after(purgeDate) &&
           purgePlugin.getAllowedJobSubtypesForPruning().contains(job.getSubtype()) &&
           canPrune(job);
  }

  /**
   * Checks no date or subtype; canPurgeJob supplies those before calling this.
   */
  static boolean canPurge(Job job) {
    return canPrune(job) &&
           jobIsNotOnlyOnTermWithMultipleTermsOnPolicy(job) &&
           !wasJobCreatedByContingency(job) &&
           canPurgeAllPolicyPeriods(job);
  }
  
  /**
   * The job must be closed, its policy not flagged, no activity may be open, and the archive rule
   * must pass.
   */
  public static boolean canPrune(Job job) {
    return job.getCloseDate() != null &&
           !job.getPolicy().isDoNotDestroy() &&
           job.getAllOpenActivities().isEmpty() &&
           checkJobNotArchived(job);
  }
  
  public static void resetNextPurgeCheckDate(Job job){
    // Default used when the plugin throws RemoteException: today plus
    // PruneVersionsDefaultRecheckDays, e.g. 30 days ahead if the parameter is 30.
    Date nextCheckDate = DateUtil.addDays(DateUtil.currentDate(), PCConfigParameters.PruneVersionsDefaultRecheckDays.getValue());
    
    try {
      nextCheckDate = calculatePluginDate(job);
    } 
    catch (RemoteException rmi){ 
      PCLoggerCategory.PURGE_BATCH_PROCESS.warn("Error reading resetNextPurgeCheckDate for Job: " + job, rmi);
    } 
    finally {
      // Runs even if the plugin call fails, so the job always gets a date; on any other exception
      // the default is written before the exception propagates.
      job.setNextPurgeCheckDate(nextCheckDate);
    }
  }

  private static boolean canPurgeAllPolicyPeriods(Job job) {
    for (PolicyPeriod policyPeriod : job.getPeriods())
    {
      if (!canPurge(policyPeriod))
      {
        return false;
      }
    }
    // The clone query runs only after every period on the job has passed canPurge.
    return !hasClonedPolicyPeriods(job);
  }

  private static boolean hasClonedPolicyPeriods(Job job) {
    Query<entity.PolicyPeriod > policyPeriod = new Query(PolicyPeriod.TYPE.get());
    // Without this flag the query would not return temporary branches, so the TEMPORARYBRANCH
    // filter below could never match.
    policyPeriod.withFindTemporaryBranches(true);
    policyPeriod.compare(PolicyPeriod.TEMPORARYBRANCH_PROP.get(), Relop.Equals, true);
    policyPeriod.compare(PolicyPeriod.JOB_PROP.get(), Relop.Equals, job);
    return policyPeriod.select().getCount() > 0;
  }
  
  private static boolean jobIsNotOnlyOnTermWithMultipleTermsOnPolicy(Job job) {
    // Fails only for a job whose term has no period from another job on a policy with two or more
    // terms.
    return policyHasOnlyOneTerm(job) || jobIsNotOnlyOnTerm(job); 
  }

  private static boolean policyHasOnlyOneTerm(Job job) {
    Policy policy = job.getPolicy();
    Set<PolicyTerm> terms = new HashSet<PolicyTerm>();
    for (PolicyPeriod policyPeriod : policy.getPeriods()) {
      terms.add(policyPeriod.getPolicyTerm());
    }
    // A policy with no periods also counts as single-term, because the set is empty.
    return terms.size() < 2;
  }

  private static boolean jobIsNotOnlyOnTerm(Job job) {
    // Only the first period's term is read, so the job must have at least one period.
    PolicyTerm term = job.getPeriods()[0].getPolicyTerm(); // all policy periods on a job should be on the same term
    Policy policy = job.getPolicy();
    for (PolicyPeriod policyPeriod : policy.getPeriods()) {
      // Any period on the same term that belongs to another job means this job is not alone on
      // that term.
      if (term.equals(policyPeriod.getPolicyTerm()) && !job.equals(policyPeriod.getJob())) {
        return true;
      }
    }
    return false;
  }

  private static Date calculatePluginDate(Job job) throws RemoteException {
    Date pluginDate = getPurgePlugin().calculateNextPurgeCheckDate(job);
    PCLoggerCategory.PURGE_BATCH_PROCESS.debug(Thread.currentThread().getId() + ": Plugin date = " + pluginDate);
    return pluginDate;
  }

  private static PurgePlugin getPurgePlugin() {
    return (PurgePlugin) PLDependencies.getPluginConfig().getPlugin(PurgePlugin.class);
  }

  private static boolean checkJobNotArchived(Job job) {
    // Blocks only when the selected version's term has an archived period and the plugin disables
    // purging archived periods.
    return !job.getSelectedVersion().getPolicyTerm().hasArchivedPolicyPeriod() || !getPurgePlugin().disablePurgingArchivedPolicyPeriods();
  }

  private static boolean wasJobCreatedByContingency(Job job) {
    // Any contingency initiator marks the job as created by a contingency.
    return job.getContingencyInitiator() != null;
  }
}
