// Stand-in for the host platform's UWCompanyInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.system.internal.FriendAccessor;

public class UWCompanyInternalAccess {
  public static FriendAccessor FRIEND_ACCESSOR;
}
