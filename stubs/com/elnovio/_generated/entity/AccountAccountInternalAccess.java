// Stand-in for the host platform's AccountAccountInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.system.internal.FriendAccessor;
import entity.AccountAccount;

public class AccountAccountInternalAccess {
  public static final FriendAccessor<FriendAccess> FRIEND_ACCESSOR = new FriendAccessor<FriendAccess>(AccountAccountInternalAccess.class);

  static {
    // The stand-in entity is its own internal interface.
    FRIEND_ACCESSOR.init(bean -> bean);
  }

  public interface FriendAccess {
    Object getInternalInterface(AccountAccount bean);
  }
}
