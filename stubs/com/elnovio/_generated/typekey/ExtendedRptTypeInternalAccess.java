// Stand-in for the host platform's ExtendedRptTypeInternalAccess: only the members this code base calls.
package com.elnovio._generated.typekey;

import com.elnovio.pl.system.internal.FriendAccessor;

public class ExtendedRptTypeInternalAccess {
  public static FriendAccessor FRIEND_ACCESSOR;
}
