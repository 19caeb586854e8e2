// Stand-in for the host platform's PolicyExceptionInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.PolicyException;

public class PolicyExceptionInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<PolicyException, PolicyExceptionInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<PolicyException, PolicyExceptionInternal>>(PolicyExceptionInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<PolicyException, PolicyExceptionInternal>() {
      @Override
      public PolicyExceptionInternal getInternalInterface(PolicyException bean) {
        return StandInInternalView.of(bean, PolicyExceptionInternal.class);
      }

      @Override
      public Object getImplementation(PolicyException bean, String interfaceName) {
        return null;
      }
    });
  }
}
