// Stand-in for the host platform's PolicyPolicyDivideInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.PolicyPolicyDivide;

public class PolicyPolicyDivideInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<PolicyPolicyDivide, PolicyPolicyDivideInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<PolicyPolicyDivide, PolicyPolicyDivideInternal>>(PolicyPolicyDivideInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<PolicyPolicyDivide, PolicyPolicyDivideInternal>() {
      @Override
      public PolicyPolicyDivideInternal getInternalInterface(PolicyPolicyDivide bean) {
        return StandInInternalView.of(bean, PolicyPolicyDivideInternal.class);
      }

      @Override
      public Object getImplementation(PolicyPolicyDivide bean, String interfaceName) {
        return null;
      }
    });
  }
}
