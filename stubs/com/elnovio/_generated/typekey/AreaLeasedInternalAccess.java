// Stand-in for the host platform's AreaLeasedInternalAccess: only the members this code base calls.
package com.elnovio._generated.typekey;

import com.elnovio.pl.system.internal.FriendAccessor;

public class AreaLeasedInternalAccess {
  public static final FriendAccessor FRIEND_ACCESSOR = new FriendAccessor(AreaLeasedInternalAccess.class);
}
