package gw.plugin.policynumgen;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.PolicyPeriod;

import gw.lang.PublishInGosu;

import java.rmi.RemoteException;

/**
 * A plugin to generate an arbitrary policy number.
 */
@PublishInGosu
public interface IPolicyNumGenPlugin extends InternalPlugin {

  /**
   * Generate a new policy number.
   * 
   * @param policyPeriod the policy period
   *
   * @return policy number string
   */
  public String genNewPeriodPolicyNumber(PolicyPeriod policyPeriod) throws RemoteException;
}
