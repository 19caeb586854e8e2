// Stand-in for the host platform's RICedingWorkItemInternalAccess: only the members this code base calls.
package com.elnovio._generated.typekey;

import com.elnovio.pl.system.internal.FriendAccessor;

public class RICedingWorkItemInternalAccess {
  public static final FriendAccessor FRIEND_ACCESSOR = new FriendAccessor(RICedingWorkItemInternalAccess.class);
}
