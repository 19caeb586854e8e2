// Stand-in for the host platform's PolicyPolicyDivideInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.system.internal.FriendAccessor;

public class PolicyPolicyDivideInternalAccess {
  public static FriendAccessor FRIEND_ACCESSOR;
}
