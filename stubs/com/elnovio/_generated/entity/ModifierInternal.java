// Stand-in for the host platform's ModifierInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.EffDatedBase;
import entity.Modifiable;
import entity.RateFactor;
import gw.api.domain.ModifierAdapter;
import gw.api.productmodel.ModifierPatternBase;
import gw.api.productmodel.RateFactorPatternBase;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Keeps rate factors in the RateFactors array through StandInLinks and reads the owner from the
 * OwningModifiable link; createRawRateFactor and getSliceUntyped always return null here, while
 * pattern, selection and rate-factor creation go to ModifierInternalMethods.
 */
public class ModifierInternal extends com.elnovio.pl.persistence.code.StandInBean implements ModifierAdapter {
  public void addToRateFactors(RateFactor rateFactor) {
    StandInLinks.addTo(this, "RateFactors", rateFactor, RateFactor.class);
  }

  public RateFactor createRateFactor(RateFactorPatternBase rateFactorPatternBase) {
    return ((com.elnovio.pc.domain.policy.impl.ModifierInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.policy.impl.ModifierInternalMethods")).createRateFactor(rateFactorPatternBase);
  }

  public RateFactor createRawRateFactor() {
    return null;
  }

  public Modifiable getOwningModifiable() {
    return (Modifiable) StandInLinks.get(this, "OwningModifiable");
  }

  public RateFactor[] getRateFactors() {
    return StandInLinks.array(this, "RateFactors", RateFactor.class);
  }

  public EffDatedBase getSliceUntyped(Date date) {
    return null;
  }

  public boolean isSelected() {
    return ((com.elnovio.pc.domain.policy.impl.ModifierInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.policy.impl.ModifierInternalMethods")).isSelected();
  }

  public void removeFromRateFactors(RateFactor rateFactor) {
    StandInLinks.removeFrom(this, "RateFactors", rateFactor);
  }

  public void setPattern(ModifierPatternBase modifierPatternBase) {
    ((com.elnovio.pc.domain.policy.impl.ModifierInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.policy.impl.ModifierInternalMethods")).setPattern(modifierPatternBase);
  }

  public void setPatternCode(String s) {
    ((entity.KeyableBean) this).setFieldValue("PatternCode", s);
  }

  public void setRateModifier(BigDecimal bigDecimal) {
    ((entity.KeyableBean) this).setFieldValue("RateModifier", bigDecimal);
  }
}
