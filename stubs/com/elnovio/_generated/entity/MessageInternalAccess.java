// Stand-in for the host platform's MessageInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.Message;

public class MessageInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<Message, MessageInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<Message, MessageInternal>>(MessageInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new com.elnovio.pl.persistence.code.InstantiableEntityFriendAccess<Message, MessageInternal>() {
      @Override
      public MessageInternal getInternalInterface(Message bean) {
        return StandInInternalView.of(bean, MessageInternal.class);
      }

      @Override
      public Object getImplementation(Message bean, String interfaceName) {
        return null;
      }
    });
  }
}
