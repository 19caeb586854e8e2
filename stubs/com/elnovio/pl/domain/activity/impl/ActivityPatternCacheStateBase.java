// Stand-in for the host platform's ActivityPatternCacheStateBase: only the members this code base calls.
package com.elnovio.pl.domain.activity.impl;

import entity.ActivityPattern;

import gw.api.database.Queries;

import java.util.ArrayList;
import java.util.List;

/**
 * One loaded state of an activity pattern cache: the patterns held in the store when it was
 * loaded.
 */
public class ActivityPatternCacheStateBase<T> {
  private final List<T> _cachedActivityPatterns = new ArrayList<>();

  /**
   * Loads every activity pattern of the store into this state, one cache call each.
   */
  @SuppressWarnings("unchecked")
  public void initCache() {
    for (Object pattern : Queries.createQuery(ActivityPattern.TYPE.get()).select()) {
      cache((T) pattern);
    }
  }

  protected void cache(T activityPattern) {
    _cachedActivityPatterns.add(activityPattern);
  }

  public List<T> getCachedActivityPatterns() {
    return _cachedActivityPatterns;
  }
}
