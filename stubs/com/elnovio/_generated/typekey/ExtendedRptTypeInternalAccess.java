// Stand-in for the host platform's ExtendedRptTypeInternalAccess: only the members this code base calls.
package com.elnovio._generated.typekey;

import com.elnovio.pl.system.internal.FriendAccessor;

public class ExtendedRptTypeInternalAccess {
  public static final FriendAccessor FRIEND_ACCESSOR = new FriendAccessor(ExtendedRptTypeInternalAccess.class);
}
