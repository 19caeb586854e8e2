/*
 * Singleton cache of custom form inference class names keyed by form pattern code. init builds the
 * instance once and registers it with PCDependencies on every call. The base class receives the
 * entity type and the pattern-cache max-duration parameter. createCacheState loads every
 * CustomFormInference row into a fresh CustomFormInferenceCacheState, and lookups read through the
 * inherited getCacheState.
 */
package com.elnovio.pc.domain.form.impl;

import com.elnovio.pc.domain.form.CustomFormInferenceCache;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.cache.RarelyChangingBeanDataCache;
import com.elnovio.pl.system.query.Finder;

import entity.CustomFormInference;

import gw.api.database.BeanCacheControl;
import gw.api.database.IQueryBeanResult;
import gw.api.system.PCConfigParameters;

public class CustomFormInferenceCacheImpl extends RarelyChangingBeanDataCache<CustomFormInferenceCacheState> implements CustomFormInferenceCache {
  private static CustomFormInferenceCacheImpl _instance = null;

  private final Finder _finder = new Finder();

  private CustomFormInferenceCacheImpl() {
    super(CustomFormInference.TYPE,
        PCConfigParameters.PatternCacheMaxDuration);
  }

  public static void init() {
    if (_instance == null) {
      _instance = new CustomFormInferenceCacheImpl();
    }
    PCDependencies.setCustomFormInferenceCache(_instance);
  }

  @Override
  public String getCustomFormInferenceClass(String formPatternCode) {
    // Returns null when no row has the given code.
    return getCacheState().getCustomFormInferenceClass(formPatternCode);
  }

  @Override
  protected CustomFormInferenceCacheState createCacheState() throws Exception {
    CustomFormInferenceCacheState cacheState = new CustomFormInferenceCacheState();
    IQueryBeanResult<CustomFormInference> entries = _finder.baseGetAllInstances(CustomFormInference.TYPE.get());
    // The cache control is set before iteration so that the load both uses and fills the global
    // bean cache.
    entries.setCacheControl(BeanCacheControl.LOAD_USING_AND_UPDATE_GLOBAL_CACHE);
    for (CustomFormInference entry : entries) {
      cacheState.add(entry);
    }
    return cacheState;
  }
}
