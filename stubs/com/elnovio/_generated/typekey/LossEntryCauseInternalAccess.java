// Stand-in for the host platform's LossEntryCauseInternalAccess: only the members this code base calls.
package com.elnovio._generated.typekey;

import com.elnovio.pl.system.internal.FriendAccessor;

public class LossEntryCauseInternalAccess {
  public static final FriendAccessor FRIEND_ACCESSOR = new FriendAccessor(LossEntryCauseInternalAccess.class);
}
