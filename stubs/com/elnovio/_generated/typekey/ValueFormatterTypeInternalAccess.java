// Stand-in for the host platform's ValueFormatterTypeInternalAccess: only the members this code base calls.
package com.elnovio._generated.typekey;

import com.elnovio.pl.system.internal.FriendAccessor;

public class ValueFormatterTypeInternalAccess {
  public static final FriendAccessor FRIEND_ACCESSOR = new FriendAccessor(ValueFormatterTypeInternalAccess.class);
}
