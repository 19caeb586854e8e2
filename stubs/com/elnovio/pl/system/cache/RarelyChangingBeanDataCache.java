// Stand-in for the host platform's RarelyChangingBeanDataCache: a cache state built on demand from the beans of one type, dropped when they change.
package com.elnovio.pl.system.cache;

import com.elnovio.pl.system.dependency.Startable;
import gw.pl.persistence.type.EntityTypeReference;

public abstract class RarelyChangingBeanDataCache<T> implements Startable {
  private final EntityTypeReference<?> _type;
  private final Object _maxDurationParameter;
  private volatile T _cacheState;

  protected RarelyChangingBeanDataCache(EntityTypeReference<?> type, Object maxDurationParameter) {
    _type = type;
    _maxDurationParameter = maxDurationParameter;
    com.elnovio.pl.system.dependency.PLDependencies.getGlobalCache().addBeanDataCache(this);
  }

  /** Builds the state from the beans; called on first use and after each flush. */
  protected abstract T createCacheState() throws Exception;

  /** Drops the state when the batch changes beans of the cached type. */
  protected void cacheChanged(CacheChangeBatch batch) {
    if (batch.containsChangesFor(_type.get())) {
      flushCaches();
    }
  }

  protected void flushCaches() {
    _cacheState = null;
  }

  public T getCacheState() {
    T state = _cacheState;
    if (state == null) {
      synchronized (this) {
        state = _cacheState;
        if (state == null) {
          try {
            state = createCacheState();
          } catch (RuntimeException e) {
            throw e;
          } catch (Exception e) {
            throw new RuntimeException(e);
          }
          _cacheState = state;
        }
      }
    }
    return state;
  }

  @Override
  public void start() throws Exception {
    getCacheState();
  }

  @Override
  public void stop() throws Exception {
    flushCaches();
  }
}
