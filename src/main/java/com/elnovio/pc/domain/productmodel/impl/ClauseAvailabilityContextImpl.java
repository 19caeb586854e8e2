/*
 * Answers clause availability for one lookup root, lookup type, time and policy line pattern. Each
 * isClauseAvailable call asks the static lookup table cache for an availability context and
 * delegates the check to it. That context is built from those lookup tables named by this line's
 * clause patterns that fit the lookup type; the instance keeps no context of its own. The
 * alternative-match check bypasses the cache and asks the manager directly, using only the
 * clause's own lookup table. Because the cache is static, clearLookupTableNameCaches affects every
 * instance.
 */
package com.elnovio.pc.domain.productmodel.impl;

import com.elnovio.pc.api.productmodel.ClausePatternInternal;
import com.elnovio.pc.domain.availability.AvailabilityContextScopeInternal;
import com.elnovio.pc.domain.productmodel.ClauseAvailabilityContext;

import gw.api.productmodel.ClausePattern;
import gw.api.productmodel.CoverageCategory;
import gw.api.productmodel.PolicyLinePattern;
import gw.lang.reflect.IType;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import typekey.AvailabilityType;

public class ClauseAvailabilityContextImpl
    implements ClauseAvailabilityContext,PCPatternBasedAvailContext {

  private final Object _lookupRoot;
  private final IType _lookupType;
  private final Date _lookupTime;
  private final PolicyLinePattern _linePattern;
  
  /**
   * Shared by all instances of this class and separate from the cache held by
   * CovTermAvailabilityContextImpl, so clearing one leaves the other intact.
   */
  private static AvailabilityContextLookupTableCache _lookupCache = new AvailabilityContextLookupTableCache();
  
  public static void clearLookupTableNameCaches() {
    _lookupCache.clearLookupTableNameCaches();
  }


  /**
   * Constructs an instance of this class which will determine clause availability relative to the given lookupRoot object.
   *
   * @param lookupRoot the object relative to which clause availability must be evaluated.
   *
   * @param lookupTime the time for which clause availability should be tested.
   */
  public ClauseAvailabilityContextImpl(Object lookupRoot, IType lookupType, Date lookupTime, PolicyLinePattern linePattern) {
    _lookupRoot = lookupRoot;
    _lookupType = lookupType;
    _lookupTime = lookupTime;
    _linePattern = linePattern;
  }



  public boolean isClauseAvailable(ClausePatternInternal clausePattern) {
    // A new availability context is requested from the manager on every call; only the selection
    // of table names is cached.
    return _lookupCache.getAvailabilityContext(this,_lookupType,_lookupRoot,_lookupTime).isAvailable(clausePattern);
  }
  
  public boolean isAvailabilityPotentiallyAffectedByAdditionalLookupCriteria(ClausePatternInternal clausePattern, AvailabilityType currentAvailabilityType) {
    return AvailabilityContextScopeInternal.getAvailabilityLookupTableManager().hasAlternativeAvailabilityLookupMatches(clausePattern, clausePattern.getLookupTableName(), _lookupRoot, _lookupTime, currentAvailabilityType);
  }

  /**
   * Gathers the lookup table name of every clause pattern in every coverage category of the line,
   * so two clauses sharing a table contribute one name. The cache calls this only when it has no
   * entry for the lookup type. Each pattern must implement ClausePatternInternal for the cast to
   * succeed.
   */
  public Set<String> getLookupTableNamesFromPatterns() {
    Set<String> returnSet = new HashSet<String>();
    for (CoverageCategory category : _linePattern.getCoverageCategories()) {
      for (ClausePattern clause : category.getAllClausePatterns()) {
        returnSet.add(((ClausePatternInternal)clause).getLookupTableName());
      }
    }
    return returnSet;
  }
  
}
