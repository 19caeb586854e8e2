// Stand-in for the host platform's EmployerTypeMAInternalAccess: only the members this code base calls.
package com.elnovio._generated.typekey;

import com.elnovio.pl.system.internal.FriendAccessor;

public class EmployerTypeMAInternalAccess {
  public static final FriendAccessor FRIEND_ACCESSOR = new FriendAccessor(EmployerTypeMAInternalAccess.class);
}
