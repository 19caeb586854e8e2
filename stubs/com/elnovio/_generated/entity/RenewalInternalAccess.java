// Stand-in for the host platform's RenewalInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.Renewal;

public class RenewalInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<Renewal, RenewalInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<Renewal, RenewalInternal>>(RenewalInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<Renewal, RenewalInternal>() {
      @Override
      public RenewalInternal getInternalInterface(Renewal bean) {
        return StandInInternalView.of(bean, RenewalInternal.class);
      }

      @Override
      public Object getImplementation(Renewal bean, String interfaceName) {
        return null;
      }
    });
  }
}
