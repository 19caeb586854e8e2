// Stand-in for the host platform's ActivityPatternCacheStateBase: only the members this code base calls.
package com.elnovio.pl.domain.activity.impl;

import entity.ActivityPattern;

public class ActivityPatternCacheStateBase<T> {
  public void cache(T t) {
  }

  protected void cache(ActivityPattern activityPattern) {
  }

  public void initCache() {
  }
}
