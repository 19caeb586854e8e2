// Stand-in for the host platform's LossHistoryEntryInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.LossHistoryEntry;

public class LossHistoryEntryInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<LossHistoryEntry, LossHistoryEntryInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<LossHistoryEntry, LossHistoryEntryInternal>>(LossHistoryEntryInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<LossHistoryEntry, LossHistoryEntryInternal>() {
      @Override
      public LossHistoryEntryInternal getInternalInterface(LossHistoryEntry bean) {
        return StandInInternalView.of(bean, LossHistoryEntryInternal.class);
      }

      @Override
      public Object getImplementation(LossHistoryEntry bean, String interfaceName) {
        return null;
      }
    });
  }
}
