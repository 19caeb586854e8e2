/*
 * Keys each rate factor pattern listed on a modifier pattern by its rate factor type for the
 * inherited distinct-values check. When two patterns share a type, the error uses the
 * ScheduleCreditPattern DuplicateTypes display key.
 */
package com.elnovio.pc.domain.productmodel.verify;

import com.elnovio.pc.api.productmodel.ProductModelObjectBase;
import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.productmodel.ModifierPattern;
import gw.api.productmodel.RateFactorPattern;

public class ScheduleRateModifierPatternRateFactorPatternsVerifier extends AbstractDistinctArrayValuesVerifier
{
  ScheduleRateModifierPatternRateFactorPatternsVerifier()
  {
    super(ModifierPattern.RATE_FACTOR_PATTERNS);
  }

  protected Object getDistinctValue(ProductModelObjectBase beanWithDistinctValue)
  {
    return ((RateFactorPattern) beanWithDistinctValue).getRateFactorType();
  }

  protected DisplayKey getDisplayKeyForError()
  {
    return new DisplayKey("Java.Invariant.ScheduleCreditPattern.RateFactorPatterns.DuplicateTypes");
  }
}
