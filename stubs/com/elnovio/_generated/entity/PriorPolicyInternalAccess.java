// Stand-in for the host platform's PriorPolicyInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.PriorPolicy;

public class PriorPolicyInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<PriorPolicy, PriorPolicyInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<PriorPolicy, PriorPolicyInternal>>(PriorPolicyInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<PriorPolicy, PriorPolicyInternal>() {
      @Override
      public PriorPolicyInternal getInternalInterface(PriorPolicy bean) {
        return StandInInternalView.of(bean, PriorPolicyInternal.class);
      }

      @Override
      public Object getImplementation(PriorPolicy bean, String interfaceName) {
        return null;
      }
    });
  }
}
