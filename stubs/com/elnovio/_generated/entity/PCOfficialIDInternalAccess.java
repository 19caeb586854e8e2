// Stand-in for the host platform's PCOfficialIDInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.PCOfficialID;

public class PCOfficialIDInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<PCOfficialID, PCOfficialIDInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<PCOfficialID, PCOfficialIDInternal>>(PCOfficialIDInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<PCOfficialID, PCOfficialIDInternal>() {
      @Override
      public PCOfficialIDInternal getInternalInterface(PCOfficialID bean) {
        return StandInInternalView.of(bean, PCOfficialIDInternal.class);
      }

      @Override
      public Object getImplementation(PCOfficialID bean, String interfaceName) {
        return null;
      }
    });
  }
}
