// Stand-in for the host platform's PolicyInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.system.internal.FriendAccessor;

public class PolicyInternalAccess {
  public static FriendAccessor FRIEND_ACCESSOR;
}
