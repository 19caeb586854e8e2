package gw.plugin.policy;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.PolicyPeriod;
import entity.UWCompany;

import gw.lang.PublishInGosu;

import java.util.Set;

/**
 * The result is a set, so a company serving several states of the period appears once; passing
 * false leaves inactive companies out.
 */
@PublishInGosu
public interface IUWCompanyPlugin extends InternalPlugin {

  /**
   * Finds the underwriting companies for the states of the given policy period.
   *
   * @param policyPeriod the policy period to find underwriting companies for.
   * @param includeInactiveUWCos whether inactive underwriting companies are included.
   * @return the underwriting companies found.
   */
  public Set<UWCompany> findUWCompaniesForStates(PolicyPeriod policyPeriod, boolean includeInactiveUWCos);

}
