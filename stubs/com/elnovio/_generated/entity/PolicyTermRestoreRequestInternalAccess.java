// Stand-in for the host platform's PolicyTermRestoreRequestInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.system.internal.FriendAccessor;

public class PolicyTermRestoreRequestInternalAccess {
  public static FriendAccessor FRIEND_ACCESSOR;
}
