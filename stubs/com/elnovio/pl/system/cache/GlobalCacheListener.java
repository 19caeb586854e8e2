// Stand-in for the host platform's GlobalCacheListener: only the members this code base calls.
package com.elnovio.pl.system.cache;

/** Told of the beans that each commit changed. */
public interface GlobalCacheListener {
  void cacheChanged(CacheChangeBatch batch);
}
