package gw.api.admin;

import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.PolicyHold;

import gw.lang.PublishInGosu;
import gw.pl.persistence.core.Bundle;

@PublishInGosu
public class PolicyHoldUtil {


  /**
   * Delete the PolicyHold bean given
   * @param policyHold The PolicyHold to remove.
   */
  public static void deletePolicyHold(PolicyHold policyHold) {
    // The hold is added to a new bundle so the delete commits there. The instance returned by add
    // must be the one deleted.
    Bundle bundle = new EntityBundleImpl();

    policyHold = (PolicyHold) bundle.add(policyHold);  
    bundle.delete(policyHold);
    bundle.commit();
  }  
}
