// Stand-in for the host platform's HistoryInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.History;

public class HistoryInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<History, HistoryInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<History, HistoryInternal>>(HistoryInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<History, HistoryInternal>() {
      @Override
      public HistoryInternal getInternalInterface(History bean) {
        return StandInInternalView.of(bean, HistoryInternal.class);
      }

      @Override
      public Object getImplementation(History bean, String interfaceName) {
        return null;
      }
    });
  }
}
