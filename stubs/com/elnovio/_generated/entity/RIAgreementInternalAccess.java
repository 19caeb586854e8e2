// Stand-in for the host platform's RIAgreementInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.system.internal.FriendAccessor;

public class RIAgreementInternalAccess {
  public static FriendAccessor FRIEND_ACCESSOR;
}
