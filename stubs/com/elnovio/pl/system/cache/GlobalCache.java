// Stand-in for the host platform's GlobalCache: only the members this code base calls.
package com.elnovio.pl.system.cache;

import com.elnovio.pc.system.security.UserProducerCodePermissionCacheImpl;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The server's cache of beans; caches built on it listen to its changes. The stand-in keeps the
 * listeners; the in-memory store has no cached copies to change.
 */
public class GlobalCache {
  private final List<Object> _listeners = new CopyOnWriteArrayList<>();

  public void addListener(UserProducerCodePermissionCacheImpl userProducerCodePermissionCacheImpl) {
    _listeners.add(userProducerCodePermissionCacheImpl);
  }

  public void removeListener(UserProducerCodePermissionCacheImpl userProducerCodePermissionCacheImpl) {
    _listeners.remove(userProducerCodePermissionCacheImpl);
  }
}
