// Stand-in for the host platform's MVRStatusInternalAccess: only the members this code base calls.
package com.elnovio._generated.typekey;

import com.elnovio.pl.system.internal.FriendAccessor;

public class MVRStatusInternalAccess {
  public static FriendAccessor FRIEND_ACCESSOR;
}
