/*
 * Sends a temporary quote-clone period to the purger, after logging its ID and checking that it is
 * a temporary branch marked purgeable.
 */
package gw.api.policy.period;

import com.elnovio.pc.system.dependency.PCDependencies;

import entity.PolicyPeriod;

import gw.api.system.PCLoggerCategory;

import java.rmi.RemoteException;

import org.slf4j.Logger;

import typekey.PolicyPeriodCloneStatus;

public class QuoteClonePurger {
  private static final Logger LOG = PCLoggerCategory.QUOTING;

  public static void purgeClone(PolicyPeriod policyPeriod) throws RemoteException {
      LOG.info("PurgeQuoteCLoneWorkQueue Period: " + policyPeriod.getID());

      // Each failed precondition throws IllegalStateException.
      if (!policyPeriod.isTemporaryBranch()) {
        throw new IllegalStateException("Should not be trying to purge a non temporary period");
      }
      if (policyPeriod.getTemporaryCloneStatus() != PolicyPeriodCloneStatus.TC_PURGEABLE) {
        throw new IllegalStateException("Temporary Clone Status is not Purgeable");
      }
      // This call is reached only after both checks pass, so a clone that is not purgeable is
      // never queued.
      PCDependencies.getPurger().sendClonedPolicyPeriodToBePurged(policyPeriod);
    }
}
