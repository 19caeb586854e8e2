// Stand-in for the host platform's AccountPaymentMethodInternalAccess: only the members this code base calls.
package com.elnovio._generated.typekey;

import com.elnovio.pl.system.internal.FriendAccessor;

public class AccountPaymentMethodInternalAccess {
  public static FriendAccessor FRIEND_ACCESSOR;
}
