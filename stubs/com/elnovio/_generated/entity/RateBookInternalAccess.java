// Stand-in for the host platform's RateBookInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.RateBook;

public class RateBookInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<RateBook, RateBookInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<RateBook, RateBookInternal>>(RateBookInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<RateBook, RateBookInternal>() {
      @Override
      public RateBookInternal getInternalInterface(RateBook bean) {
        return StandInInternalView.of(bean, RateBookInternal.class);
      }

      @Override
      public Object getImplementation(RateBook bean, String interfaceName) {
        return null;
      }
    });
  }
}
