/*
 * Holds activity patterns sorted into job, account and policy lists for ActivityPatternCacheImpl
 * to read. The overridden cache hook first passes each pattern to the base class, then adds it to
 * every list its pattern level matches: TC_ALL goes to all three lists, TC_JOB, TC_ACCOUNT and
 * TC_POLICY each go to one, and any other level goes to none. The getters return the stored lists
 * themselves, so a change to a returned list changes this state.
 */
package com.elnovio.pc.domain.activity.impl;

import com.elnovio.pl.domain.activity.impl.ActivityPatternCacheStateBase;

import entity.ActivityPattern;

import java.util.ArrayList;
import java.util.List;

import typekey.ActivityPatternLevel;

class ActivityPatternCacheState
    extends ActivityPatternCacheStateBase<ActivityPattern> {
  ////////////////////////////////////////////////////////////////////
  // PRIVATE INSTANCE VARIABLES
  ////////////////////////////////////////////////////////////////////
  private List<ActivityPattern> _cachedJobActivityPatterns;
  private List<ActivityPattern> _cachedAccountActivityPatterns;
  private List<ActivityPattern> _cachedPolicyActivityPatterns;

  ////////////////////////////////////////////////////////////////////
  // CONSTRUCTOR
  ////////////////////////////////////////////////////////////////////
  ActivityPatternCacheState() {
    // The lists start empty, so the getters never return null and cache can add to them at once,
    // even when no pattern matches a level.
    _cachedJobActivityPatterns = new ArrayList<ActivityPattern>();
    _cachedAccountActivityPatterns = new ArrayList<ActivityPattern>();
    _cachedPolicyActivityPatterns = new ArrayList<ActivityPattern>();
  }

  ////////////////////////////////////////////////////////////////////
  // PUBLIC INSTANCE METHODS
  ////////////////////////////////////////////////////////////////////

  public List<ActivityPattern> getCachedJobActivityPatterns() {
    return _cachedJobActivityPatterns;
  }

  public List<ActivityPattern> getCachedAccountActivityPatterns() {
    return _cachedAccountActivityPatterns;
  }

  public List<ActivityPattern> getCachedPolicyActivityPatterns() {
    return _cachedPolicyActivityPatterns;
  }

  ////////////////////////////////////////////////////////////////////
  // PROTECTED INSTANCE METHODS
  ////////////////////////////////////////////////////////////////////
  @Override
  protected void cache(ActivityPattern activityPattern) {
    // The base class sees every pattern, whatever its level, before the level-based sorting below.
    super.cache(activityPattern);
    // Example: a pattern of level TC_POLICY fails this test and the next one, and lands only in
    // the policy list.
    if (ActivityPatternLevel.TC_ALL.equals(activityPattern.getPatternLevel())
        || ActivityPatternLevel.TC_JOB.equals(activityPattern.getPatternLevel())) {
      _cachedJobActivityPatterns.add(activityPattern);
    }
    if (ActivityPatternLevel.TC_ALL.equals(activityPattern.getPatternLevel())
        || ActivityPatternLevel.TC_ACCOUNT.equals(activityPattern.getPatternLevel())) {
      _cachedAccountActivityPatterns.add(activityPattern);
    }
    if (ActivityPatternLevel.TC_ALL.equals(activityPattern.getPatternLevel())
        || ActivityPatternLevel.TC_POLICY.equals(activityPattern.getPatternLevel())) {
      _cachedPolicyActivityPatterns.add(activityPattern);
    }
  }
}
