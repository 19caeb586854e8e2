// Stand-in for the host platform's BillingRemainderAllocateInternalAccess: only the members this code base calls.
package com.elnovio._generated.typekey;

import com.elnovio.pl.system.internal.FriendAccessor;

public class BillingRemainderAllocateInternalAccess {
  public static final FriendAccessor FRIEND_ACCESSOR = new FriendAccessor(BillingRemainderAllocateInternalAccess.class);
}
