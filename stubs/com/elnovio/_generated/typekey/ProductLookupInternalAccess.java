// Stand-in for the host platform's ProductLookupInternalAccess: only the members this code base calls.
package com.elnovio._generated.typekey;

import com.elnovio.pl.system.internal.FriendAccessor;

public class ProductLookupInternalAccess {
  public static final FriendAccessor FRIEND_ACCESSOR = new FriendAccessor(ProductLookupInternalAccess.class);
}
