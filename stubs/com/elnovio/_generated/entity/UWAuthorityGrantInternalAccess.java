// Stand-in for the host platform's UWAuthorityGrantInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.UWAuthorityGrant;

public class UWAuthorityGrantInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<UWAuthorityGrant, UWAuthorityGrantInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<UWAuthorityGrant, UWAuthorityGrantInternal>>(UWAuthorityGrantInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<UWAuthorityGrant, UWAuthorityGrantInternal>() {
      @Override
      public UWAuthorityGrantInternal getInternalInterface(UWAuthorityGrant bean) {
        return StandInInternalView.of(bean, UWAuthorityGrantInternal.class);
      }

      @Override
      public Object getImplementation(UWAuthorityGrant bean, String interfaceName) {
        return null;
      }
    });
  }
}
