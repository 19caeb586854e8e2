// Stand-in for the host platform's PolicyPeriodInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.PolicyPeriod;

public class PolicyPeriodInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<PolicyPeriod, PolicyPeriodInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<PolicyPeriod, PolicyPeriodInternal>>(PolicyPeriodInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<PolicyPeriod, PolicyPeriodInternal>() {
      @Override
      public PolicyPeriodInternal getInternalInterface(PolicyPeriod bean) {
        return StandInInternalView.of(bean, PolicyPeriodInternal.class);
      }

      @Override
      public Object getImplementation(PolicyPeriod bean, String interfaceName) {
        return null;
      }
    });
  }
}
