// Stand-in for the host platform's AddressInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.system.internal.FriendAccessor;

public class AddressInternalAccess {
  public static FriendAccessor FRIEND_ACCESSOR;
}
