// Stand-in for the host platform's UserInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.User;

public class UserInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<User, UserInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<User, UserInternal>>(UserInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<User, UserInternal>() {
      @Override
      public UserInternal getInternalInterface(User bean) {
        return StandInInternalView.of(bean, UserInternal.class);
      }

      @Override
      public Object getImplementation(User bean, String interfaceName) {
        return null;
      }
    });
  }
}
