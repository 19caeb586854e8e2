// Stand-in for the host platform's BAJurisdictionCostTypeInternalAccess: only the members this code base calls.
package com.elnovio._generated.typekey;

import com.elnovio.pl.system.internal.FriendAccessor;

public class BAJurisdictionCostTypeInternalAccess {
  public static final FriendAccessor FRIEND_ACCESSOR = new FriendAccessor(BAJurisdictionCostTypeInternalAccess.class);
}
