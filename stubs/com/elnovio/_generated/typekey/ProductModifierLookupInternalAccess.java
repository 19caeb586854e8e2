// Stand-in for the host platform's ProductModifierLookupInternalAccess: only the members this code base calls.
package com.elnovio._generated.typekey;

import com.elnovio.pl.system.internal.FriendAccessor;

public class ProductModifierLookupInternalAccess {
  public static final FriendAccessor FRIEND_ACCESSOR = new FriendAccessor(ProductModifierLookupInternalAccess.class);
}
