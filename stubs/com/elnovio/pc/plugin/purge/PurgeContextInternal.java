// Stand-in for the host platform's PurgeContextInternal: only the members this code base calls.
package com.elnovio.pc.plugin.purge;

import com.elnovio.pl.system.internal.FriendAccessor;
import gw.pl.persistence.core.Bundle;
import gw.plugin.purge.PurgeContext;

public class PurgeContextInternal {
  public static FriendAccessor FRIEND_ACCESSOR;

  public static void completePurgeInContext(PurgeContext purgeContext) {
  }

  public static PurgeContext newContext(Object o) {
    return null;
  }

  public static void useInBundle(PurgeContext purgeContext, Bundle bundle) {
  }

  public static class FriendAccess {
  }
}
