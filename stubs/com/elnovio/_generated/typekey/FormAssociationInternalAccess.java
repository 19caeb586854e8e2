// Stand-in for the host platform's FormAssociationInternalAccess: only the members this code base calls.
package com.elnovio._generated.typekey;

import com.elnovio.pl.system.internal.FriendAccessor;

public class FormAssociationInternalAccess {
  public static final FriendAccessor FRIEND_ACCESSOR = new FriendAccessor(FormAssociationInternalAccess.class);
}
