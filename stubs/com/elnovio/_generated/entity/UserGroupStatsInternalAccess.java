// Stand-in for the host platform's UserGroupStatsInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.UserGroupStats;

public class UserGroupStatsInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<UserGroupStats, UserGroupStatsInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<UserGroupStats, UserGroupStatsInternal>>(UserGroupStatsInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<UserGroupStats, UserGroupStatsInternal>() {
      @Override
      public UserGroupStatsInternal getInternalInterface(UserGroupStats bean) {
        return StandInInternalView.of(bean, UserGroupStatsInternal.class);
      }

      @Override
      public Object getImplementation(UserGroupStats bean, String interfaceName) {
        return null;
      }
    });
  }
}
