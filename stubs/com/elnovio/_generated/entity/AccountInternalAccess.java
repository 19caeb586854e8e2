// Stand-in for the host platform's AccountInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.Account;

public class AccountInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<Account, AccountInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<Account, AccountInternal>>(AccountInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<Account, AccountInternal>() {
      @Override
      public AccountInternal getInternalInterface(Account bean) {
        return StandInInternalView.of(bean, AccountInternal.class);
      }

      @Override
      public Object getImplementation(Account bean, String interfaceName) {
        return null;
      }
    });
  }
}
