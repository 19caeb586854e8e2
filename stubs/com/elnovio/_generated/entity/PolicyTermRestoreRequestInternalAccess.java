// Stand-in for the host platform's PolicyTermRestoreRequestInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.PolicyTermRestoreRequest;

public class PolicyTermRestoreRequestInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<PolicyTermRestoreRequest, PolicyTermRestoreRequestInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<PolicyTermRestoreRequest, PolicyTermRestoreRequestInternal>>(PolicyTermRestoreRequestInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<PolicyTermRestoreRequest, PolicyTermRestoreRequestInternal>() {
      @Override
      public PolicyTermRestoreRequestInternal getInternalInterface(PolicyTermRestoreRequest bean) {
        return StandInInternalView.of(bean, PolicyTermRestoreRequestInternal.class);
      }

      @Override
      public Object getImplementation(PolicyTermRestoreRequest bean, String interfaceName) {
        return null;
      }
    });
  }
}
