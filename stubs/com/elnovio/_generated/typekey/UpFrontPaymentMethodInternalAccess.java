// Stand-in for the host platform's UpFrontPaymentMethodInternalAccess: only the members this code base calls.
package com.elnovio._generated.typekey;

import com.elnovio.pl.system.internal.FriendAccessor;

public class UpFrontPaymentMethodInternalAccess {
  public static final FriendAccessor FRIEND_ACCESSOR = new FriendAccessor(UpFrontPaymentMethodInternalAccess.class);
}
