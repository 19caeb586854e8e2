/*
 * Answers coverage term availability for one lookup root, lookup type, time and policy line
 * pattern. The first availability check builds an availability context through the static lookup
 * table cache. That context draws on the coverage term lookup tables named by the line's clause
 * patterns that fit the lookup type, and the instance keeps it for all later checks. The
 * alternative-match check goes straight to the lookup table manager with the term's own table.
 * clearLookupTableNameCaches resets only the shared name sets; a context already held by an
 * instance is kept.
 */
package com.elnovio.pc.domain.productmodel.impl;

import com.elnovio.pc.api.productmodel.ClausePatternInternal;
import com.elnovio.pc.api.productmodel.CovTermPatternInternal;
import com.elnovio.pc.domain.availability.AvailabilityContextScopeInternal;
import com.elnovio.pc.domain.lookups.AvailabilityContext;
import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;

import gw.api.productmodel.ClausePattern;
import gw.api.productmodel.CovTermPattern;
import gw.api.productmodel.CoverageCategory;
import gw.api.productmodel.PolicyLinePattern;
import gw.lang.reflect.IType;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import typekey.AvailabilityType;

public class CovTermAvailabilityContextImpl implements PCPatternBasedAvailContext, CovTermAvailabilityContext {

  /**
   * Built on the first call to getCovTermAvailCtx and reused for the life of the instance; nothing
   * resets it.
   */
  private AvailabilityContext _covTermAvailCtx;
  /**
   * Shared by all instances and separate from the cache in ClauseAvailabilityContextImpl.
   */
  private static AvailabilityContextLookupTableCache _lookupCache = new AvailabilityContextLookupTableCache();
  private Object _lookupRoot;
  private Date _lookupTime;
  private PolicyLinePattern _linePattern;
  private IType _lookupType;

  /**
   * Constructs an instance of this class which will determine coverage term availability relative to the given lookupRoot.
   */
  public CovTermAvailabilityContextImpl(Object lookupRoot, IType lookupType, Date lookupTime, PolicyLinePattern linePattern) {
    _lookupRoot = lookupRoot;
    _lookupType = lookupType;
    _lookupTime = lookupTime;
    _linePattern = linePattern;
  }

  public static void clearLookupTableNameCaches() {
    _lookupCache.clearLookupTableNameCaches();
  }

  public boolean isCovTermAvailable(CovTermPattern covTermPattern) {
    // The cast requires the pattern to implement CovTermPatternInternal.
    return getCovTermAvailCtx().isAvailable((CovTermPatternInternal) covTermPattern);
  }

  public boolean isAvailabilityPotentiallyAffectedByAdditionalLookupCriteria(CovTermPattern covTermPattern, AvailabilityType currentAvailabilityType) {
    return AvailabilityContextScopeInternal.getAvailabilityLookupTableManager().hasAlternativeAvailabilityLookupMatches(covTermPattern, ((CovTermPatternInternal) covTermPattern).getLookupTableName(), _lookupRoot, _lookupTime, currentAvailabilityType);
  }

  /**
   * The tables are chosen from the patterns as they stand at the first check; later checks on this
   * instance reuse that choice.
   */
  private AvailabilityContext getCovTermAvailCtx() {
    if (_covTermAvailCtx == null) {
      _covTermAvailCtx = createCovTermAvailCtx();
    }
    return _covTermAvailCtx;
  }

  /**
   * Protected, so a subclass can supply a different context; it is called once per instance
   * through getCovTermAvailCtx.
   */
  protected AvailabilityContext createCovTermAvailCtx() {
    AvailabilityContext retVal = _lookupCache.getAvailabilityContext(this, _lookupType, _lookupRoot, _lookupTime);
    return retVal;
  }

  /**
   * Unions the coverage term lookup table names of every clause pattern across all coverage
   * categories, so a clause with several term tables contributes each of them. The union holds
   * each name once.
   */
  public Set<String> getLookupTableNamesFromPatterns() {
    Set<String> returnSet = new HashSet<String>();
    for (CoverageCategory category : _linePattern.getCoverageCategories()) {
      for (ClausePattern clausePattern : category.getAllClausePatterns()) {
        returnSet.addAll(((ClausePatternInternal) clausePattern).getCovTermLookupTableNames());
      }
    }
    return returnSet;
  }
}
