// Stand-in for the host platform's PolicyTermInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.PolicyTerm;

public class PolicyTermInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<PolicyTerm, PolicyTermInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<PolicyTerm, PolicyTermInternal>>(PolicyTermInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<PolicyTerm, PolicyTermInternal>() {
      @Override
      public PolicyTermInternal getInternalInterface(PolicyTerm bean) {
        return StandInInternalView.of(bean, PolicyTermInternal.class);
      }

      @Override
      public Object getImplementation(PolicyTerm bean, String interfaceName) {
        return null;
      }
    });
  }
}
