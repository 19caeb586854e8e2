/*
 * Gives each thread an optional, nested scope in which availability lookup contexts are cached.
 * push and pop keep a per-thread depth counter. The outermost push installs a fresh
 * StaticKeyLookupTableManager, and the matching outermost pop removes it, so its cache lives only
 * for that span. getAvailabilityLookupTableManager returns the scoped manager when one is
 * installed, and the product's base manager otherwise. The scoped manager caches getLookupContext
 * results keyed by root, table codes and date, and forwards every other call to the base manager.
 * Per-thread CacheStats track hits, misses and load time for each session, and these are logged
 * when the scope closes.
 */
package com.elnovio.pc.domain.availability;

import com.elnovio.pc.domain.lookups.AvailabilityContext;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.lookuptables.AvailabilityLookupTableManager;
import com.elnovio.pc.system.lookuptables.LookupTable;

import entity.AvailabilityLookup;
import entity.KeyableBean;

import gw.api.database.Query;
import gw.api.system.PCLoggerCategory;
import gw.entity.IEntityType;
import gw.internal.ext.org.apache.commons.collections.keyvalue.MultiKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import typekey.AvailabilityType;

public class AvailabilityContextScopeInternal {
  /**
   * Per-thread nesting depth of push calls. A missing value means depth 0.
   */
  private static ThreadLocal<Integer>                     _localEvalLevel   = new ThreadLocal<Integer>();
  /**
   * Holds the scoped manager only while the depth is above 0.
   */
  private static ThreadLocal<AvailabilityLookupTableManager> _localEvalContext = new ThreadLocal<AvailabilityLookupTableManager>();
  /**
   * Created lazily by getOrInitCacheStats and kept for the thread's lifetime, across sessions.
   */
  private static ThreadLocal<CacheStats>                  _cacheStats = new ThreadLocal<CacheStats>();

  private static class CacheStats {
    private long _hitCount;
    private long _missCount;
    private long _loadTime;
    private long _totalSessions;

    public void reset() {
      _hitCount = 0;
      _missCount = 0;
      _loadTime = 0;
      _totalSessions = 0;
    }

    /**
     * Clears the per-session counters but keeps _totalSessions, unlike reset, which zeroes
     * everything.
     */
    public void startSession() {
      _hitCount = 0;
      _missCount = 0;
      _loadTime = 0;
    }

    public void endSession() {
      _totalSessions++;
    }
    
    public void incHitCount() {
      _hitCount++;
    }

    public void incMissCount() {
      _missCount++;
    }

    public void addLoadTime(long millis) {
      _loadTime += millis;
    }
  }

  private AvailabilityContextScopeInternal() {
  }

  static int peekEvalLevel() {
    Integer evalLevel = _localEvalLevel.get();
    if(evalLevel == null) {
      evalLevel = 0;
    }
    return evalLevel;
  }

  static long peekCompletedSessions() {
    CacheStats stats = getOrInitCacheStats();
    return stats._totalSessions;
  }

  /**
   * Only the transition from depth 0 to 1 creates a manager and starts a session, and nested
   * pushes reuse it. For push, push, pop, pop, the manager is made at the first push and dropped
   * at the second pop.
   */
  public static void push() {
    Integer evalLevel = _localEvalLevel.get();
    if (evalLevel == null){
      evalLevel = 0;
    }
    if (evalLevel == 0) {
      _localEvalContext.set(new StaticKeyLookupTableManager());
      CacheStats stats = getOrInitCacheStats();
      stats.startSession();
    }
    _localEvalLevel.set(evalLevel + 1);
  }

  public static void pop() {
    Integer evalLevel = _localEvalLevel.get();
    // Every pop must match an earlier push on the same thread. Otherwise it throws rather than
    // letting the depth go negative.
    if (evalLevel == null || evalLevel <= 0) {
      throw new IllegalStateException("AvailabilityContextScope.pop() called without prior call to AvailabilityContextScope.push()");
    }
    evalLevel--;
    _localEvalLevel.set(evalLevel);
    // Dropping the manager at depth 0 frees its cache. The session is counted, and its hit, miss
    // and load figures are logged.
    if (evalLevel == 0) {
      _localEvalContext.set(null);
      CacheStats stats = getOrInitCacheStats();
      stats.endSession();
      PCLoggerCategory.PRODUCT_MODEL.debug("AvailabilityContextScope cache: hits = "+stats._hitCount+"; misses = "+stats._missCount+"; totalLoadTime = "+stats._loadTime+" ms");
    }
  }

  /**
   * Query to get the current AvailabilityLookupTableManager to use.  If the <code>AvailabilityContextScope</code>
   * is enabled, then we will use a cache that clears as soon as last use of stack goes away to allow the manager
   * to be garbage collected.  If the <code>AvailabilityContextScope</code> is not enabled, then we will use
   * the product's base instance
   *
   * @return the AvailabilityLookupTableManager to use for this thread
   */
  public static AvailabilityLookupTableManager getAvailabilityLookupTableManager() {
    AvailabilityLookupTableManager topLookupTableManager = _localEvalContext.get();
    // Outside any scope, calls go straight to the base manager, with no scoped caching.
    if (topLookupTableManager == null) {
      topLookupTableManager = PCDependencies.getAvailabilityLookupTableManager();
    }
    return topLookupTableManager;
  }

    static CacheStats getOrInitCacheStats() {
    CacheStats cacheStats = _cacheStats.get();
    if(cacheStats == null){
      cacheStats = new CacheStats();
      _cacheStats.set(cacheStats);
    }
    return cacheStats;
  }

  // Caches lookup contexts for the current scope; all other calls go to the base manager.
  static class StaticKeyLookupTableManager implements AvailabilityLookupTableManager {
    /**
     * Keyed by the MultiKey from createLocalCacheKey, and filled only by getLookupContext.
     */
    private Map<MultiKey, AvailabilityContext> _staticKeyAvailabilityContextCache = new HashMap<MultiKey, AvailabilityContext>();

    public StaticKeyLookupTableManager() {
    }

    int peekCacheSize() {
      return _staticKeyAvailabilityContextCache.size();
    }
    @Override
    public AvailabilityLookup[] lookup(String tableCode, Object valuePathRoot, Date effectiveDate) {
      return PCDependencies.getAvailabilityLookupTableManager().lookup(tableCode, valuePathRoot, effectiveDate);
    }

    @Override
    public AvailabilityLookup[] lookup(String tableCode, Object valuePathRoot, Date effectiveDate, Query query) {
      return PCDependencies.getAvailabilityLookupTableManager().lookup(tableCode, valuePathRoot, effectiveDate, query);
    }

    @Override
    public boolean hasAlternativeAvailabilityLookupMatches(KeyableBean key, String tableCode, Object valuePathRoot, Date effectiveDate, AvailabilityType availabilityType) {
      return PCDependencies.getAvailabilityLookupTableManager().hasAlternativeAvailabilityLookupMatches(key, tableCode, valuePathRoot, effectiveDate, availabilityType);
    }

    @Override
    public boolean hasAlternativeAvailabilityLookupMatches(Object key, String tableCode, Object valuePathRoot, Date effectiveDate, AvailabilityType availabilityType) {
      return PCDependencies.getAvailabilityLookupTableManager().hasAlternativeAvailabilityLookupMatches(key, tableCode, valuePathRoot, effectiveDate, availabilityType);
    }

    @Override
    public Query getLookupQuery(String tableCode, Object valuePathRoot, Date effectiveDate) {
      return PCDependencies.getAvailabilityLookupTableManager().getLookupQuery(tableCode, valuePathRoot, effectiveDate);
    }

    @Override
    public AvailabilityContext getLookupContext(String tableCode, Object valuePathRoot, Date effectiveDate) {
      // Wrapping the single code in a set makes it share cache entries with the set-based
      // overload.
      return getLookupContext(Collections.singleton(tableCode), valuePathRoot, effectiveDate);
    }

    @Override
    public AvailabilityContext getLookupContext(Set<String> tableCodes, Object valuePathRoot, Date effectiveDate) {
      MultiKey key = createLocalCacheKey(tableCodes, valuePathRoot, effectiveDate);
      AvailabilityContext context = _staticKeyAvailabilityContextCache.get(key);
      // A null context counts as a miss every time, because a stored null cannot be told apart
      // from an absent key.
      if (context == null) {
        CacheStats stats = AvailabilityContextScopeInternal.getOrInitCacheStats();
        stats.incMissCount();
        // Load time is measured with the system clock directly and added to the thread's
        // per-session total.
        long startTime = System.currentTimeMillis();
        context = PCDependencies.getAvailabilityLookupTableManager().getLookupContext(tableCodes, valuePathRoot, effectiveDate);
        _staticKeyAvailabilityContextCache.put(key, context);
        stats.addLoadTime(System.currentTimeMillis() - startTime);
      } else {
        CacheStats stats = AvailabilityContextScopeInternal.getOrInitCacheStats();
        stats.incHitCount();
      }
      return context;
    }

    /**
     * Builds the key as the root, then the table codes in sorted order, then the date, so the key
     * does not depend on set iteration order. For example, codes {"B","A"} and {"A","B"} both give
     * [root, "A", "B", date]. Two roots match only if they are equal as objects.
     */
    private MultiKey createLocalCacheKey(Set<String> tableCodes, Object valuePathRoot, Date effectiveDate) {
      List<Object> keys = new ArrayList<Object>();
      keys.add(valuePathRoot);
      List<String> sortedTableCodes = new ArrayList<String>(tableCodes);
      Collections.sort(sortedTableCodes);
      keys.addAll(sortedTableCodes);
      keys.add(effectiveDate);
      return new MultiKey(keys.toArray());
    }

    @Override
    public LookupTable<AvailabilityLookup> getLookupTable(String tableCode) {
      return PCDependencies.getAvailabilityLookupTableManager().getLookupTable(tableCode);
    }

    @Override
    public void clearCaches() {
      // Clears this scope's cache and fully resets the thread's stats, including the session
      // total, before clearing the base manager's caches.
      _staticKeyAvailabilityContextCache.clear();
      CacheStats stats = AvailabilityContextScopeInternal.getOrInitCacheStats();
      stats.reset();
      PCDependencies.getAvailabilityLookupTableManager().clearCaches();
    }

    @Override
    public boolean verify() {
      return PCDependencies.getAvailabilityLookupTableManager().verify();
    }

    @Override
    public List<LookupTable> getLookupTables() {
      return PCDependencies.getAvailabilityLookupTableManager().getLookupTables();
    }

    @Override
    public ArrayList<String> getCompatibleLookupTableNames(IEntityType lookupType, IEntityType ownerType) {
      return PCDependencies.getAvailabilityLookupTableManager().getCompatibleLookupTableNames(lookupType, ownerType);
    }

    @Override
    public void start() throws Exception {
      // Lifecycle calls start and stop the base manager, because this wrapper has no resources of
      // its own.
      PCDependencies.getAvailabilityLookupTableManager().start();
    }

    @Override
    public void stop() throws Exception {
      PCDependencies.getAvailabilityLookupTableManager().stop();
    }
  }
}
