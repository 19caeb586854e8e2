// Stand-in for the host platform's ContingencyActionInternalAccess: only the members this code base calls.
package com.elnovio._generated.typekey;

import com.elnovio.pl.system.internal.FriendAccessor;

public class ContingencyActionInternalAccess {
  public static FriendAccessor FRIEND_ACCESSOR;
}
