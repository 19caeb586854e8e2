package gw.api.job;

import entity.Job;

import gw.lang.PublishInGosu;

/**
 * Published to Gosu so job processes can be implemented and called from there.
 */
@PublishInGosu
public interface IJobProcess {
  /**
   * Start the process.
   */
  void start();

  void initializeFuturePeriodJob(Job job);

  /**
   * Expire the process (e.g. submission, quote, etc.)
   */
  void expireJob();

  /**
   * Returns true if the job can be expired.
   */
  boolean canExpireJob();
}
