// Stand-in for the host platform's RIRiskInternalAccess: only the members this code base calls.
package com.elnovio._generated.typekey;

import com.elnovio.pl.system.internal.FriendAccessor;

public class RIRiskInternalAccess {
  public static final FriendAccessor FRIEND_ACCESSOR = new FriendAccessor(RIRiskInternalAccess.class);
}
