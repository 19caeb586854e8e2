// Stand-in for the host platform's RIProgramInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.RIProgram;

public class RIProgramInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<RIProgram, RIProgramInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<RIProgram, RIProgramInternal>>(RIProgramInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<RIProgram, RIProgramInternal>() {
      @Override
      public RIProgramInternal getInternalInterface(RIProgram bean) {
        return StandInInternalView.of(bean, RIProgramInternal.class);
      }

      @Override
      public Object getImplementation(RIProgram bean, String interfaceName) {
        return null;
      }
    });
  }
}
