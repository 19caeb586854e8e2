// Stand-in for the host platform's PolicyPeriodSummaryInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.system.internal.FriendAccessor;

public class PolicyPeriodSummaryInternalAccess {
  public static FriendAccessor FRIEND_ACCESSOR;
}
