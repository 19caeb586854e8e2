/*
 * Wraps a Modifier entity and adds product-model behaviour to it. The modifier's pattern is
 * resolved on every call from its stored pattern code. That pattern supplies the data type, the
 * schedule-rate flag, the per-jurisdiction minimum and maximum, and the allowed rate-factor
 * patterns. For schedule-rated modifiers, rate factors are created here, their assessments are
 * summed into the clamped rate modifier, and they are checked and synced against the product model
 * inside a profiler frame and an availability scope. Field writes go through the internal adapter,
 * and the reference date is written straight onto the slice at the owner's effective date.
 */
package com.elnovio.pc.domain.policy.impl;

import com.elnovio.pc.domain.availability.AvailabilityContextScopeInternal;
import com.elnovio.pc.domain.productmodel.RateFactorAvailabilityContext;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.aspect.AspectBase;

import entity.EffDatedBase;
import entity.Modifiable;
import entity.Modifier;
import entity.RateFactor;

import gw.api.domain.ModifierAdapter;
import gw.api.productmodel.ModifierMinMaxLookup;
import gw.api.productmodel.ModifierPatternBase;
import gw.api.productmodel.ModifierPatternBaseLookup;
import gw.api.productmodel.RateFactorPatternBase;
import gw.api.profiler.PCProfilerTag;
import gw.api.profiler.Profiler;
import gw.api.profiler.ProfilerFrame;
import gw.api.util.StateJurisdictionMappingUtil;
import gw.api.validation.ValidationResult;
import gw.api.web.productmodel.MissingRateFactorIssue;
import gw.api.web.productmodel.ProductModelSyncIssue;
import gw.api.web.productmodel.UnavailableRateFactorIssue;
import gw.pl.util.BigDecimalUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import typekey.Jurisdiction;
import typekey.ModifierDataType;
import typekey.RateFactorType;
import typekey.State;

public class ModifierImpl extends AspectBase
    implements ModifierInternalMethods {

  public ModifierImpl(Modifier owner) {
    super(owner);
  }

  @Override
  protected Modifier getOwner() {
    return (Modifier) (super.getOwner());
  }

  /**
   * Adds the factor through the internal adapter, which holds the modifier's rate-factor array
   * that getRateFactor and hasRateFactors read back.
   */
  private void addToRateFactors(RateFactor element) {
    getAdapter().addToRateFactors(element);
  }

  /**
   * Rejects a pattern whose type the modifier pattern does not define, and rejects a second factor
   * of a type already present, so each modifier holds at most one factor per RateFactorType.
   */
  @Override
  public RateFactor createRateFactor(RateFactorPatternBase rateFactorPattern) {
    RateFactorType rateFactorType = rateFactorPattern.getRateFactorType();
    if (getPattern().getRateFactorPattern(rateFactorType) == null) {
      throw new IllegalStateException("Cannot add this RateFactorPattern to the modifier, "
          + getOwner() + ", because its ModifierPattern does not contain this RateFactorPattern.");
    }
    if (getRateFactor(rateFactorType) != null) {
      throw new IllegalStateException("Cannot have two rate factors of type " + rateFactorType + " for the same schedule credit");
    }

    // The raw factor is attached first and then given its pattern and a zero assessment, so a sum
    // taken later by updateRateModifierFromRateFactors adds nothing for a factor nobody has
    // assessed yet.
    RateFactor rateFactor = getAdapter().createRawRateFactor();
    addToRateFactors(rateFactor);
    rateFactor.setPattern(rateFactorPattern);
    rateFactor.setAssessment(BigDecimalUtil.ZERO);
    return rateFactor;
  }

  @Override
  public boolean isScheduleRate() {
    return Boolean.TRUE.equals(getPattern().getScheduleRate());
  }

  @Override
  public BigDecimal getRateWithinLimits() {
    return getRateModifier();
  }

  /**
   * Null clears the rate; otherwise the value is clamped to the jurisdiction limits, e.g. with
   * minimum -0.25 and maximum 0.25, an input of 0.4 stores 0.25 and -0.3 stores -0.25.
   */
  @Override
  public void setRateWithinLimits(BigDecimal value) {
    if (value == null) {
      setRateModifier(null);
    } else {
      BigDecimal minimum = getMinimum();
      BigDecimal maximum = getMaximum();
      // The maximum is tested first and a null limit means no bound on that side; the comparison
      // converts both sides to double.
      if (maximum != null && value.doubleValue() > maximum.doubleValue()) {
        setRateModifier(maximum);
      } else if (minimum != null && value.doubleValue() < minimum.doubleValue()) {
        setRateModifier(minimum);
      } else {
        setRateModifier(value);
      }
    }
  }

  @Override
  public ModifierDataType getDataType() {
    return getPattern().getModifierDataType();
  }

  @Override
  public String getTypeList() {
    return getPattern().getTypeList();
  }

  @Override
  public String getModifierType() {
    return getPattern().getPublicID();
  }

  /**
   * True when the pattern's public ID equals this modifier's stored pattern code and the given
   * State, mapped to its Jurisdiction, equals the modifier's jurisdiction.
   */
  public boolean matches(ModifierPatternBase modifierPatternBase, State state) {
    return modifierPatternBase.getPublicID().equals(getModifierType())
        && getState().equals(StateJurisdictionMappingUtil.getJurisdictionMappingForState(state));
  }

  /**
   * The first min/max lookup whose state equals the modifier's jurisdiction wins, even if its
   * minimum is null; with no matching lookup the pattern's default minimum is used. getMaximum
   * below follows the same rule.
   */
  @Override
  public BigDecimal getMinimum() {
    Jurisdiction state = getState();
    for (ModifierMinMaxLookup minMaxLookup : getPattern().getMinMaxLookups()) {
      if (minMaxLookup.getState().equals(state)) {
        return minMaxLookup.getMinimum();
      }
    }
    return getPattern().getDefaultMinimum();
  }

  @Override
  public BigDecimal getMaximum() {
    Jurisdiction state = getState();
    for (ModifierMinMaxLookup minMaxLookup : getPattern().getMinMaxLookups()) {
      if (minMaxLookup.getState().equals(state)) {
        return minMaxLookup.getMaximum();
      }
    }
    return getPattern().getDefaultMaximum();
  }

  /**
   * Boolean modifiers count as selected only when explicitly TRUE, date and rate modifiers when a
   * value is set, and any other data type when its typekey value is non-null.
   */
  @Override
  public boolean isSelected() {
    ModifierDataType dataType = getDataType();
    if (ModifierDataType.TC_BOOLEAN.equals(dataType)) {
      return Boolean.TRUE.equals(isBooleanModifier());
    } else if (ModifierDataType.TC_DATE.equals(dataType)) {
      return getDateModifier() != null;
    } else if (ModifierDataType.TC_RATE.equals(dataType)) {
      return getRateModifier() != null;
    } else {
      return getTypeKeyModifier() != null;
    }
  }

  /**
   * Linear scan returning the first factor of the type, or null; createRateFactor relies on the
   * null to detect a free slot.
   */
  @Override
  public RateFactor getRateFactor(RateFactorType type) {
    RateFactor[] factors = getAdapter().getRateFactors();
    for (RateFactor factor : factors) {
      if (type.equals(factor.getRateFactorType())) {
        return factor;
      }
    }
    return null;
  }

  @Override
  public boolean hasRateFactors() {
    RateFactor[] factors = getAdapter().getRateFactors();
    return factors.length > 0;
  }

  /**
   * A null limit is replaced by a Long bound so the clamps below always have a value to compare
   * against.
   */
  @Override
  public void updateRateModifierFromRateFactors() {
    BigDecimal max = getMaximum() != null ? getMaximum() : BigDecimal.valueOf(Long.MAX_VALUE);
    BigDecimal min = getMinimum() != null ? getMinimum() : BigDecimal.valueOf(Long.MIN_VALUE);
    BigDecimal val = BigDecimal.ZERO;

    // Sum the rate factor assessments, then clamp the total to the modifier's limits
    for (RateFactor rateFactor : getAdapter().getRateFactors())
    {
      BigDecimal assesment = rateFactor.getAssessment();
      if (assesment != null)
        val = val.add(assesment);
    }
    // Example: assessments 0.05, 0.10 and null sum to 0.15; with maximum 0.10 the stored rate is
    // 0.10. With no factors the rate becomes zero, clamped up to the minimum if that is positive.
    if (val.compareTo(max) > 0)
      val = max;
    if (val.compareTo(min) < 0)
      val = min;
    setRateModifier(val);
  }

  public ValidationResult syntacticValidation() {
    return new ValidationResult();
  }

  public ValidationResult semanticValidation() {
    return null;
  }

  /**
   * Looked up by public ID each time, so changing the pattern code through setPattern is seen
   * immediately by every other method here.
   */
  @Override
  public ModifierPatternBase getPattern() {
    final String code = getPatternCode();
    ModifierPatternBase pattern = ModifierPatternBaseLookup.getByPublicID(code);
    return pattern;
  }

  /**
   * Only the pattern's public ID is persisted; null clears the code.
   */
  @Override
  public void setPattern(ModifierPatternBase pattern)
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

  /**
   * Applies every issue found by checkRateFactorsAgainstProductModel to this modifier, adding
   * missing factors and dealing with unavailable ones as each issue defines.
   */
  @Override
  public void syncRateFactorsWithProductModel(Modifiable modifiable)
  {
    for (ProductModelSyncIssue i : checkRateFactorsAgainstProductModel(modifiable))
    {
      i.fixIssue(getOwner());
    }
  }

  /**
   * Example: patterns A, B and C, existing factors A and B, with A no longer available and C
   * available, give an unavailable issue for A and a missing issue for C.
   */
  @Override
  public List<? extends ProductModelSyncIssue> checkRateFactorsAgainstProductModel(Modifiable modifiable)
  {
    ProfilerFrame frame = Profiler.push(PCProfilerTag.PRODUCT_MODEL_SYNC);
    List<? extends RateFactorPatternBase> rateFactorPatterns = getPattern().getRateFactorPatterns();
    frame.setPropertyValue("SyncType", PCProfilerTag.ProductModelSyncType.RateFactor.name());
    frame.setPropertyValue("NumPatterns", String.valueOf(rateFactorPatterns.size()));
    try
    {
      // The availability scope is pushed after the profiler frame and popped in the inner finally,
      // so both are unwound in reverse order even on the early return or an exception.
      AvailabilityContextScopeInternal.push();
      try
      {
        // If this is not a schedule rate, then no Rate Factors are expected so we're done.
        if (!isScheduleRate())
          return Collections.emptyList();
        // Report unavailable existing Rate Factors and available missing ones
        List<ProductModelSyncIssue> issues = new ArrayList<ProductModelSyncIssue>();
        RateFactorAvailabilityContext context = InternalMethods.asModifiableInternal(modifiable).getRateFactorAvailabilityContext(getPattern());
        HashSet<RateFactorPatternBase> rateFactorPatternsSet = new HashSet<RateFactorPatternBase>();
        rateFactorPatternsSet.addAll(rateFactorPatterns);
        // Each existing factor's pattern is removed from the set, so after this loop the set holds
        // only patterns with no factor yet.
        for (RateFactor rateFactor : getAdapter().getRateFactors())
        {
          RateFactorPatternBase rateFactorPattern = rateFactor.getPattern();
          if (!rateFactorPattern.isAvailable(modifiable, context))
            issues.add(new UnavailableRateFactorIssue(rateFactorPattern, getOwner(), modifiable));
          rateFactorPatternsSet.remove(rateFactorPattern);
        }
        // Only patterns still available in this context are reported as missing; unavailable ones
        // without a factor are ignored.
        for (RateFactorPatternBase rateFactorPattern : rateFactorPatternsSet)
        {
          if (rateFactorPattern.isAvailable(modifiable, context))
            issues.add(new MissingRateFactorIssue(rateFactorPattern, getOwner(), modifiable));
        }
        frame.setPropertyValue("ModifierPattern", getPattern().getPublicID());
        frame.setPropertyValue("NumIssues", String.valueOf(issues.size()));
        return issues;
      }
      finally
      {
        AvailabilityContextScopeInternal.pop();
      }
    }
    finally
    {
      Profiler.pop(frame);
    }
  }

    @Override
    public Date getReferenceDate() {
      Modifiable modifiable = getAdapter().getOwningModifiable();
      return InternalMethods.asModifierPatternBaseInternal(getPattern()).getReferenceDate(modifiable);
    }

    /**
     * Writes the computed reference date into ReferenceDateInternal on the slice at the owner's
     * effective date, but only if none is stored yet, so an existing value is never overwritten.
     */
    @Override
    public void denormalizeReferenceDate() {
    if(getReferenceDateInternal() == null) {
      getSliceUntyped(getEffectiveDate()).setFieldValue("ReferenceDateInternal", getReferenceDate());
    }
    }

  /**
   * Nulls the stored reference date on the same slice and skips the write when it is already null.
   */
  @Override
  public void clearReferenceDateInternal() {
    if(getReferenceDateInternal() != null) {
      getSliceUntyped(getEffectiveDate()).setFieldValue("ReferenceDateInternal", null);
    }
  }

  private Date getReferenceDateInternal() {
    return getOwner().getReferenceDateInternal();
  }

  private EffDatedBase getSliceUntyped(Date effectiveDate) {
    return InternalMethods.asModifierInternal(getOwner()).getSliceUntyped(effectiveDate);
  }

    private Date getEffectiveDate() {
      return getOwner().getEffectiveDate();
    }

    /**
     * The owner seen through its internal interface; every collection access and internal setter
     * in this class goes through it.
     */
    private ModifierAdapter getAdapter() {
    return InternalMethods.asModifierInternal(getOwner());
  }

  private Jurisdiction getState() {
    return getOwner().getState();
  }

  private Boolean isBooleanModifier() {
    return getOwner().isBooleanModifier();
  }

  private Date getDateModifier() {
    return getOwner().getDateModifier();
  }

  private BigDecimal getRateModifier() {
    return getOwner().getRateModifier();
  }

  private String getTypeKeyModifier() {
    return getOwner().getTypeKeyModifier();
  }

  private void setRateModifier(BigDecimal value) {
    InternalMethods.asModifierInternal(getOwner()).setRateModifier(value);
  }

  private String getPatternCode() {
    return getOwner().getPatternCode();
  }

  private void setPatternCode(String value) {
    InternalMethods.asModifierInternal(getOwner()).setPatternCode(value);
  }

}
