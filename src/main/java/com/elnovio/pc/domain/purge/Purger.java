package com.elnovio.pc.domain.purge;

import com.elnovio.pc.system.dependency.PCDependencies;

import entity.Job;
import entity.Policy;
import entity.PolicyPeriod;
import entity.WorksheetContainer;

import gw.api.system.PCLoggerCategory;
import gw.util.concurrent.LockingLazyVar;

import java.rmi.RemoteException;

import typekey.PolicyPeriodCloneStatus;

/**
 * Single shared instance, registered with PCDependencies. It checks periods, jobs, policies and
 * worksheet containers and passes them to a PurgeHandler.
 */
public final class Purger {

  private PurgeHandler _purgeHandler;

  private static final LockingLazyVar<Purger> _purgeHolder =
      new LockingLazyVar<Purger>() {
        @Override
        protected Purger init() {
          return new Purger();
        }
      };

  protected Purger() {
  }

  /**
   * Registers the lazily created instance. Callers then reach it through
   * PCDependencies.getPurger().
   */
  public static void init() {
    PCDependencies.setPurger(_purgeHolder.get());
  }

  /**
   * Send the policy period off to be purged.
   * <p/>
   * If the policy period cannot be purged now, then reset the next purge check date on the job.
   *
   * @param policyPeriod the period to send
   * @return true if the policy period was sent, false if it can/should not be sent
   * @throws java.rmi.RemoteException
   */
  public boolean sendPolicyPeriodToBePurged(PolicyPeriod policyPeriod) throws RemoteException {
    // Clones must go through sendClonedPolicyPeriodToBePurged, which checks clone status instead
    // of the purge strategy.
    if (policyPeriod.isTemporaryClone()) {
      throw new IllegalStateException("Use sendClonedPolicyPeriodToBePurged() when trying to purge a clone");
    }

    info("Request to send policy period: " + policyPeriod.getDisplayName() + " to be purged.");

    if (!PCPurgeStrategy.canPurge(policyPeriod)) {
      // A period without a job has no check date to reset.
      if (policyPeriod.getJob() != null) {
        PCPurgeStrategy.resetNextPurgeCheckDate(policyPeriod.getJob());
      }
      debug("Purge validation: Failed query checks");
      logPeriodNotValidForPurging(policyPeriod);
      return false;
    }
    // The name is captured before the handler runs, so the completion log doesn't read the purged
    // period.
    String periodName = policyPeriod.getDisplayName();
    sendPeriodToPurge(policyPeriod);
    info("Request to send policy period: " + periodName + " to be purged complete.");
    return true;
  }

  /**
   * Send the cloned policy period off to be purged.
   *
   * @param policyPeriod the clone to send
   * @return true if the policy period was sent, false if it can/should not be sent
   * @throws java.rmi.RemoteException
   */
  public boolean sendClonedPolicyPeriodToBePurged(PolicyPeriod policyPeriod) throws RemoteException {
    if (!policyPeriod.isTemporaryClone()) {
      throw new IllegalStateException("Use sendPolicyPeriodToBePurged() when trying to purge a policy period that is not a clone");
    }

    // Only clones in PURGEABLE status are sent. Any other status returns false without logging.
    if (policyPeriod.getTemporaryCloneStatus() != PolicyPeriodCloneStatus.TC_PURGEABLE) {
      return false;
    }
    String periodName = policyPeriod.getDisplayName();
    info("Request to send cloned policy period: " + periodName + " to be purged.");
    sendPeriodToPurge(policyPeriod);
    info("Request to send cloned policy period: " + periodName + " to be purged complete.");
    return true;
  }

  private void sendPeriodToPurge(final PolicyPeriod policyPeriod) {
    getPurgeHandler().purgePeriod(policyPeriod);
  }

  /**
   * Send the job off to be purged.
   * <p/>
   * If the job cannot be purged now, then reset the next purge check date on the job.
   *
   * @param job the job to send
   * @return true if the job or policy was sent, false if the job can/should not be sent
   * @throws java.rmi.RemoteException
   */
  public boolean sendJobToBePurged(Job job)throws RemoteException {
    info("Request to send job: " + job.getDisplayName() + " to be purged.");
    if (!PCPurgeStrategy.canPurge(job)) {
      PCPurgeStrategy.resetNextPurgeCheckDate(job);
      debug("Purge validation: Failed query checks");
      logJobNotValidForPurging(job);
      return false;
    }

    Policy policy = job.getPolicy();
    // The whole policy is purged when it has at most one job and no bound edit-effective dates.
    // Otherwise only the job is purged.
    if (canPurge(policy)) {
      // send whole policy to be purged
      String policyName = policy.getDisplayName();
      sendPolicyToPurge(policy);
      info("Request to send policy: "  + policyName + " to be purged complete.");
    } else {
      // only the job needs to be purged
      String jobName = job.getDisplayName();
      sendJobToPurge(job);
      info("Request to send job: "  + jobName + " to be purged complete.");
    }
    return true;
  }

  private void sendJobToPurge(final Job job) {
    getPurgeHandler().purgeJob(job);
  }

  private boolean canPurge(Policy policy) {
    // The policy can be deleted only if it has at most one job.
    Job[] jobs = policy.getJobs();
    // A null or empty jobs array still counts as purgeable.
    if (jobs != null && jobs.length > 1) {
      return false;
    }

    // If there exist any edit effective dated changes on the policy, we can't
    // delete the policy (even if there is only one job on it!).
    if (policy.getBoundEditEffectiveDates().length != 0) {
      return false;
    }
    return true;
  }

  private void sendPolicyToPurge(final Policy policy) {
    getPurgeHandler().purgePolicy(policy);
  }

  /**
   * No eligibility check is made here: the container is always sent and true is returned.
   */
  public boolean sendWorksheetContainerToBePurged(WorksheetContainer worksheetContainer) throws RemoteException {
    info("Request to send worksheet container: " + worksheetContainer.getDisplayName() + " to be purged.");
    String worksheetContainerName = worksheetContainer.getDisplayName();
    sendWorksheetContainerToPurge(worksheetContainer);
    info("Request to send worksheet container: " + worksheetContainerName + " to be purged complete.");
    return true;
  }

  private void sendWorksheetContainerToPurge(final WorksheetContainer worksheetContainer) {
    getPurgeHandler().purgeWorksheetContainer(worksheetContainer);
  }

  private void debug(String message) {
    PCLoggerCategory.PURGE_PERIOD_DETAIL.debug(message);
  }

  private void info(String message) {
    PCLoggerCategory.PURGE_PERIOD_DETAIL.info(message);
  }

  private void logPeriodNotValidForPurging(PolicyPeriod policyPeriod) {
    PCLoggerCategory.PURGE_PERIOD_DETAIL.info("Policy period "
            + policyPeriod.getDisplayName()
            + " is not a candidate for purge.");
  }

   private void logJobNotValidForPurging(Job job) {
    PCLoggerCategory.PURGE_PERIOD_DETAIL.info("Job "
            + job.getDisplayName()
            + " is not a candidate for purge.");
  }

  /**
   * Falls back to PurgeHandlerImpl on first use unless setPurgeHandler has already supplied a
   * handler.
   */
  private PurgeHandler getPurgeHandler(){
    if (_purgeHandler == null) {
      //default to PurgeHandlerImpl
      setPurgeHandler(new PurgeHandlerImpl());
    }
    return _purgeHandler;
  }

  void setPurgeHandler(PurgeHandler purgeHandler) {
    _purgeHandler = purgeHandler;
  }
}
