// Stand-in for the host platform's AccountSummaryInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.system.internal.FriendAccessor;

public class AccountSummaryInternalAccess {
  public static FriendAccessor FRIEND_ACCESSOR;
}
