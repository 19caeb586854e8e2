// Stand-in for the host platform's PolicyPeriodSummaryInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.PolicyPeriodSummary;

public class PolicyPeriodSummaryInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<PolicyPeriodSummary, PolicyPeriodSummaryInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<PolicyPeriodSummary, PolicyPeriodSummaryInternal>>(PolicyPeriodSummaryInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<PolicyPeriodSummary, PolicyPeriodSummaryInternal>() {
      @Override
      public PolicyPeriodSummaryInternal getInternalInterface(PolicyPeriodSummary bean) {
        return StandInInternalView.of(bean, PolicyPeriodSummaryInternal.class);
      }

      @Override
      public Object getImplementation(PolicyPeriodSummary bean, String interfaceName) {
        return null;
      }
    });
  }
}
