// Stand-in for the host platform's RarelyChangingBeanDataCache: only the members this code base calls.
package com.elnovio.pl.system.cache;

import gw.api.domain.VehicleClassCodeCacheState;

public class RarelyChangingBeanDataCache<T> {
  public void cacheChanged(CacheChangeBatch batch) {
  }

  protected Object createCacheState() throws Exception {
    return null;
  }

  protected void flushCaches() {
  }

  public VehicleClassCodeCacheState getCacheState() {
    return null;
  }
}
