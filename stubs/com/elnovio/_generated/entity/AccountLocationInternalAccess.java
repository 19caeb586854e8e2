// Stand-in for the host platform's AccountLocationInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.AccountLocation;

public class AccountLocationInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<AccountLocation, AccountLocationInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<AccountLocation, AccountLocationInternal>>(AccountLocationInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<AccountLocation, AccountLocationInternal>() {
      @Override
      public AccountLocationInternal getInternalInterface(AccountLocation bean) {
        return StandInInternalView.of(bean, AccountLocationInternal.class);
      }

      @Override
      public Object getImplementation(AccountLocation bean, String interfaceName) {
        return null;
      }
    });
  }
}
