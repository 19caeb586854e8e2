// Stand-in for the host platform's ReinsurableInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.Reinsurable;

public class ReinsurableInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<Reinsurable, ReinsurableInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<Reinsurable, ReinsurableInternal>>(ReinsurableInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<Reinsurable, ReinsurableInternal>() {
      @Override
      public ReinsurableInternal getInternalInterface(Reinsurable bean) {
        return StandInInternalView.of(bean, ReinsurableInternal.class);
      }

      @Override
      public Object getImplementation(Reinsurable bean, String interfaceName) {
        return null;
      }
    });
  }
}
