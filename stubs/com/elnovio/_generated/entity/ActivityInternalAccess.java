// Stand-in for the host platform's ActivityInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.Activity;

public class ActivityInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<Activity, ActivityInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<Activity, ActivityInternal>>(ActivityInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<Activity, ActivityInternal>() {
      @Override
      public ActivityInternal getInternalInterface(Activity bean) {
        return StandInInternalView.of(bean, ActivityInternal.class);
      }

      @Override
      public Object getImplementation(Activity bean, String interfaceName) {
        return null;
      }
    });
  }
}
