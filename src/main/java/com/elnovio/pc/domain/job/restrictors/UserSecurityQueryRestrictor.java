/*
 * Limits a Job query to jobs whose policy's producer code of service is one of the user's producer
 * codes. This applies only to a user flagged for producer-code security; a null user or an
 * unflagged one leaves the query unchanged.
 */
package com.elnovio.pc.domain.job.restrictors;

import entity.Job;
import entity.Policy;
import entity.ProducerCode;
import entity.User;

import gw.api.database.EmptyQuery;
import gw.api.database.IQuery;
import gw.api.database.IQueryBuilder;
import gw.api.database.Table;
import gw.entity.ILinkPropertyInfo;

import java.util.ArrayList;

class UserSecurityQueryRestrictor extends JobQueryRestrictor
{
  private final User _user;

  public UserSecurityQueryRestrictor(User user)
  {
    _user = user;
  }

  protected IQuery applyJobRestrictions(IQueryBuilder iQuery)
  {
    if (_user != null && _user.isUseProducerCodeSecurity())
    {
      // Inherited and additional codes are merged into one list. A code in both lists appears
      // twice, which does not change the IN test.
      final ArrayList<ProducerCode> userProducerCodes = new ArrayList<ProducerCode>();
      userProducerCodes.addAll(_user.getInheritedProducerCodes());
      userProducerCodes.addAll(_user.getAdditionalProducerCodes());

      if (userProducerCodes.isEmpty())
      {
        //User has producer security but has no producer codes - return no results.
        return new EmptyQuery<Job>(iQuery.getEntityType());
      }

      final Table policyTable = iQuery.join((ILinkPropertyInfo)Job.POLICY_PROP.get());
      policyTable.compareIn(Policy.PRODUCERCODEOFSERVICE_PROP.get(), userProducerCodes);
    }

    return (IQuery)iQuery;
  }
}
