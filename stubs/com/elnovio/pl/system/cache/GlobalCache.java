// Stand-in for the host platform's GlobalCache: only the members this code base calls.
package com.elnovio.pl.system.cache;

import com.elnovio.pc.system.security.UserProducerCodePermissionCacheImpl;

public class GlobalCache {
  public void addListener(UserProducerCodePermissionCacheImpl userProducerCodePermissionCacheImpl) {
  }

  public void removeListener(UserProducerCodePermissionCacheImpl userProducerCodePermissionCacheImpl) {
  }
}
