/*
 * Singleton cache of all form patterns, indexed for lookup by code and for choosing candidates for
 * automatic form inference. init creates the instance once and registers it with PCDependencies on
 * each call. createCacheState loads every FormPattern row into a new FormPatternCacheState. Each
 * public method delegates to the state returned by the inherited getCacheState.
 */
package com.elnovio.pc.domain.form.impl;

import com.elnovio.pc.domain.form.FormPatternCache;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.cache.RarelyChangingBeanDataCache;
import com.elnovio.pl.system.query.Finder;

import entity.FormPattern;
import entity.PolicyPeriod;

import gw.api.database.BeanCacheControl;
import gw.api.database.IQueryBeanResult;
import gw.api.system.PCConfigParameters;

import java.util.Collection;
import java.util.List;

import typekey.FormInferenceTime;

public class FormPatternCacheImpl extends RarelyChangingBeanDataCache<FormPatternCacheState> implements FormPatternCache {
  private static FormPatternCacheImpl _instance = null;

  private final Finder _finder = new Finder();

  private FormPatternCacheImpl() {
    super(FormPattern.TYPE,
        PCConfigParameters.PatternCacheMaxDuration);
  }

  public static void init() {
    if (_instance == null) {
      _instance = new FormPatternCacheImpl();
    }
    PCDependencies.setFormPatternCache(_instance);
  }

  @Override
  public FormPattern getFormPatternByCode(String code) {
    // Null when no pattern has that code.
    return getCacheState().getFormPatternByCode(code);
  }

  @Override
  public Collection<FormPattern> getAllFormPatterns() {
    return getCacheState().getAllFormPatterns();
  }

  @Override
  public List<FormPattern> findPotentialInferenceFormPatterns(PolicyPeriod period, FormInferenceTime[] inferenceTimes) {
    return getCacheState().findPotentialInferenceFormPatterns(period, inferenceTimes);
  }

  @Override
  protected FormPatternCacheState createCacheState() throws Exception {
    FormPatternCacheState cacheState = new FormPatternCacheState();
    IQueryBeanResult<FormPattern> formPatterns = _finder.baseGetAllInstances(FormPattern.TYPE.get());
    // Set before iterating so the query loads using, and updates, the global bean cache.
    formPatterns.setCacheControl(BeanCacheControl.LOAD_USING_AND_UPDATE_GLOBAL_CACHE);
    for (FormPattern formPattern : formPatterns) {
      cacheState.add(formPattern);
    }
    return cacheState;
  }
}
