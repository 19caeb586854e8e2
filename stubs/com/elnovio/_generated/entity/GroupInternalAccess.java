// Stand-in for the host platform's GroupInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.Group;

public class GroupInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<Group, GroupInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<Group, GroupInternal>>(GroupInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<Group, GroupInternal>() {
      @Override
      public GroupInternal getInternalInterface(Group bean) {
        return StandInInternalView.of(bean, GroupInternal.class);
      }

      @Override
      public Object getImplementation(Group bean, String interfaceName) {
        return null;
      }
    });
  }
}
