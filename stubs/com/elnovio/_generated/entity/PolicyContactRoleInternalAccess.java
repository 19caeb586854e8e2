// Stand-in for the host platform's PolicyContactRoleInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.PolicyContactRole;

public class PolicyContactRoleInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<PolicyContactRole, PolicyContactRoleInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<PolicyContactRole, PolicyContactRoleInternal>>(PolicyContactRoleInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<PolicyContactRole, PolicyContactRoleInternal>() {
      @Override
      public PolicyContactRoleInternal getInternalInterface(PolicyContactRole bean) {
        return StandInInternalView.of(bean, PolicyContactRoleInternal.class);
      }

      @Override
      public Object getImplementation(PolicyContactRole bean, String interfaceName) {
        return null;
      }
    });
  }
}
