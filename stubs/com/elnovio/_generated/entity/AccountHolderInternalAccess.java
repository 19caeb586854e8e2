// Stand-in for the host platform's AccountHolderInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.AccountHolder;

public class AccountHolderInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<AccountHolder, AccountHolderInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<AccountHolder, AccountHolderInternal>>(AccountHolderInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<AccountHolder, AccountHolderInternal>() {
      @Override
      public AccountHolderInternal getInternalInterface(AccountHolder bean) {
        return StandInInternalView.of(bean, AccountHolderInternal.class);
      }

      @Override
      public Object getImplementation(AccountHolder bean, String interfaceName) {
        return null;
      }
    });
  }
}
