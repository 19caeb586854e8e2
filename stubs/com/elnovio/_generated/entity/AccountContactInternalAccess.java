// Stand-in for the host platform's AccountContactInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.AccountContact;

public class AccountContactInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<AccountContact, AccountContactInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<AccountContact, AccountContactInternal>>(AccountContactInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<AccountContact, AccountContactInternal>() {
      @Override
      public AccountContactInternal getInternalInterface(AccountContact bean) {
        return StandInInternalView.of(bean, AccountContactInternal.class);
      }

      @Override
      public Object getImplementation(AccountContact bean, String interfaceName) {
        return null;
      }
    });
  }
}
