// Stand-in for the host platform's ActivityPatternCacheBase: only the members this code base calls.
package com.elnovio.pl.domain.activity;

import java.util.List;

public interface ActivityPatternCacheBase<T> {
  /**
   * Every cached activity pattern, in a new list.
   */
  List<T> findActivityPatterns();
}
