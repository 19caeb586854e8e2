/*
 * Keys each rate factor min/max lookup by its state for the inherited distinct-values check, with
 * DuplicateStates as the error key. Like the modifier lookup verifier, it passes "MinMaxLookups"
 * and the lookup's rate factor pattern field to the superclass.
 */
package com.elnovio.pc.domain.productmodel.verify;

import com.elnovio.pc.api.productmodel.ProductModelObjectBase;
import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.productmodel.RateFactorMinMaxLookup;

public class RateFactorPatternRateFactorMinMaxLookupsVerifier extends AbstractDistinctArrayValuesVerifier
{
  RateFactorPatternRateFactorMinMaxLookupsVerifier()
  {
    super("MinMaxLookups", RateFactorMinMaxLookup.RATE_FACTOR_PATTERN);
  }

  protected Object getDistinctValue(ProductModelObjectBase beanWithDistinctValue)
  {
    return ((RateFactorMinMaxLookup) beanWithDistinctValue).getState();
  }

  protected DisplayKey getDisplayKeyForError()
  {
    return new DisplayKey("Java.Invariant.RateFactorPattern.RateFactorMinMaxLookups.DuplicateStates");
  }
}
