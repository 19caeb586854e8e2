package gw.job;

import entity.PolicyPeriod;
import entity.User;

import gw.api.job.IPolicyChangeProcess;

/**
 * The process of a policy change's period, which may also be started automatically on behalf of a
 * user.
 */
public class PolicyChangeProcess extends JobProcess implements IPolicyChangeProcess {

  public PolicyChangeProcess(PolicyPeriod branch) {
    super(branch);
  }

  @Override
  public void startAutomatic(User changeCreator) {
    start();
  }
}
