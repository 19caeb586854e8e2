/*
 * Memoizes each coverable's jurisdiction and reference date per thread, keyed by the coverable's
 * ID, so repeated lookups skip the adapter and policy-line calls. Callers bracket their work with
 * enter() and exit(). enter() raises a thread-local nesting level and starts statistics sessions
 * at the outermost level. exit() lowers the level and, on reaching zero, discards the cache and
 * logs the statistics. The two public getters use the cache only while caching is enabled and the
 * level is above zero. Reference-date lookups first resolve the jurisdiction through the same
 * path.
 */
package gw.coverage;

import entity.Coverable;

import gw.api.domain.CoverableAdapter;
import gw.api.system.PCConfigParameters;
import gw.api.system.PCLoggerCategory;
import gw.pl.persistence.core.Key;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import typekey.Jurisdiction;

/*
 * Caches the jurisdiction and reference date per coverable for the current thread, and returns
 * the data upon request (through the getXxxForCoverable() methods).
 *
 * Call the enter() method before use (and be sure to call exit() eventually).
 */
public class CoverableCacheProxy {
    /**
     * Only static members are used, so instances are never created.
     */
    private CoverableCacheProxy() {
    }


    /*
     * Retrieve the Jurisdiction for the Coverable, using the per-thread cache when caching is enabled
     * and enter() has been called.
     */
    public static Jurisdiction getJurisdictionForCoverable(Coverable coverable, CoverableAdapter vehicleAdapter) {
        // Zero means no enter() is active on this thread, or the last enter() returned early
        // because caching was off.
        int evalLevel = peekEvalLevel();
        Key vehicleID = coverable.getID();
        Jurisdiction jurisdiction = null;

        if (isCachingEnabled() && evalLevel > 0) {
            Map<Key, CachedData> coverableCacheMap = _localCoverableCache.get();
            CacheStats jurisdictionCacheStats = getOrInitCacheStats(CacheType.JURISDICTION);
            
            CachedData entry = coverableCacheMap.get(vehicleID);
            // A missing entry and an entry whose stored jurisdiction is null both count as a miss,
            // so a coverable whose adapter returns null is recomputed on every call.
            jurisdiction = (entry == null) ? null : entry.getJurisdiction();

            if (jurisdiction == null) {
                // Cache miss

                jurisdictionCacheStats.incMissCount();
                
                long timeStart = System.nanoTime();
                jurisdiction = getJurisdictionForCoverableInternal(vehicleID, vehicleAdapter);    

                // Load time is kept in nanoseconds and covers only the adapter call. For example,
                // 2,500,000 ns later reports as 2 ms.
                jurisdictionCacheStats.addLoadTime(System.nanoTime() - timeStart);

                // If no entry existed, create one. Otherwise, assign an update using the CachedData object ref via 'entry'
                updateCachedData(coverableCacheMap, vehicleID, entry, jurisdiction, null);
            } else  {
                jurisdictionCacheStats.incHitCount();
            }
        } else {
            // This branch runs when caching is off or outside a session. The timer starts before
            // the lookup so that an uncached call made inside a session still adds load time.
            long timeStart = System.nanoTime();
            jurisdiction = getJurisdictionForCoverableInternal(vehicleID, vehicleAdapter);
    
            // Inside an enter()/exit() session, uncached lookups are recorded as misses
            if (evalLevel > 0) {
                CacheStats jurisdictionCacheStats = getOrInitCacheStats(CacheType.JURISDICTION);
    
                jurisdictionCacheStats.incMissCount();
                jurisdictionCacheStats.addLoadTime(System.nanoTime() - timeStart);
            }
        }

        return jurisdiction;
    }


    private static Jurisdiction getJurisdictionForCoverableInternal(Key coverableID, CoverableAdapter vehicleAdapter) {
        PCLoggerCategory.COVERABLE_CACHE.trace("CoverableCacheProxy; getJurisdictionForCoverableInternal called for " + coverableID);
        // The jurisdiction comes only from the adapter's state; the coverable contributes just its
        // ID, for the trace.
        return vehicleAdapter.getState();
    }


    /*
     * Retrieve the reference date for the Coverable, using the per-thread cache when caching is enabled
     * and enter() has been called.
     */
    public static Date getReferenceDateForCoverable(Coverable coverable, CoverableAdapter vehicleAdapter) {
        int evalLevel = peekEvalLevel();
        Key vehicleID = coverable.getID();
        Date referenceDate = null;

        if (isCachingEnabled() && evalLevel > 0) {
            Map<Key, CachedData> coverableCacheMap = _localCoverableCache.get();
            CacheStats referenceDateCacheStats = getOrInitCacheStats(CacheType.REFERENCE_DATE);
            
            CachedData entry = coverableCacheMap.get(vehicleID);
            // An entry created by a jurisdiction lookup holds a null reference date, so the first
            // reference-date request for that coverable is still a miss even though its
            // jurisdiction is cached.
            referenceDate = (entry == null) ? null : entry.getReferenceDate();

            if (referenceDate == null) {

                referenceDateCacheStats.incMissCount();
                // The jurisdiction is fetched through the public getter before the timer starts.
                // It is therefore recorded as a hit or miss in the jurisdiction statistics, and
                // its cost is not part of the reference-date load time.
                Jurisdiction state = getJurisdictionForCoverable(coverable, vehicleAdapter);

                long timeStart = System.nanoTime();
                referenceDate = getReferenceDateForCoverableInternal(coverable, vehicleAdapter, state);

                referenceDateCacheStats.addLoadTime(System.nanoTime() - timeStart);

                // If no entry existed, create one. Otherwise, update the existing entry
                updateCachedData(coverableCacheMap, vehicleID, entry, state, referenceDate);

            } else {
                referenceDateCacheStats.incHitCount();
            }
        } else {
            long timeStart = System.nanoTime();
            // Unlike the cached branch, the timed span here includes the nested jurisdiction
            // lookup. Inside a session, that lookup also records its own jurisdiction miss.
            referenceDate = getReferenceDateForCoverableInternal(coverable, vehicleAdapter, getJurisdictionForCoverable(coverable, vehicleAdapter));

            // Inside an enter()/exit() session, uncached lookups are recorded as misses
            if (evalLevel > 0) {
                CacheStats referenceDateCacheStats = getOrInitCacheStats(CacheType.REFERENCE_DATE);

                referenceDateCacheStats.incMissCount();
                referenceDateCacheStats.addLoadTime(System.nanoTime() - timeStart);
            }            
        }

        return referenceDate;
    }


    private static Date getReferenceDateForCoverableInternal(Coverable coverable, CoverableAdapter vehicleAdapter, Jurisdiction state) {
        PCLoggerCategory.COVERABLE_CACHE.trace("CoverableCacheProxy; getReferenceDateForCoverableInternal called for " + coverable.getID());
        // The policy line derives the reference date for the current job from the jurisdiction, so
        // both values must refer to the same coverable.
        return coverable.getPolicyLine().getReferenceDateForCurrentJob(state);
    }


    /*
     * Convenience method that can be called to explicitly invalidate the cache entry for the specified
     * Coverable instance
     */
    public static void invalidateCacheForCoverable(Coverable coverable) {
        Map<Key, CachedData> coverableCacheMap = _localCoverableCache.get();

        if (coverableCacheMap != null) {
            Key vehicleID = coverable.getID();
    
            // Removing the whole entry drops both the jurisdiction and the reference date, so the
            // next lookup of either value for this coverable is a miss.
            coverableCacheMap.remove(vehicleID);
        }
    }


    /*************************************************************
     * Cached per-coverable data
     *************************************************************/
    private static class CachedData {
        public CachedData(Jurisdiction jurisdiction, Date referenceDate) {
            _jurisdiction = jurisdiction;
            _referenceDate = referenceDate;

        }

        public Jurisdiction getJurisdiction() {
            return _jurisdiction;
        }

        public Date getReferenceDate() {
            return _referenceDate;
        }


        public void setJurisdiction(Jurisdiction jurisdiction) {
            _jurisdiction = jurisdiction;
        }

        public void setReferenceDate(Date referenceDate) {
            _referenceDate = referenceDate;
        }

        /**
         * Either field may be null. The getters treat a null value as not yet cached and reload
         * it.
         */
        Jurisdiction _jurisdiction;
        Date _referenceDate;
    }

    /**
     * Selects which statistics bucket a lookup updates. Each type has its own CacheStats object
     * per thread.
     */
    public enum CacheType {
        JURISDICTION,
        REFERENCE_DATE
    }

    private static void updateCachedData(Map<Key, CachedData> coverableCacheMap, Key vehicleID, CachedData entry, 
                                         Jurisdiction jurisdiction, Date referenceDate) {
        // A new entry stores both values as given, nulls included. An existing entry only
        // overwrites non-null values, so a jurisdiction-path update, which passes a null date,
        // keeps an already cached reference date.
        if (entry == null) {
            entry = new CachedData(jurisdiction, referenceDate);
            coverableCacheMap.put(vehicleID, entry);
        } else {    // Update existing map entry
            if (jurisdiction != null) {
                entry.setJurisdiction(jurisdiction);
            }

            if (referenceDate != null) {
                entry.setReferenceDate(referenceDate);
            }
        }
    }

    // Per-thread cache statistics; kept across sessions (the cache itself is cleared by exit())
    private static ThreadLocal<Map<CacheType, CacheStats>> _cacheStats  = new ThreadLocal<Map<CacheType, CacheStats>>() {
        // Each thread gets its own empty statistics map on first access, so counters are never
        // shared between threads.
        protected Map<CacheType, CacheStats> initialValue() {
            return new HashMap<CacheType, CacheStats>();
        }
    };

    /**
     * The CacheStats object for a type is created on its first request on this thread and then
     * stored, so later calls return the same object and its counters accumulate.
     */
    public static CacheStats getOrInitCacheStats(CacheType cacheType) {
        CacheStats cacheStats = null;
        Map<CacheType, CacheStats> coverableCacheLevel = _cacheStats.get();

        cacheStats = coverableCacheLevel.get(cacheType);
        if (cacheStats == null) {
            cacheStats = new CacheStats(cacheType);
            coverableCacheLevel.put(cacheType, cacheStats);
        }

        return cacheStats;
    }

    public static class CacheStats {

        private CacheType _cacheType;

        private long _hitCount;
        private long _missCount;
        private long _loadTime;
        private long _totalSessions;    // Not reset by startSession()


        public CacheStats(CacheType cacheType) {
            _cacheType = cacheType;
        }


        public long getHitCount() {
            return _hitCount;
        }


        public long getMissCount() {
            return _missCount;
        }


        /**
         * Unlike startSession(), this also clears the lifetime session count.
         */
        public void reset() {
            _hitCount = 0;
            _missCount = 0;
            _loadTime = 0;
            _totalSessions = 0;
        }


        public void startSession() {
            _hitCount = 0;
            _missCount = 0;
            _loadTime = 0;
        }


        public void endSession() {
            // Only the completed-session count changes here. Hit, miss and load-time values stay
            // as they are until the next startSession() clears them.
            _totalSessions++;

            // Log the stats at the end of every session
            PCLoggerCategory.COVERABLE_CACHE.debug(toString());
        }


        public void incHitCount() {
            _hitCount++;
        }


        public void incMissCount() {
            _missCount++;
        }


        public void addLoadTime(long loadTimeNano) {
            _loadTime += loadTimeNano;
        }
    
    
        public long getLoadTimeMilliseconds() {
            // Integer division truncates, so 1,999,999 ns reports as 1 ms.
            return _loadTime / 1000000L;
        }


        @Override
        public String toString() {
            return "CoverableCacheProxy " + _cacheType + " cache: hits = " + _hitCount + "; misses = " + 
                   _missCount + "; totalLoadTime = " + getLoadTimeMilliseconds() + " ms";
        }

    }


    /*************************************************************
     * Methods related to enabling caching and tracking sessions
     *************************************************************/
    private static ThreadLocal<Integer> _localEvalLevel = new ThreadLocal<Integer>() {
        // Every thread starts at level 0, outside any session.
        protected Integer initialValue() {
            int initialEvalLevel = 0;

            return initialEvalLevel;
        }
    };


    private static ThreadLocal<Boolean> _localCachingEnabled = new ThreadLocal<Boolean>() {
        protected Boolean initialValue() {
            // The configuration value is read the first time the flag is needed on a thread, and
            // again only after exit() removes it. Changes to the parameter in between do not
            // affect that thread.
            return (Boolean) PCConfigParameters.CoverableCacheEnabled.getValue();
        }
    };

    private static boolean isCachingEnabled() {
        return _localCachingEnabled.get().booleanValue();
    }

    static int peekEvalLevel() {
        return _localEvalLevel.get().intValue();
    }


    // Total number of sessions completed on this thread, over both cache types
    static long peekCompletedSessions() {
        // Each outermost exit() ends a session on both cache types. Three completed sessions
        // therefore give 6, unless reset() was called on either type.
        long completedSessions = CoverableCacheProxy.getOrInitCacheStats(CacheType.JURISDICTION)._totalSessions + 
                                  CoverableCacheProxy.getOrInitCacheStats(CacheType.REFERENCE_DATE)._totalSessions;
        return completedSessions;
    }

    /**
     * Maps coverable IDs to their cached data. The outermost exit() removes the map, so the next
     * use starts with a new empty one.
     */
    private static ThreadLocal<Map<Key, CachedData>> _localCoverableCache = new ThreadLocal<Map<Key,CachedData>>() {
        protected Map<Key, CachedData> initialValue() {
            return new HashMap<Key, CachedData>();
        }
    };


    // Forces caching on or off for the current thread
    static void forceCaching(boolean enableCaching) {
        // The forced value holds until exit() removes the flag. Forcing it off at level 0 makes
        // the next enter() return without starting a session.
        _localCachingEnabled.set(enableCaching);
    }


    // Starts (or nests) a caching session on the current thread
    public static void enter() {
        int evalLevel = _localEvalLevel.get().intValue();
        
        if (evalLevel == 0) {
            // Since we may be nested, we only look for the cached config flag at the highest level
            boolean cachingEnabledAtStartOfPropertyRating = isCachingEnabled();

            // With caching off, the level stays at 0. The getters then compute directly and record
            // no statistics, and the matching exit() takes its disabled branch.
            if (cachingEnabledAtStartOfPropertyRating == false) {
                return;
            }

            // Statistics are reset only at the outermost enter(). Nested calls just raise the
            // level, so the counts for the whole session keep accumulating.
            getOrInitCacheStats(CacheType.JURISDICTION).startSession();
            getOrInitCacheStats(CacheType.REFERENCE_DATE).startSession();
        }

        evalLevel += 1;

        PCLoggerCategory.COVERABLE_CACHE.debug("CoverableCacheProxy; enter to level " + evalLevel + " - thread: " + Thread.currentThread().getName());
        _localEvalLevel.set(evalLevel);
    }


    // Leaves a caching session; the per-thread cache is cleared when the outermost session ends
    public static void exit() {
        // With caching disabled, exit() removes only the level and flag thread-locals and returns
        // without checking the level, so no exception is raised here.
        if (! CoverableCacheProxy.isCachingEnabled()) {
            CoverableCacheProxy._localEvalLevel.remove();
            CoverableCacheProxy._localCachingEnabled.remove();

            return;
        }

        int evalLevel = _localEvalLevel.get().intValue();

        // If caching is enabled and exit() has no matching enter(), it throws and leaves the level
        // unchanged.
        if (evalLevel <= 0) {
            throw(new IllegalStateException("CoverableCacheProxy.exit() called without prior call to CoverableCacheProxy.enter()"));
        } else {
            evalLevel -= 1;
            PCLoggerCategory.COVERABLE_CACHE.debug("CoverableCacheProxy; exit to level " + evalLevel + " - thread: " + Thread.currentThread().getName());
            _localEvalLevel.set(evalLevel);

            // Returning to level 0 ends the session. Removing the flag makes the next enter() read
            // the configuration again, removing the map discards every cached entry, and
            // endSession() logs each type's statistics.
            if (evalLevel == 0) {
                _localCachingEnabled.remove();
                _localCoverableCache.remove();

                getOrInitCacheStats(CacheType.JURISDICTION).endSession();
                getOrInitCacheStats(CacheType.REFERENCE_DATE).endSession();
            }

        }
    }
}
