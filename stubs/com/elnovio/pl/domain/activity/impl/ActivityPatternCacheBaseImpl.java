// Stand-in for the host platform's ActivityPatternCacheBaseImpl: only the members this code base calls.
package com.elnovio.pl.domain.activity.impl;

import entity.ActivityPattern;

public class ActivityPatternCacheBaseImpl<T, U> {
  protected ActivityPatternCacheStateBase<ActivityPattern> createCacheState() throws Exception {
    return null;
  }

  public Object getCacheState() {
    return null;
  }
}
