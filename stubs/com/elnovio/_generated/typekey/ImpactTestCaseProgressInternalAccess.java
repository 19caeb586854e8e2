// Stand-in for the host platform's ImpactTestCaseProgressInternalAccess: only the members this code base calls.
package com.elnovio._generated.typekey;

import com.elnovio.pl.system.internal.FriendAccessor;

public class ImpactTestCaseProgressInternalAccess {
  public static final FriendAccessor FRIEND_ACCESSOR = new FriendAccessor(ImpactTestCaseProgressInternalAccess.class);
}
