// Stand-in for the host platform's IMAccountsRecPartCondInternalAccess: only the members this code base calls.
package com.elnovio._generated.typekey;

import com.elnovio.pl.system.internal.FriendAccessor;

public class IMAccountsRecPartCondInternalAccess {
  public static final FriendAccessor FRIEND_ACCESSOR = new FriendAccessor(IMAccountsRecPartCondInternalAccess.class);
}
