// Stand-in for the host platform's PMLockedEntityInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.system.internal.FriendAccessor;

public class PMLockedEntityInternalAccess {
  public static FriendAccessor FRIEND_ACCESSOR;
}
