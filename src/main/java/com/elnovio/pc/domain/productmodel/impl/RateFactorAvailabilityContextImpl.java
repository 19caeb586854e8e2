/*
 * Answers whether rate factor patterns are available for one lookup root bean at one lookup time.
 * Each check goes through a static cache shared by all instances, keyed partly on the root's
 * intrinsic type, which hands back an availability context given this object, the root and the
 * time. This object also reports the distinct lookup table names used by the rate factors of its
 * modifier patterns.
 */
package com.elnovio.pc.domain.productmodel.impl;

import com.elnovio.pc.api.productmodel.RateFactorPatternBaseInternal;
import com.elnovio.pc.domain.productmodel.RateFactorAvailabilityContext;

import gw.api.productmodel.ModifierPatternBase;
import gw.api.productmodel.RateFactorPatternBase;
import gw.pl.persistence.core.Bean;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lookup context for a set of rate factor availabilities.
 */
public class RateFactorAvailabilityContextImpl implements RateFactorAvailabilityContext, PCPatternBasedAvailContext {

  private final Bean _lookupRoot;
  private final Date _lookupTime;
  private final List<? extends ModifierPatternBase> _modifierPatterns;
  /**
   * Static, so cached lookup table info is shared by every context; clearLookupTableNameCaches
   * resets it for all of them at once.
   */
  private static AvailabilityContextLookupTableCache _lookupCache = new AvailabilityContextLookupTableCache();

  public RateFactorAvailabilityContextImpl(Bean lookupRoot, Date lookupTime, List<? extends ModifierPatternBase> modifierPatterns) {
    _lookupRoot = lookupRoot;
    _lookupTime = lookupTime;
    _modifierPatterns = modifierPatterns;
  }

  /**
   * Clear the lookup table info cache for the rate factor availability context.
   */
  public static void clearLookupTableNameCaches() {
    _lookupCache.clearLookupTableNameCaches();
  }

  @Override
  public boolean isRateFactorAvailable(RateFactorPatternBase rateFactorPattern) {
    // The cast means callers must pass a RateFactorPatternBaseInternal; any other implementation
    // fails with ClassCastException.
    return _lookupCache.getAvailabilityContext(this, _lookupRoot.getIntrinsicType(), _lookupRoot, _lookupTime).isAvailable((RateFactorPatternBaseInternal) rateFactorPattern);
  }

  @Override
  public Set<String> getLookupTableNamesFromPatterns() {
    // A set, so shared tables appear once: two modifiers whose rate factors use tables A, A and B
    // give {A, B}.
    Set<String> retVal = new HashSet<String>();
    for (ModifierPatternBase modPat : _modifierPatterns) {
      for (RateFactorPatternBase rateFactorPattern : modPat.getRateFactorPatterns()) {
        retVal.add(rateFactorPattern.getLookupTableName());
      }
    }
    return retVal;
  }
}
