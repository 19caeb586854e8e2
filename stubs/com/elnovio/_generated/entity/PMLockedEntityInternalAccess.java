// Stand-in for the host platform's PMLockedEntityInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.PMLockedEntity;

public class PMLockedEntityInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<PMLockedEntity, PMLockedEntityInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<PMLockedEntity, PMLockedEntityInternal>>(PMLockedEntityInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<PMLockedEntity, PMLockedEntityInternal>() {
      @Override
      public PMLockedEntityInternal getInternalInterface(PMLockedEntity bean) {
        return StandInInternalView.of(bean, PMLockedEntityInternal.class);
      }

      @Override
      public Object getImplementation(PMLockedEntity bean, String interfaceName) {
        return null;
      }
    });
  }
}
