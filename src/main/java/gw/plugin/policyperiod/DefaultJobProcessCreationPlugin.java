package gw.plugin.policyperiod;

import entity.PolicyChange;
import entity.PolicyPeriod;

import gw.api.job.IJobProcess;
import gw.job.JobProcess;
import gw.job.PolicyChangeProcess;

/**
 * The job-process creation plugin used when no other is configured: a policy change's period gets
 * a policy change process, and the period of any other job the common job process.
 */
public class DefaultJobProcessCreationPlugin implements IJobProcessCreationPlugin {

  @Override
  public IJobProcess createJobProcess(PolicyPeriod period) {
    return period.getJob() instanceof PolicyChange ? new PolicyChangeProcess(period) : new JobProcess(period);
  }
}
