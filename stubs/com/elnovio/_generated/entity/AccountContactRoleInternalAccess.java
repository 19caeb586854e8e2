// Stand-in for the host platform's AccountContactRoleInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.AccountContactRole;

public class AccountContactRoleInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<AccountContactRole, AccountContactRoleInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<AccountContactRole, AccountContactRoleInternal>>(AccountContactRoleInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<AccountContactRole, AccountContactRoleInternal>() {
      @Override
      public AccountContactRoleInternal getInternalInterface(AccountContactRole bean) {
        return StandInInternalView.of(bean, AccountContactRoleInternal.class);
      }

      @Override
      public Object getImplementation(AccountContactRole bean, String interfaceName) {
        return null;
      }
    });
  }
}
