/*
 * Deletes a producer code only when no Policy names it as producer code of service and no
 * PolicyPeriod names it as producer code of record. Each check runs a query and tests the result
 * for emptiness; the delete then runs in a new bundle, removing group links before deleting and
 * committing.
 */
package gw.api.admin;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.GroupProducerCode;
import entity.Policy;
import entity.PolicyPeriod;
import entity.ProducerCode;

import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.lang.PublishInGosu;
import gw.pl.persistence.core.Bundle;

@PublishInGosu
public class ProducerCodeUtil {
  
  /**
   * Deletes the producer code provided in the parameter, only if there are no Policies or Policy Periods which reference the producer code.
   * @param producerCode the producer code to delete
   */
  public static void deleteProducerCode(ProducerCode producerCode) {
    // Policies are checked first, so a code referenced by both gets the producer-of-service error;
    // either throw happens before any bundle is made.
    if (hasRelatedPolicies(producerCode)) {
      throw new UserDisplayableException(new DisplayKey("Java.ProducerCode.Delete.Error.ExistingProducerOfService"));
    } else if (hasRelatedPolicyPeriods(producerCode)) {
      throw new UserDisplayableException(new DisplayKey("Java.ProducerCode.Delete.Error.ExistingProducerOfRecord"));
    }

    Bundle bundle = new EntityBundleImpl();
    // The bean returned by add is used from here on, so the edits below belong to this bundle.
    producerCode = (ProducerCode) bundle.add(producerCode);

    // Each GroupProducerCode link is removed first, and the single commit writes these removals
    // together with the delete.
    for (GroupProducerCode gpc : producerCode.getGroupProducerCodes()) {
      producerCode.removeFromGroupProducerCodes(gpc);
    }
    
    bundle.delete(producerCode);
    bundle.commit();
  }

  public static boolean hasRelatedPolicies(ProducerCode producerCodeOfService) {
    Query<Policy> policyQuery = Queries.createQuery(Policy.TYPE.get());
    policyQuery.compare(Policy.PRODUCERCODEOFSERVICE_PROP.get(), Relop.Equals, producerCodeOfService);
    IQueryBeanResult<Policy> result = policyQuery.select();
    return !result.isEmpty();
  }

  public static boolean hasRelatedPolicyPeriods(ProducerCode producerCodeOfRecord) {
    Query<PolicyPeriod> policyPeriodQuery = Queries.createQuery(PolicyPeriod.TYPE.get());
    policyPeriodQuery.compare(PolicyPeriod.PRODUCERCODEOFRECORD_PROP.get(), Relop.Equals, producerCodeOfRecord);
    IQueryBeanResult<PolicyPeriod> result = policyPeriodQuery.select();
    return !result.isEmpty();
  }
  
}
