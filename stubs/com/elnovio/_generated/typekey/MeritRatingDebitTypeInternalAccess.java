// Stand-in for the host platform's MeritRatingDebitTypeInternalAccess: only the members this code base calls.
package com.elnovio._generated.typekey;

import com.elnovio.pl.system.internal.FriendAccessor;

public class MeritRatingDebitTypeInternalAccess {
  public static final FriendAccessor FRIEND_ACCESSOR = new FriendAccessor(MeritRatingDebitTypeInternalAccess.class);
}
