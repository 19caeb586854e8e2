// Stand-in for the host platform's RateTableMatchOpInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.RateTableMatchOp;

public class RateTableMatchOpInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<RateTableMatchOp, RateTableMatchOpInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<RateTableMatchOp, RateTableMatchOpInternal>>(RateTableMatchOpInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<RateTableMatchOp, RateTableMatchOpInternal>() {
      @Override
      public RateTableMatchOpInternal getInternalInterface(RateTableMatchOp bean) {
        return StandInInternalView.of(bean, RateTableMatchOpInternal.class);
      }

      @Override
      public Object getImplementation(RateTableMatchOp bean, String interfaceName) {
        return null;
      }
    });
  }
}
