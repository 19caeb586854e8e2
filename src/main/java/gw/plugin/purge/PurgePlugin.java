package gw.plugin.purge;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.PolicyPeriod;

import gw.lang.PublishInGosu;

import java.util.Date;
import java.util.List;

import typekey.Job;

// Part 1 - populate values
// The methods in this class will be called by purge items prior to creating a bundle
// Some of the values returned by the various methods require a bundle, generally due to their dynamic nature
// These methods will not be called during bundle creation
@PublishInGosu
public interface PurgePlugin extends InternalPlugin {
  /**
   * This is kept separate from skipPolicyPeriodForPurge so that orphaned periods can have their
   * own skip rule. Returning true skips the period.
   */
  public boolean skipOrphanedPolicyPeriodForPurge(PolicyPeriod policyperiod);

  /**
   * Like the method above, this is called before any bundle exists, as the interface comment
   * states.
   */
  public boolean skipPolicyPeriodForPurge(PolicyPeriod policyperiod);

  // This will be called on each purge item during bundle creation
  public PurgeContext createContext(PurgeContext sourceContext);

  // This will be called just before the purge item begins purging an object
  public void prepareForPurge(PurgeContext context);

  // This will be called just after the purge item finishes purging an object
  public void postPurge(PurgeContext context);

  /**
   * @return List of job subtypes that prune process is allowed to prune from system
   */
  public List<Job> getAllowedJobSubtypesForPruning();

  /**
   * @return List of job types that purge process is allowed to purge from system
   */
  public List<Job> getAllowedJobSubtypesForPurging();

  /**
   * Calculates next date when existent prune or purge activities should be created;
   * this pause is calculated when prune or purge activities are escalated
   *
   * @param job is Job for which prune or purge activity was escalated
   * @return date of next prune or purge check
   */
  public Date calculateNextPurgeCheckDate(entity.Job job);

  /**
   * Calculation of date since which the purge is allowed; note that job will be pruned at earlier date
   *
   * @param job is Job
   * @return Date when Job can be purged
   */
  public Date getPurgeJobDate(entity.Job job);

  /**
   * This takes entity.Job, unlike the subtype lists, which hold typekey.Job values. Per the
   * comment on getPurgeJobDate, the prune date comes before the purge date.
   */
  public Date getPruneJobDate(entity.Job job);

  /*
  * @return Whether purging of archived policy periods is disabled
  */
  public boolean disablePurgingArchivedPolicyPeriods();
}
