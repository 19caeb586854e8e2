// Stand-in for the host platform's CovTermUseTypeInternalAccess: only the members this code base calls.
package com.elnovio._generated.typekey;

import com.elnovio.pl.system.internal.FriendAccessor;

public class CovTermUseTypeInternalAccess {
  public static final FriendAccessor FRIEND_ACCESSOR = new FriendAccessor(CovTermUseTypeInternalAccess.class);
}
