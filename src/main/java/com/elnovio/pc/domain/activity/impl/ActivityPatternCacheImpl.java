/*
 * Serves account-, job- and policy-level activity patterns from a cache state that
 * ActivityPatternCacheState builds. init makes one shared instance and registers it with both
 * PCDependencies and PLDependencies; ActivityFinderImpl reaches the pattern lists through
 * PCDependencies.getActivityPatternCache(), so init has to run before those finder calls. Each
 * find method reads its level's list from the base class's current cache state and hands it
 * through cloneList.
 */
package com.elnovio.pc.domain.activity.impl;

import com.elnovio.pc.domain.activity.ActivityPatternCache;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.domain.activity.impl.ActivityPatternCacheBaseImpl;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.ActivityPattern;

import gw.api.system.PCConfigParameters;

import java.util.List;

public class ActivityPatternCacheImpl
    extends ActivityPatternCacheBaseImpl<ActivityPattern, ActivityPatternCacheState>
    implements ActivityPatternCache {
  ////////////////////////////////////////////////////////////////////
  // PRIVATE STATIC VARIABLES
  ////////////////////////////////////////////////////////////////////
  private static ActivityPatternCacheImpl _instance = null;

  ////////////////////////////////////////////////////////////////////
  // PUBLIC STATIC METHODS
  ////////////////////////////////////////////////////////////////////
  public static void init() {
    // Lazy singleton: only the first call constructs an instance, and later calls re-register that
    // same instance with both registries.
    if (_instance == null) {
      _instance = new ActivityPatternCacheImpl();
    }
    PCDependencies.setActivityPatternCache(_instance);
    PLDependencies.setActivityPatternCache(_instance);
  }

  ////////////////////////////////////////////////////////////////////
  // CONSTRUCTOR
  ////////////////////////////////////////////////////////////////////
  private ActivityPatternCacheImpl() {
    super(ActivityPattern.TYPE, PCConfigParameters.PatternCacheMaxDuration);
  }

  ////////////////////////////////////////////////////////////////////
  // INSTANCE METHODS
  ////////////////////////////////////////////////////////////////////

  @Override
  protected ActivityPatternCacheState createCacheState() throws Exception {
    ActivityPatternCacheState cache = new ActivityPatternCacheState();
    // initCache runs before the state is handed back, so the base class never receives a state
    // that has not been initialized.
    cache.initCache();
    return cache;
  }

  @Override
  public List<ActivityPattern> findAccountActivityPatterns() {
    // The account list holds patterns of level TC_ALL as well as TC_ACCOUNT, as sorted by
    // ActivityPatternCacheState.cache; the job and policy finders below follow the same rule for
    // their levels.
    return this.cloneList(getCacheState().getCachedAccountActivityPatterns());
  }

  @Override
  public List<ActivityPattern> findJobActivityPatterns() {
    return this.cloneList(getCacheState().getCachedJobActivityPatterns());
  }

  @Override
  public List<ActivityPattern> findPolicyActivityPatterns() {
    return this.cloneList(getCacheState().getCachedPolicyActivityPatterns());
  }
}
