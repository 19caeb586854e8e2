package com.elnovio.pc.domain.productmodel.impl;

import com.elnovio.pc.api.productmodel.ClausePatternInternal;
import com.elnovio.pc.domain.lookups.AvailabilityContext;
import com.elnovio.pc.domain.lookups.LookupContextKey;
import com.elnovio.pc.domain.productmodel.ClauseAvailabilityContext;
import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;
import com.elnovio.pc.domain.productmodel.ModifierAvailabilityContext;
import com.elnovio.pc.domain.productmodel.RateFactorAvailabilityContext;

import entity.AvailabilityLookup;
import entity.KeyableBean;

import gw.api.productmodel.CovTermPattern;
import gw.api.productmodel.ModifierPatternBase;
import gw.api.productmodel.RateFactorPatternBase;

import typekey.AvailabilityType;

/**
 * The "null object" version of availability. If this availability context is used, all product model elements are
 * always available, regardless of what lookup tables you may (or may not) have defined.
 *
 * This implementation does not require the presence of any lookup tables referenced by the product model,
 * nor does it require the presence of any patterns.
 *
 * <strong>Do not use in a production environment.</strong> Use of this availability context could result
 * in clauses being available that should not be offered.
 */
public class AlwaysAcceptAvailabilityContext
    implements ClauseAvailabilityContext, CovTermAvailabilityContext, AvailabilityContext,
               ModifierAvailabilityContext, RateFactorAvailabilityContext {

  /**
   * Single shared instance. The class holds no fields, so one instance can serve every caller.
   */
  public static final AlwaysAcceptAvailabilityContext INSTANCE = new AlwaysAcceptAvailabilityContext();

  public static AlwaysAcceptAvailabilityContext getInstance() {
    return INSTANCE;
  }

  /**
   * Private so that INSTANCE and getInstance() remain the only ways to obtain this context.
   */
  private AlwaysAcceptAvailabilityContext() {
  }

  // ---------------------------------------------------------------------------------------------------
  // ClauseAvailabilityContext
  // ---------------------------------------------------------------------------------------------------

  public boolean isClauseAvailable(ClausePatternInternal clausePattern) {
    return true;
  }

  /**
   * Always false: every clause is already available, so no additional lookup criteria can change
   * the answer.
   */
  public boolean isAvailabilityPotentiallyAffectedByAdditionalLookupCriteria(ClausePatternInternal clausePattern, AvailabilityType currentAvailabilityType) {
    return false;
  }

  // ---------------------------------------------------------------------------------------------------
  // CovTermAvailabilityContext
  // ---------------------------------------------------------------------------------------------------

  public boolean isCovTermAvailable(CovTermPattern covTermPattern) {
    return true;
  }

  /**
   * Same rule for coverage terms. Availability here never depends on any lookup criteria.
   */
  public boolean isAvailabilityPotentiallyAffectedByAdditionalLookupCriteria(CovTermPattern covTermPattern, AvailabilityType currentAvailabilityType) {
    return false;
  }


  // ---------------------------------------------------------------------------------------------------
  // AvailabilityContext
  // ---------------------------------------------------------------------------------------------------

  public boolean isAvailable(LookupContextKey key) {
    // Accepts any key, including keys with no matching lookup table or pattern.
    return true;
  }

  // ---------------------------------------------------------------------------------------------------
  // AvailabilityContext, ModifierAvailabilityContext
  // ---------------------------------------------------------------------------------------------------

  public boolean isAvailable(KeyableBean bean) {
    return true;
  }

  public boolean isModifierAvailable(ModifierPatternBase modifierPattern) {
    return true;
  }

  public boolean isRateFactorAvailable(RateFactorPatternBase rateFactorPattern) {
    return true;
  }

  /**
   * {@inheritDoc}
   * 
   * <p>
   * Throws {@link RuntimeException}, as this method is not supported.
   */
  public void addLookup(AvailabilityLookup lookup) {
    // This context never consults lookups, so an added lookup would have no effect. It is rejected
    // outright so callers find out, rather than being silently ignored.
    throw new RuntimeException("Operation not supported.");
  }
}
