// Stand-in for the host platform's GeneralLiabilityCovInternalAccess: only the members this code base calls.
package com.elnovio._generated.typekey;

import com.elnovio.pl.system.internal.FriendAccessor;

public class GeneralLiabilityCovInternalAccess {
  public static final FriendAccessor FRIEND_ACCESSOR = new FriendAccessor(GeneralLiabilityCovInternalAccess.class);
}
