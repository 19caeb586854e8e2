package gw.plugin.policyperiod;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.PolicyPeriod;

import gw.api.job.IJobProcess;
import gw.lang.PublishInGosu;

/**
 * This plugin will be used to get the appropriate JobProcess instance for the provided PolicyPeriod.
 */
@PublishInGosu
public interface IJobProcessCreationPlugin extends InternalPlugin {

  /**
   * Returns the JobProcess for a given PolicyPeriod.
   * @param period The PolicyPeriod that will receive the JobProcess.
   * @return The JobProcess
   */
  public IJobProcess createJobProcess(PolicyPeriod period);
}
