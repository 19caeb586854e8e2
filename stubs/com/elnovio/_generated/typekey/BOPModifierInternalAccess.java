// Stand-in for the host platform's BOPModifierInternalAccess: only the members this code base calls.
package com.elnovio._generated.typekey;

import com.elnovio.pl.system.internal.FriendAccessor;

public class BOPModifierInternalAccess {
  public static final FriendAccessor FRIEND_ACCESSOR = new FriendAccessor(BOPModifierInternalAccess.class);
}
