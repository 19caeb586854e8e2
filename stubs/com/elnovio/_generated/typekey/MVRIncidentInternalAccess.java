// Stand-in for the host platform's MVRIncidentInternalAccess: only the members this code base calls.
package com.elnovio._generated.typekey;

import com.elnovio.pl.system.internal.FriendAccessor;

public class MVRIncidentInternalAccess {
  public static final FriendAccessor FRIEND_ACCESSOR = new FriendAccessor(MVRIncidentInternalAccess.class);
}
