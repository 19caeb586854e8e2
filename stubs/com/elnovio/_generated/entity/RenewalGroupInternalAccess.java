// Stand-in for the host platform's RenewalGroupInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.RenewalGroup;

public class RenewalGroupInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<RenewalGroup, RenewalGroupInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<RenewalGroup, RenewalGroupInternal>>(RenewalGroupInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<RenewalGroup, RenewalGroupInternal>() {
      @Override
      public RenewalGroupInternal getInternalInterface(RenewalGroup bean) {
        return StandInInternalView.of(bean, RenewalGroupInternal.class);
      }

      @Override
      public Object getImplementation(RenewalGroup bean, String interfaceName) {
        return null;
      }
    });
  }
}
