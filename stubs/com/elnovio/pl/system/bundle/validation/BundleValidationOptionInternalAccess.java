// Stand-in for the host platform's BundleValidationOptionInternalAccess: only the members this code base calls.
package com.elnovio.pl.system.bundle.validation;

import com.elnovio.pl.system.internal.FriendAccessor;

public class BundleValidationOptionInternalAccess {
  public static final FriendAccessor<FriendAccess> FRIEND_ACCESSOR = new FriendAccessor<>(BundleValidationOptionInternalAccess.class);

  static {
    FRIEND_ACCESSOR.init(new FriendAccess());
  }

  public static class FriendAccess {
    public Object validateNothing() {
      return null;
    }
  }
}
