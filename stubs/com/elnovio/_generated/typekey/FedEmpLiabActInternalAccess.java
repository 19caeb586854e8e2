// Stand-in for the host platform's FedEmpLiabActInternalAccess: only the members this code base calls.
package com.elnovio._generated.typekey;

import com.elnovio.pl.system.internal.FriendAccessor;

public class FedEmpLiabActInternalAccess {
  public static FriendAccessor FRIEND_ACCESSOR;
}
