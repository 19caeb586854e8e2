// Stand-in for the host platform's PolicyPolicyRewriteInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.PolicyPolicyRewrite;

public class PolicyPolicyRewriteInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<PolicyPolicyRewrite, PolicyPolicyRewriteInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<PolicyPolicyRewrite, PolicyPolicyRewriteInternal>>(PolicyPolicyRewriteInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<PolicyPolicyRewrite, PolicyPolicyRewriteInternal>() {
      @Override
      public PolicyPolicyRewriteInternal getInternalInterface(PolicyPolicyRewrite bean) {
        return StandInInternalView.of(bean, PolicyPolicyRewriteInternal.class);
      }

      @Override
      public Object getImplementation(PolicyPolicyRewrite bean, String interfaceName) {
        return null;
      }
    });
  }
}
