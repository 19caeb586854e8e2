package gw.plugin.jobnumbergen;

import entity.Job;

import gw.api.system.database.SequenceUtil;

/**
 * The job number plugin used when no other is configured: job numbers are the values of one
 * sequence, starting at 1, shared by every kind of job.
 */
public class DefaultJobNumberGenPlugin implements IJobNumberGenPlugin {
  static final String JOB_NUMBER_SEQUENCE = "JobNumber";

  @Override
  public String genNewJobNumber(Job job) {
    return String.valueOf(SequenceUtil.next(1L, JOB_NUMBER_SEQUENCE));
  }
}
