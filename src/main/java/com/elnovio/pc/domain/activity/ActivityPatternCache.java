package com.elnovio.pc.domain.activity;

import com.elnovio.pl.domain.activity.ActivityPatternCacheBase;

import entity.ActivityPattern;

import java.util.List;

/**
 * Activity Pattern Cache is used to load the activity pattern database, and then lookup a particular pattern, given its
 * code.
 */
public interface ActivityPatternCache extends ActivityPatternCacheBase<ActivityPattern> {

  /**
   * Returns a List, whereas the same-named methods on PublicActivityFinder return query results.
   */
  List<ActivityPattern> findAccountActivityPatterns();

  List<ActivityPattern> findJobActivityPatterns();

  List<ActivityPattern> findPolicyActivityPatterns();

}
