// Stand-in for the host platform's MessageHistoryInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.MessageHistory;

public class MessageHistoryInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<MessageHistory, MessageHistoryInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<MessageHistory, MessageHistoryInternal>>(MessageHistoryInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<MessageHistory, MessageHistoryInternal>() {
      @Override
      public MessageHistoryInternal getInternalInterface(MessageHistory bean) {
        return StandInInternalView.of(bean, MessageHistoryInternal.class);
      }

      @Override
      public Object getImplementation(MessageHistory bean, String interfaceName) {
        return null;
      }
    });
  }
}
