// Stand-in for the host platform's NameClearanceResultInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.NameClearanceResult;

public class NameClearanceResultInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<NameClearanceResult, NameClearanceResultInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<NameClearanceResult, NameClearanceResultInternal>>(NameClearanceResultInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<NameClearanceResult, NameClearanceResultInternal>() {
      @Override
      public NameClearanceResultInternal getInternalInterface(NameClearanceResult bean) {
        return StandInInternalView.of(bean, NameClearanceResultInternal.class);
      }

      @Override
      public Object getImplementation(NameClearanceResult bean, String interfaceName) {
        return null;
      }
    });
  }
}
