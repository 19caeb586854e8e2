// Stand-in for the host platform's AutoNumberSequenceInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.AutoNumberSequence;

public class AutoNumberSequenceInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<AutoNumberSequence, AutoNumberSequenceInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<AutoNumberSequence, AutoNumberSequenceInternal>>(AutoNumberSequenceInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<AutoNumberSequence, AutoNumberSequenceInternal>() {
      @Override
      public AutoNumberSequenceInternal getInternalInterface(AutoNumberSequence bean) {
        return StandInInternalView.of(bean, AutoNumberSequenceInternal.class);
      }

      @Override
      public Object getImplementation(AutoNumberSequence bean, String interfaceName) {
        return null;
      }
    });
  }
}
