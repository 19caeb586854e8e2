// Stand-in for the host platform's HeatingTypeInternalAccess: only the members this code base calls.
package com.elnovio._generated.typekey;

import com.elnovio.pl.system.internal.FriendAccessor;

public class HeatingTypeInternalAccess {
  public static FriendAccessor FRIEND_ACCESSOR;
}
