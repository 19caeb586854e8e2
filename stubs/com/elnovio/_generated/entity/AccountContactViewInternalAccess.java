// Stand-in for the host platform's AccountContactViewInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.AccountContactView;

public class AccountContactViewInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<AccountContactView, AccountContactViewInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<AccountContactView, AccountContactViewInternal>>(AccountContactViewInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<AccountContactView, AccountContactViewInternal>() {
      @Override
      public AccountContactViewInternal getInternalInterface(AccountContactView bean) {
        return StandInInternalView.of(bean, AccountContactViewInternal.class);
      }

      @Override
      public Object getImplementation(AccountContactView bean, String interfaceName) {
        return null;
      }
    });
  }
}
