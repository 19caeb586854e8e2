// Stand-in for the host platform's PolicyInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.Policy;

public class PolicyInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<Policy, PolicyInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<Policy, PolicyInternal>>(PolicyInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<Policy, PolicyInternal>() {
      @Override
      public PolicyInternal getInternalInterface(Policy bean) {
        return StandInInternalView.of(bean, PolicyInternal.class);
      }

      @Override
      public Object getImplementation(Policy bean, String interfaceName) {
        return null;
      }
    });
  }
}
