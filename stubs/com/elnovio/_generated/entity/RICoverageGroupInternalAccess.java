// Stand-in for the host platform's RICoverageGroupInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.system.internal.FriendAccessor;

public class RICoverageGroupInternalAccess {
  public static final FriendAccessor FRIEND_ACCESSOR = new FriendAccessor(RICoverageGroupInternalAccess.class);
}
