// Stand-in for the host platform's BusinessOwnersCovInternalAccess: only the members this code base calls.
package com.elnovio._generated.typekey;

import com.elnovio.pl.system.internal.FriendAccessor;

public class BusinessOwnersCovInternalAccess {
  public static final FriendAccessor FRIEND_ACCESSOR = new FriendAccessor(BusinessOwnersCovInternalAccess.class);
}
