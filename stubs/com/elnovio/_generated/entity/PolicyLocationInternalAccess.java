// Stand-in for the host platform's PolicyLocationInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.PolicyLocation;

public class PolicyLocationInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<PolicyLocation, PolicyLocationInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<PolicyLocation, PolicyLocationInternal>>(PolicyLocationInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<PolicyLocation, PolicyLocationInternal>() {
      @Override
      public PolicyLocationInternal getInternalInterface(PolicyLocation bean) {
        return StandInInternalView.of(bean, PolicyLocationInternal.class);
      }

      @Override
      public Object getImplementation(PolicyLocation bean, String interfaceName) {
        return null;
      }
    });
  }
}
