/*
 * Wraps a RateFactor entity whose pattern is resolved from its stored pattern code. Minimum and
 * maximum come from the pattern's per-jurisdiction lookups, keyed by the owning modifier's
 * jurisdiction, with the pattern defaults as fallback. Setting an assessment clamps it to those
 * limits and, on a schedule-rated modifier, makes the modifier recompute its rate from all of its
 * factors.
 */
package com.elnovio.pc.domain.policy.impl;

import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.aspect.AspectBase;

import entity.Modifier;
import entity.RateFactor;

import gw.api.domain.RateFactorAdapter;
import gw.api.productmodel.RateFactorMinMaxLookup;
import gw.api.productmodel.RateFactorPatternBase;
import gw.api.productmodel.RateFactorPatternBaseLookup;
import gw.api.validation.ValidationResult;

import java.math.BigDecimal;

import typekey.Jurisdiction;
import typekey.RateFactorType;

public class RateFactorImpl extends AspectBase
    implements RateFactorInternalMethods {

  public RateFactorImpl(RateFactor owner) {
    super(owner);
  }

  @Override
  protected RateFactor getOwner() {
    return (RateFactor) (super.getOwner());
  }

  @Override
  public RateFactorType getRateFactorType() {
    return getPattern().getRateFactorType();
  }

  /**
   * With no owning modifier the jurisdiction is null, so no lookup matches and the default minimum
   * applies; getMaximum uses the same fallback.
   */
  @Override
  public BigDecimal getMinimum() {
    RateFactorPatternBase pattern = getPattern();
    Modifier modifier = getAdapter().getModifier();
    Jurisdiction state = modifier != null ? modifier.getState() : null;
    for (RateFactorMinMaxLookup minMaxLookup : pattern.getMinMaxLookups()) {
      if (minMaxLookup.getState().equals(state)) {
        return minMaxLookup.getMinimum();
      }
    }
    return pattern.getDefaultMinimum();
  }

  @Override
  public BigDecimal getMaximum() {
    RateFactorPatternBase pattern = getPattern();
    Modifier modifier = getAdapter().getModifier();
    Jurisdiction state = modifier != null ? modifier.getState() : null;
    for (RateFactorMinMaxLookup minMaxLookup : pattern.getMinMaxLookups()) {
      if (minMaxLookup.getState().equals(state)) {
        return minMaxLookup.getMaximum();
      }
    }
    return pattern.getDefaultMaximum();
  }

  @Override
  public BigDecimal getAssessmentWithinLimits() {
    return getAssessment();
  }

  /**
   * Null is treated as zero and then clamped, e.g. with range -0.05 to 0.10 an input of 0.20
   * becomes 0.10. The maximum is applied before the minimum, so if the minimum exceeds the maximum
   * the minimum wins.
   */
  @Override
  public void setAssessmentWithinLimits(BigDecimal value) {
    if (value == null) {
      value = BigDecimal.ZERO;
    }
    BigDecimal rateFactorMax = getMaximum();
    if (rateFactorMax != null && value.compareTo(rateFactorMax) > 0) {
      value = rateFactorMax;
    }
    BigDecimal rateFactorMin = getMinimum();
    if (rateFactorMin != null && value.compareTo(rateFactorMin) < 0) {
      value = rateFactorMin;
    }
    setAssessment(value);

    // Schedule-rated modifiers derive their rate from the sum of their rate factors
    Modifier modifier = getAdapter().getModifier();
    if (modifier != null && modifier.getPattern().getScheduleRate()) {
      modifier.updateRateModifierFromRateFactors();
    }
  }

  public ValidationResult syntacticValidation() {
    return null;
  }

  public ValidationResult semanticValidation() {
    return null;
  }

  @Override
  public RateFactorPatternBase getPattern() {
    final String code = getPatternCode();
    RateFactorPatternBase pattern = RateFactorPatternBaseLookup.getByPublicID(code);
    return pattern;
  }

  @Override
  public void setPattern(RateFactorPatternBase pattern)
  {
    if (pattern == null)
    {
      setPatternCode(null);
    }
    else
    {
      setPatternCode(pattern.getPublicID());
    }
  }

  private BigDecimal getAssessment() {
    return getOwner().getAssessment();
  }

  private void setAssessment(BigDecimal value) {
    InternalMethods.internal(getOwner()).setAssessment(value);
  }

  private String getPatternCode() {
    return getOwner().getPatternCode();
  }

  private void setPatternCode(String value) {
    InternalMethods.internal(getOwner()).setPatternCode(value);
  }

  private RateFactorAdapter getAdapter() {
    return InternalMethods.internal(getOwner());
  }

}
