// Stand-in for the host platform's GlobalCache: only the members this code base calls.
package com.elnovio.pl.system.cache;

import com.elnovio.pc.system.security.UserProducerCodePermissionCacheImpl;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The server's cache of beans; caches built on it listen to its changes. The stand-in keeps the
 * listeners and the rarely-changing bean data caches, and tells them what each commit changed; the
 * in-memory store has no cached copies of its own to change.
 */
public class GlobalCache {
  private final List<Object> _listeners = new CopyOnWriteArrayList<>();
  private final Set<RarelyChangingBeanDataCache<?>> _beanDataCaches = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

  public void addListener(UserProducerCodePermissionCacheImpl userProducerCodePermissionCacheImpl) {
    _listeners.add(userProducerCodePermissionCacheImpl);
  }

  public void removeListener(UserProducerCodePermissionCacheImpl userProducerCodePermissionCacheImpl) {
    _listeners.remove(userProducerCodePermissionCacheImpl);
  }

  void addBeanDataCache(RarelyChangingBeanDataCache<?> cache) {
    _beanDataCaches.add(cache);
  }

  /** Tells the listeners and the bean data caches what a commit changed. */
  public void commitChanges(CacheChangeBatch batch) {
    for (Object listener : _listeners) {
      ((GlobalCacheListener) listener).cacheChanged(batch);
    }
    List<RarelyChangingBeanDataCache<?>> caches;
    synchronized (_beanDataCaches) {
      caches = new ArrayList<>(_beanDataCaches);
    }
    for (RarelyChangingBeanDataCache<?> cache : caches) {
      cache.cacheChanged(batch);
    }
  }
}
