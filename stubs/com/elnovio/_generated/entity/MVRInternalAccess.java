// Stand-in for the host platform's MVRInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.MVR;

public class MVRInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<MVR, MVRInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<MVR, MVRInternal>>(MVRInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<MVR, MVRInternal>() {
      @Override
      public MVRInternal getInternalInterface(MVR bean) {
        return StandInInternalView.of(bean, MVRInternal.class);
      }

      @Override
      public Object getImplementation(MVR bean, String interfaceName) {
        return null;
      }
    });
  }
}
