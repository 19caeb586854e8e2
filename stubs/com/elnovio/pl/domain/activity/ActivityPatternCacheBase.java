// Stand-in for the host platform's ActivityPatternCacheBase: only the members this code base calls.
package com.elnovio.pl.domain.activity;

public interface ActivityPatternCacheBase<T> {
  default Object findActivityPatterns() {
    return null;
  }
}
