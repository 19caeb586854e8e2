// Stand-in for the host platform's BodyTypeInternalAccess: only the members this code base calls.
package com.elnovio._generated.typekey;

import com.elnovio.pl.system.internal.FriendAccessor;

public class BodyTypeInternalAccess {
  public static final FriendAccessor FRIEND_ACCESSOR = new FriendAccessor(BodyTypeInternalAccess.class);
}
