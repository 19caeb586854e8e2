// Stand-in for the host platform's IMAccountsReceivableInternalAccess: only the members this code base calls.
package com.elnovio._generated.typekey;

import com.elnovio.pl.system.internal.FriendAccessor;

public class IMAccountsReceivableInternalAccess {
  public static final FriendAccessor FRIEND_ACCESSOR = new FriendAccessor(IMAccountsReceivableInternalAccess.class);
}
