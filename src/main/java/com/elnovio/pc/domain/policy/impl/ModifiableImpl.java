/*
 * Keeps a Modifiable entity's modifiers and their rate factors in step with the product model.
 * Every read and write goes through a ModifiableAdapter taken from the owner, which supplies the
 * modifiers, state, policy line, period and stored reference date. Patterns come from the policy
 * line's pattern when there is a line, otherwise from the product, and are then filtered by owning
 * entity type. checkModifiersAgainstProductModel reports unavailable, missing and rate-factor
 * issues, and updateModifiers fixes each one. createModifier and updateRateFactors build new
 * modifiers and their rate factors.
 */
package com.elnovio.pc.domain.policy.impl;

import com.elnovio.pc.api.productmodel.ModifierPatternBaseInternal;
import com.elnovio.pc.domain.availability.AvailabilityContextScopeInternal;
import com.elnovio.pc.domain.productmodel.ModifierAvailabilityContext;
import com.elnovio.pc.domain.productmodel.RateFactorAvailabilityContext;
import com.elnovio.pc.domain.productmodel.impl.ModifierAvailabilityContextImpl;
import com.elnovio.pc.domain.productmodel.impl.RateFactorAvailabilityContextImpl;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.aspect.AspectBase;
import com.elnovio.pl.system.expression.SymbolSet;

import entity.KeyableBean;
import entity.Modifiable;
import entity.Modifier;
import entity.PolicyLine;
import entity.PolicyPeriod;
import entity.RateFactor;

import gw.api.domain.ModifiableAdapter;
import gw.api.productmodel.ModifierPatternBase;
import gw.api.productmodel.RateFactorPatternBase;
import gw.api.profiler.PCProfilerTag;
import gw.api.profiler.Profiler;
import gw.api.profiler.ProfilerFrame;
import gw.api.util.TypeUtil;
import gw.api.web.productmodel.MissingModifierIssue;
import gw.api.web.productmodel.ProductModelSyncIssue;
import gw.api.web.productmodel.UnavailableModifierIssue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import typekey.Jurisdiction;
import typekey.ModifierDataType;

public class ModifiableImpl extends AspectBase implements ModifiableInternalMethods
{

  public ModifiableImpl(Modifiable owner)
  {
    super(owner);
  }

  @Override
  protected Modifiable getOwner()
  {
    return (Modifiable) super.getOwner();
  }

  /**
   * Updates the modifiers of the Modifiable entity so that they match the modifiers defined by the product model. Any
   * issues resolved are returned in a list. An empty list indicates there were no issues resolved.
   * @return A list of product model sync issues, one for each modifier that was adjusted.
   */
  @Override
  public List<? extends ProductModelSyncIssue> updateModifiers()
  {
    // All issues are found before any is fixed, so a fix cannot change which issues are found; the
    // same list is returned, so an empty list means nothing was adjusted.
    List<? extends ProductModelSyncIssue> issues = checkModifiersAgainstProductModel();
    for (ProductModelSyncIssue issue : issues)
    {
      issue.fixIssue(getOwner());
    }
    // The adapter is notified once, after all fixes, even when there were no issues.
    getAdapter().postUpdateModifiers();
    return issues;
  }

  /**
   * Checks the modifiers of the Modifiable entity to verify whether they match the modifiers defined by the
   * product model. Report any issues in a list. An empty list indicates there are no outstanding product model sync
   * issues.
   * 
   * @return A list of outstanding product model sync issues, one for each modifier yet to be sync'd
   */
  @Override
  public List<? extends ProductModelSyncIssue> checkModifiersAgainstProductModel()
  {
    ProfilerFrame frame = Profiler.push(PCProfilerTag.PRODUCT_MODEL_SYNC);
    List<ModifierPatternBase> modifierPatterns = getModifierPatterns();
    // The frame records the owner's type and public ID, the sync type and the pattern count; the
    // owner must be a KeyableBean for this cast to succeed.
    frame.setPropertyValue("Modifiable",
          getOwner().getIntrinsicType().getRelativeName()+ " " + ((KeyableBean) getOwner()).getPublicID());
    frame.setPropertyValue("SyncType", PCProfilerTag.ProductModelSyncType.Modifier.name());
    frame.setPropertyValue("NumPatterns", String.valueOf(modifierPatterns.size()));
    try
    {
      // The availability scope pushed here is popped in the inner finally, so it is restored
      // whether the check returns or throws.
      AvailabilityContextScopeInternal.push();
      try
      {
        List<ProductModelSyncIssue> issues = new ArrayList<ProductModelSyncIssue>();
        // The set starts with every pattern that applies to this owner type; each pattern found on
        // an existing modifier is removed, so whatever is left has no modifier yet.
        HashSet<ModifierPatternBase> modifierPatternsSet = new HashSet<ModifierPatternBase>();
        modifierPatternsSet.addAll(modifierPatterns);
        for (Modifier modifier : getModifiers())
        {
          ModifierPatternBaseInternal modifierPattern = InternalMethods.asModifierPatternBaseInternal(modifier.getPattern());
          ModifierAvailabilityContext context = getModifierAvailabilityContext(modifierPattern);
          // An unavailable existing modifier becomes an UnavailableModifierIssue and its rate
          // factors are not checked; its pattern is still removed from the set below, so it is
          // never also reported as missing.
          if (!modifierPattern.isAvailable(getOwner(), context))
          {
            issues.add(new UnavailableModifierIssue(modifier.getPattern(), getOwner()));
          }
          else
          {
            // In case the Pattern didn't change but the state did, assure that the modifier states are appropriate.
            if (modifier.getState() != null && !modifier.getState().equals(getAdapter().getState()))
            {
              modifier.setState(getAdapter().getState());
            }
            // Only schedule-rate modifiers add rate factor issues, which go into the same list.
            if (modifier.isScheduleRate())
            {
              issues.addAll(modifier.checkRateFactorsAgainstProductModel(getOwner()));
            }
          }
          // If there is a modifier already present, we don't need to add it
          modifierPatternsSet.remove(modifierPattern);
        }
        // Leftover patterns become MissingModifierIssues only if available now. Example: patterns
        // A, B and C with modifiers for A and D leave the set {B, C}; if only B is available, one
        // missing issue for B is added, beside whatever the first loop reported for A and D.
        for (ModifierPatternBase modifierPattern : modifierPatternsSet)
        {
          ModifierPatternBaseInternal modifierPatternBaseInternal =
              InternalMethods.asModifierPatternBaseInternal(modifierPattern);
          ModifierAvailabilityContext context = getModifierAvailabilityContext(modifierPatternBaseInternal);
          if (modifierPatternBaseInternal.isAvailable(getOwner(), context))
          {
            issues.add(new MissingModifierIssue(modifierPattern, getOwner()));
          }
        }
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
  public Modifier createModifier(ModifierPatternBase pattern)
  {
    // Creation fails with IllegalStateException when the pattern is not among those defined on the
    // line or product, or when a modifier for it already exists.
    if (!getAllDefinedModifierPatterns().contains(pattern))
    {
      throw new IllegalStateException("Cannot create Modifier " + pattern + " because it is not available for this Modifiable");
    }
    if (getModifier(pattern) != null)
    {
      throw new IllegalStateException("Cannot create Modifier " + pattern + " because this Modifiable already has the modifier.");
    }
    // The raw modifier gets its pattern and the modifiable's state before it is added; its dates
    // default to the period's start and end only where it has none.
    Modifier modifier = getAdapter().createRawModifier();
    InternalMethods.asModifierInternal(modifier).setPattern(pattern);
    modifier.setState(getModifiableState());
    addToModifiers(modifier);
    if (modifier.getEffectiveDate() == null)
    {
      modifier.setEffectiveDate(getModifiablePolicyPeriod().getPeriodStart());
    }
    if (modifier.getExpirationDate() == null)
    {
      modifier.setExpirationDate(getModifiablePolicyPeriod().getPeriodEnd());
    }

    // treat anything other than an explicit 'true' from the product model as a 'false' for Display Eligibility.
    // All types of modifiers should end up with a non-null eligibility.
    modifier.setEligible(!Boolean.TRUE.equals(pattern.getDisplayEligibility()));
    // Schedule-rate modifiers start at a zero rate and get their available rate factors at once;
    // boolean modifiers start as false.
    if (modifier.isScheduleRate())
    {
      modifier.setRateModifier(BigDecimal.ZERO);
      updateRateFactors(modifier);
    }
    if (ModifierDataType.TC_BOOLEAN.equals(modifier.getDataType()))
    {
      modifier.setBooleanModifier(false);
    }
    return modifier;
  }

  public void updateRateFactors(Modifier modifier)
  {
    if (!modifier.isScheduleRate())
    {
      // only schedule rate modifiers have rate factors
      return;
    }
    // One context, built from the reference date of the modifier's pattern, is reused for every
    // rate factor check below.
    RateFactorAvailabilityContext context = getRateFactorAvailabilityContext(InternalMethods.asModifierPatternBaseInternal(modifier.getPattern()));
    // make a set of pattern types for fast look-ups against rate factor patterns
    HashSet<RateFactorPatternBase> rateFactorPatternsSet = new HashSet<RateFactorPatternBase>();
    rateFactorPatternsSet.addAll(modifier.getPattern().getRateFactorPatterns());
    RateFactor[] rateFactors = modifier.getRateFactors();
    // Unavailable existing factors are removed. Every existing pattern, kept or removed, is taken
    // out of the set, so a removed factor is not recreated in the second loop.
    for (RateFactor rateFactor : rateFactors)
    {
      RateFactorPatternBase rateFactorPattern = rateFactor.getPattern();
      if (!rateFactorPattern.isAvailable(getOwner(), context))
      {
        modifier.removeFromRateFactors(rateFactor);
      }
      rateFactorPatternsSet.remove(rateFactorPattern);
    }
    // Patterns with no existing factor get one only if available. Example: patterns X, Y and Z
    // with factors for X (now unavailable) and Y remove X's factor, keep Y's, and create Z's only
    // if Z is available.
    for (RateFactorPatternBase rateFactorPattern : rateFactorPatternsSet)
    {
      if (rateFactorPattern.isAvailable(getOwner(), context))
      {
        InternalMethods.asModifierInternal(modifier).createRateFactor(rateFactorPattern);
      }
    }
  }

  @Override
  public Modifier[] getModifiers()
  {
    return getAdapter().getAllModifiers();
  }
  
  @Override
  public Modifier getModifier(ModifierPatternBase pattern)
  {
    // A null pattern returns null without scanning the modifiers.
    if (pattern == null)
      return null;

   for (Modifier modifier : getModifiers())
    {
      // If several modifiers match, only the first is returned.
      if (modifier.getPattern().equals(pattern))
      {
        return modifier;
      }
    }
    return null;
  }
  
  @Override
  public Modifier getModifier(String modifierPatternCode)
  {
   // Matching compares each modifier's type code with the given code; no match gives null.
   for (Modifier modifier : getModifiers())
    {
      // If several modifiers match, only the first is returned.
      if (modifier.getModifierType().equals(modifierPatternCode))
      {
        return modifier;
      }
    }
    return null;
  }

  @Override
  public Date getModifiableReferenceDate()
  {
    // A stored reference date takes precedence; otherwise it is computed from the policy line for
    // the current job and the modifiable's state, without storing it.
    Date refDateInternal = getAdapter().getReferenceDateInternal();
    return refDateInternal != null ? refDateInternal : getPolicyLine().getReferenceDateForCurrentJob(getModifiableState());
  }

  @Override
  public void denormalizeModifiableReferenceDate()
  {
    // Stores the computed date only when none is stored, so an existing value is never
    // overwritten; after clearModifiableReferenceDateInternal, getModifiableReferenceDate computes
    // it again.
    if (getAdapter().getReferenceDateInternal() == null)
    {
      Date referenceDate = getPolicyLine().getReferenceDateForCurrentJob(getModifiableState());
      getAdapter().setReferenceDateInternal(referenceDate);
    }
  }

  @Override
  public void clearModifiableReferenceDateInternal()
  {
    if (getAdapter().getReferenceDateInternal() != null)
    {
      getAdapter().setReferenceDateInternal(null);
    }
  }

  private void addToModifiers(Modifier modifier)
  {
    getAdapter().addToModifiers(modifier);
  }

  private ModifierAvailabilityContext getModifierAvailabilityContext(ModifierPatternBase modifierPattern)
  {
    // Each context pairs the owner with the given pattern's reference date and the full list of
    // defined patterns, not the list filtered by owner type.
    return new ModifierAvailabilityContextImpl(getOwner(),
        InternalMethods.asModifierPatternBaseInternal(modifierPattern).getReferenceDate(getOwner()), getAllDefinedModifierPatterns());
  }

  @Override
  public RateFactorAvailabilityContext getRateFactorAvailabilityContext(ModifierPatternBase modifierPattern)
  {
    return new RateFactorAvailabilityContextImpl(getOwner(),
        InternalMethods.asModifierPatternBaseInternal(modifierPattern).getReferenceDate(getOwner()), getAllDefinedModifierPatterns());
  }

  @Override
  public SymbolSet makeModifiableAvailabilitySymbolSet()
  {
    SymbolSet symbolSet = new SymbolSet();
    // The owner is registered under its type's relative name, so availability expressions can
    // refer to it by that name.
    symbolSet.add(getOwner().getIntrinsicType().getRelativeName(), getOwner().getIntrinsicType(), getOwner());
    return symbolSet;
  }

  public PolicyLine getPolicyLine()
  {
    // May be null, in which case the pattern lookup falls back to the product's patterns.
    return getAdapter().getPolicyLine();
  }

  @Override
  public PolicyPeriod getModifiablePolicyPeriod()
  {
    return getAdapter().getPolicyPeriod();
  }

  @Override
  public PolicyLine getModifiableLine()
  {
    return getPolicyLine();
  }

  @Override
  public Jurisdiction getModifiableState()
  {
    return getAdapter().getState();
  }

  public void addModifierToModifiable(Modifier modifier)
  {
    // Adds and removes go straight to the adapter, without the checks, state and date defaults
    // that createModifier applies.
    getAdapter().addToModifiers(modifier);
  }

  public void removeModifierFromModifiable(Modifier modifier)
  {
    getAdapter().removeFromModifiers(modifier);
  }

  public List<ModifierPatternBase> getModifierPatterns()
  {
    List<ModifierPatternBase> matchingPatterns = new ArrayList<>();
    
    for(ModifierPatternBase pattern : getAllDefinedModifierPatterns())
    {
      // A pattern is kept when the owner's type is assignable, nominally or structurally, to the
      // pattern's owning entity type; checkModifiersAgainstProductModel uses this filtered list.
      if(TypeUtil.isNominallyOrStructurallyAssignable(pattern.getOwningEntityType(), getOwner().getIntrinsicType())) {
        matchingPatterns.add(pattern);
      }
    }

    return matchingPatterns;
  }
  
  private List<? extends ModifierPatternBase> getAllDefinedModifierPatterns()
  {
    // The list returned is unfiltered; getModifierPatterns narrows it to the owner's type.
    if (getPolicyLine() != null)
      // use the modifier patterns declared on the line's pattern
      return getPolicyLine().getPattern().getModifierPatterns();

    // otherwise fall back to the product-level modifier patterns
    return getModifiablePolicyPeriod().getPolicy().getProduct().getModifierPatterns();
  }

  private ModifiableAdapter getAdapter()
  {
    // Every adapter use goes through this cast of the owner to its internal interface, done again
    // on each call.
    return InternalMethods.asModifiableInternal(getOwner());
  }
}
