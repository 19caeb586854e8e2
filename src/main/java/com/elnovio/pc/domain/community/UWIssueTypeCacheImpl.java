/*
 * Caches the UWIssueTypes attached to the currently effective UWRule versions as database keys,
 * indexed by issue type code and by checking set. The base cache builds a UWIssueTypeCacheState
 * through createCacheState, and each lookup turns the stored keys back into beans through the
 * entity source. Changes to RuleHead or RuleVersion rows flush the state so it is rebuilt from the
 * rule version queries. init creates the single instance and registers it with PCDependencies,
 * which is where UWIssueTypePublicMethods reads it from.
 */
package com.elnovio.pc.domain.community;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.cache.CacheChangeBatch;
import com.elnovio.pl.system.cache.RarelyChangingBeanDataCache;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.entity.EntitySource;

import entity.RuleHead;
import entity.RuleVersion;
import entity.UWIssueType;
import entity.UWRule;

import gw.api.database.IQueryBeanResult;
import gw.api.system.PCConfigParameters;
import gw.api.system.PCLoggerCategory;
import gw.pc.bizrules.PCBizRulesVersionControllerImpl;
import gw.pl.persistence.core.Key;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import typekey.UWIssueCheckingSet;

/**
 * Utility class to handle loading UWIssueTypes from the database, and keeping that list up to date.
 * Exposes a map of all the CURRENTLY available UWIssueTypes with the UWIssueType code as the key.
 */
public class UWIssueTypeCacheImpl extends RarelyChangingBeanDataCache<UWIssueTypeCacheImpl.UWIssueTypeCacheState> implements UWIssueTypeCache {

  /**
   * Holds only Keys, not beans, so the cached state carries no loaded entities; both maps are
   * filled once in the constructor and never changed afterwards.
   */
  public static class UWIssueTypeCacheState {
    private Map<String, Key> _cachedIssueTypesByCode = new HashMap<String, Key>();
    private Map<UWIssueCheckingSet, List<Key>> _cachedIssueTypesByCheckingSet = new HashMap<>();
    private UWIssueTypeCacheState() {
      // Head versions are read first and the versions evaluated now are merged over them; putAll
      // replaces entries with the same code, so when a code has head issue type A and currently
      // evaluated issue type B, B is kept.
      PCBizRulesVersionControllerImpl controller = new PCBizRulesVersionControllerImpl();
      // load up the First UWIssueType that is currently available
      Map<String, UWIssueType> versions = codeMap(controller.createHeadVersionsQuery().select());
      // update the list using RuleVersions that are evaluated right now but not the first one.
      versions.putAll(codeMap(controller.createEvaluatedVersionsQuery(null).select()));  // null means now

      // now put them in the map, there is only 1 per code (but don't worry if thre isn't).
      for (UWIssueType issueType : versions.values()) {
        _cachedIssueTypesByCode.put(issueType.getCode(), issueType.getID());
        // Lists are created on first use for each checking set, so every issue type key ends up in
        // exactly one list alongside its code entry.
        List<Key> listByCheckingSet = _cachedIssueTypesByCheckingSet.get(issueType.getCheckingSet());
        if(listByCheckingSet == null){
          listByCheckingSet = new ArrayList<>();
          _cachedIssueTypesByCheckingSet.put(issueType.getCheckingSet(),listByCheckingSet);
        }
        listByCheckingSet.add(issueType.getID());
      }
    }

    /**
     * Maps code to issue type for every version in the result; each rule is cast to UWRule, and if
     * two versions carry the same code, the one iterated last wins.
     */
    private Map<String, UWIssueType> codeMap(IQueryBeanResult<RuleVersion> versions) {
      Map<String, UWIssueType> map = new HashMap<String, UWIssueType>();
      for (RuleVersion ruleVersion : versions) {
        UWIssueType issueType = ((UWRule) ruleVersion.getRule()).getUWIssueType();
        map.put(issueType.getCode(), issueType);
      }
      return map;
    }
  }

  private static UWIssueTypeCacheImpl _instance = null;

  private UWIssueTypeCacheImpl() {
    // The second argument is the configured PatternCacheMaxDuration parameter, passed to the base
    // cache together with the UWIssueType type.
    super(UWIssueType.TYPE, PCConfigParameters.PatternCacheMaxDuration);
  }

  /**
   * Creates the instance only once, but registers it with PCDependencies on every call, so calling
   * it again is harmless.
   */
  public static void init() {
    if (_instance == null) {
      _instance = new UWIssueTypeCacheImpl();
    }
    PCDependencies.setUWIssueTypeCache(_instance);
  }

  @Override
  protected UWIssueTypeCacheState createCacheState() throws Exception {
    return new UWIssueTypeCacheState();
  }

  /**
   * An unknown code logs a warning and returns null rather than throwing, so callers must check
   * for null.
   */
  public UWIssueType findByCode(String code) {
    Key issueKey = getCacheState()._cachedIssueTypesByCode.get(code);
    if (issueKey == null) {
      PCLoggerCategory.JOB_PROCESS.warn("Could not find UWIssueType with code '{}'", code);
      return null;
    } else {
      return (UWIssueType) getEntitySource().loadBean(issueKey);
    }
  }

  @Override
  public List<UWIssueType> findByCheckingSet(UWIssueCheckingSet checkingSet) {
    // Returns null, not an empty list, when no cached issue type has this checking set.
    List<Key> keys = getCacheState()._cachedIssueTypesByCheckingSet.get(checkingSet);
    if(keys==null){
      return null;
    }
    return getEntitySource().loadBeans(keys);
  }

  @Override
  public void cacheChanged(CacheChangeBatch batch) {
    // reset the cached issue types when rule heads or rule versions change
    if (batch.containsChangesFor(RuleHead.TYPE.get()) || batch.containsChangesFor(RuleVersion.TYPE.get())) {
      flushCaches();
    }
    super.cacheChanged(batch);
  }

  /**
   * Loads every cached issue type and filters them in memory; a null name or description matches
   * everything, otherwise it is a case-insensitive substring match, so "loss" matches "Prior
   * Losses"; exclusions must not be null.
   */
  public List<UWIssueType> findByNameAndDescriptionWithExclusions(String name, String description, Set<UWIssueType> exclusions) {
    List<UWIssueType> issueTypes = getEntitySource().loadBeans(getCacheState()._cachedIssueTypesByCode.values());

    return issueTypes.stream().filter(issueType ->
            ((!exclusions.contains(issueType))
            && matchName(issueType,name)
            && matchDescription(issueType,description))).collect( Collectors.toList());

  }

  private EntitySource getEntitySource(){
    return PLDependencies.getCommonDependencies().getEntitySource();
  }

  private boolean matchName(UWIssueType issueType, String name) {
    return (name == null || (issueType.getName().toLowerCase().contains(name.toLowerCase())));
  }

  private boolean matchDescription(UWIssueType issueType,String description){
    return (description == null || (issueType.getDescription().toLowerCase().contains(description.toLowerCase())));
  }

}
