package gw.plugin.job;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.PolicyPeriod;
import entity.User;

import gw.lang.PublishInGosu;

import java.rmi.RemoteException;
import java.util.Date;

/**
 * Decides when a renewal may start, whether it starts or is offered automatically, whether the
 * agent must confirm it, and which user it belongs to.
 */
@PublishInGosu
public interface IPolicyRenewalPlugin extends InternalPlugin {

  /**
   * Returns the date on which a renewal can start prior to a policy expiring.
   *
   * @param policyPeriod The policy period that is potentially making the renewal
   *
   * @return The date on which a renewal can start prior to policy period expiring.
   */
  public Date getRenewalStartDate(PolicyPeriod policyPeriod) throws RemoteException;

  /**
   * Indicates if a renewal should be started based on the policy period given automatically
   *
   * @param policyPeriod The policy period that is potentially making the renewal
   * @return true if the renewal should be started, false otherwise
   */
  public boolean shouldStartRenewal(PolicyPeriod policyPeriod) throws RemoteException;

  /**
   * Indicates if a renewal should be offered automatically.
   *
   * @return true if the renewal will be offered, false otherwise
   */
  public boolean isRenewalOffered(PolicyPeriod policyPeriod);


  /**
   * Indicates if a renewal requires confirmation from the agent.
   * @param policyPeriod the packaged PolicyPeriod from the renewal
   * @return true if the agent needs to confirm a renewal after it is rated.
   */
  public boolean doesRenewalRequireConfirmation(PolicyPeriod policyPeriod);

  /**
   * The default user who is associated with the renewal as it's
   * starts, if there is one.
   *
   * @param policyPeriod the packaged PolicyPeriod from the renewal
   *
   * @return The default user who is associated with the renewal as it's
   * starts, if there is one.
   */
  public User getAutomatedRenewalUser(PolicyPeriod policyPeriod);
}
