// Stand-in for the host platform's AccountSummaryInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.AccountSummary;

public class AccountSummaryInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<AccountSummary, AccountSummaryInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<AccountSummary, AccountSummaryInternal>>(AccountSummaryInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<AccountSummary, AccountSummaryInternal>() {
      @Override
      public AccountSummaryInternal getInternalInterface(AccountSummary bean) {
        return StandInInternalView.of(bean, AccountSummaryInternal.class);
      }

      @Override
      public Object getImplementation(AccountSummary bean, String interfaceName) {
        return null;
      }
    });
  }
}
