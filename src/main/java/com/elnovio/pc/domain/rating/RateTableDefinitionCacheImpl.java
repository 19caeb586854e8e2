package com.elnovio.pc.domain.rating;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.bundle.ReadOnlyBundle;
import com.elnovio.pl.system.cache.CacheChangeBatch;
import com.elnovio.pl.system.cache.RarelyChangingBeanDataCache;

import entity.RateTableDefinition;

import gw.api.rating.cache.RateTableDefinitionCache;
import gw.api.system.PCConfigParameters;
import gw.pl.persistence.core.Bundle;
import gw.util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A cache of rate table definitions
 */
public class RateTableDefinitionCacheImpl extends RarelyChangingBeanDataCache<RateTableDefinitionCacheState>
    implements RateTableDefinitionCache
{
  static RateTableDefinitionCacheImpl _instance;

  public static void init() {
    if (_instance == null) {
      _instance = new RateTableDefinitionCacheImpl();
    }
    PCDependencies.setRateTableDefinitionCache(_instance);
  }

  /**
   * Told whenever the state is updated or flushed. The synchronized set lets threads add and
   * remove listeners concurrently.
   */
  Set<CacheClearListener> listeners = Collections.synchronizedSet(new HashSet<CacheClearListener>());

  /**
   * Finds a rate table definition with the following code and policy line
   * @param code the code of the rate table to find
   * @param line the policy line code the table belongs to, or null for tables not tied to a line
   * @return the rate table definition
   */
  public RateTableDefinition findRateTableDefinition(String code, String line) {
    // A null line looks up tables not tied to any line; an unknown code or line gives null.
    return cloneIfNotNull(getCacheState().getRateTable(code, line), ReadOnlyBundle.getSharedInstance());
  }

  /**
   * Finds all rate table definitions.
   * @return a list of all rate table definitions
   */
  public List<RateTableDefinition> findAllRateTableDefinitions() {
    return cloneList(getCacheState().getAllRateTables(), ReadOnlyBundle.getSharedInstance());
  }

  /**
   * Given a policy line, returns all definitions applicable to that line
   * @param line the line to find rate tables for
   *
   * @return the list of all rate table definitions
   */
  public List<RateTableDefinition> findRateTableDefinitionsForLine(String line) {
    return cloneList(getCacheState().getRateTablesForLine(line), ReadOnlyBundle.getSharedInstance());
  }

  /**
   * @return a map of physical column names to their precision and scale for the def's entity
   */
  public Map<String, Pair<Integer, Integer>> getRateTableColumnLimits(RateTableDefinition def) {
    // Returns the cached map itself, not a copy, shared by all callers; null when the entity name
    // did not resolve to a type.
    return getCacheState().getRateTableColumnLimits(def);
  }

  /**
   * Returns a map of physical column names to an index.
   * @param def the rate table definition
   * @return a read only map of schema info
   */
  public Map<String, Integer> getRateTableSchema(RateTableDefinition def) {
    // The returned map is unmodifiable; null for a definition whose ID is not in the cached state.
    return getCacheState().getRateTableSchema(def);
  }

  @Override
  protected void cacheChanged(CacheChangeBatch batch) {
    // The state is updated before listeners are notified, so they see the new data.
    super.cacheChanged(batch);

    notifyListeners();
  }

  @Override
  protected void flushCaches() {
    // Flush first, then notify, so listeners reloading on notification do not read the old state.
    super.flushCaches();

    notifyListeners();
  }

  @Override
  public void addListener(CacheClearListener listener) {
    listeners.add(listener);
  }

  @Override
  public void removeListener(CacheClearListener listener) {
    listeners.remove(listener);
  }

  protected void notifyListeners() {
    List<CacheClearListener> snapshot;
    synchronized (listeners) {
      snapshot = new ArrayList<>(listeners);
    }
    for (CacheClearListener i : snapshot) {
      i.cacheCleared();
    }
  }

  /**
   * Unlike the rate book version, defs must be non-null; the cache state always returns a
   * collection here.
   */
  private List<RateTableDefinition> cloneList(Collection<RateTableDefinition> defs, Bundle bundle) {
    List<RateTableDefinition> vals = new ArrayList<>();
    for (RateTableDefinition d : defs) {
      vals.add(cloneIfNotNull(d, bundle));
    }
    return vals;
  }

  private RateTableDefinition cloneIfNotNull(RateTableDefinition def, Bundle bundle) {
    if (def == null) {
      return null;
    }
    RateTableDefinition newDef = (RateTableDefinition) InternalMethods
        .asRateTableDefinitionInternal(def)
        .cloneBeanForBundleTransfer();
    bundle.add(newDef);
    return newDef;
  }

  private RateTableDefinitionCacheImpl() {
    super(RateTableDefinition.TYPE, PCConfigParameters.RTMCacheMaxDuration);
  }

  @Override
  protected RateTableDefinitionCacheState createCacheState() throws Exception {
    return new RateTableDefinitionCacheState();
  }
}
