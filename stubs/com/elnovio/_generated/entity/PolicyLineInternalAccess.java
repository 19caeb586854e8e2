// Stand-in for the host platform's PolicyLineInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.PolicyLine;

public class PolicyLineInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<PolicyLine, PolicyLineInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<PolicyLine, PolicyLineInternal>>(PolicyLineInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<PolicyLine, PolicyLineInternal>() {
      @Override
      public PolicyLineInternal getInternalInterface(PolicyLine bean) {
        return StandInInternalView.of(bean, PolicyLineInternal.class);
      }

      @Override
      public Object getImplementation(PolicyLine bean, String interfaceName) {
        return null;
      }
    });
  }
}
