// Stand-in for the host platform's PolicyAddressInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.PolicyAddress;

public class PolicyAddressInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<PolicyAddress, PolicyAddressInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<PolicyAddress, PolicyAddressInternal>>(PolicyAddressInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<PolicyAddress, PolicyAddressInternal>() {
      @Override
      public PolicyAddressInternal getInternalInterface(PolicyAddress bean) {
        return StandInInternalView.of(bean, PolicyAddressInternal.class);
      }

      @Override
      public Object getImplementation(PolicyAddress bean, String interfaceName) {
        return null;
      }
    });
  }
}
