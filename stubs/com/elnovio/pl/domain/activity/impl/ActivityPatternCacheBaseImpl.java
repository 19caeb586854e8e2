// Stand-in for the host platform's ActivityPatternCacheBaseImpl: only the members this code base calls.
package com.elnovio.pl.domain.activity.impl;

import com.elnovio.pl.domain.activity.ActivityPatternCacheBase;

import gw.api.system.IntegerParameterKey;
import gw.pl.persistence.type.EntityTypeReference;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one cache state at a time, made on first use and made again once it is older than the
 * maximum duration (in seconds).
 */
public abstract class ActivityPatternCacheBaseImpl<T, U extends ActivityPatternCacheStateBase<T>> implements ActivityPatternCacheBase<T> {
  private final EntityTypeReference<T> _type;
  private final IntegerParameterKey _maxDuration;
  private U _cacheState;
  private long _loadedAtMillis;

  protected ActivityPatternCacheBaseImpl(EntityTypeReference<T> type, IntegerParameterKey maxDuration) {
    _type = type;
    _maxDuration = maxDuration;
  }

  protected abstract U createCacheState() throws Exception;

  public synchronized U getCacheState() {
    long now = System.currentTimeMillis();
    if (_cacheState == null || now - _loadedAtMillis > _maxDuration.getValue() * 1000L) {
      try {
        _cacheState = createCacheState();
      } catch (Exception e) {
        throw new RuntimeException("Could not load the " + _type.getName() + " cache", e);
      }
      _loadedAtMillis = now;
    }
    return _cacheState;
  }

  public List<T> findActivityPatterns() {
    return cloneList(getCacheState().getCachedActivityPatterns());
  }

  protected List<T> cloneList(List<T> list) {
    return new ArrayList<>(list);
  }
}
