// Stand-in for the host platform's LicensedStateInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.LicensedState;

public class LicensedStateInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<LicensedState, LicensedStateInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<LicensedState, LicensedStateInternal>>(LicensedStateInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<LicensedState, LicensedStateInternal>() {
      @Override
      public LicensedStateInternal getInternalInterface(LicensedState bean) {
        return StandInInternalView.of(bean, LicensedStateInternal.class);
      }

      @Override
      public Object getImplementation(LicensedState bean, String interfaceName) {
        return null;
      }
    });
  }
}
