package com.elnovio.pc.domain.policy.impl;

import com.elnovio.pc.domain.policy.ModifiablePublicMethods;
import com.elnovio.pc.domain.productmodel.RateFactorAvailabilityContext;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;
import com.elnovio.pl.system.expression.SymbolSet;

import entity.Modifier;

import gw.api.productmodel.ModifierPatternBase;

/**
 * Internal-only entity interface; ModifiableImpl adds modifier creation and availability helpers
 * to the public methods.
 */
@EntityInterface(InterfaceVisibility.INTERNAL)
public interface ModifiableInternalMethods extends ModifiablePublicMethods
{
  /**
   * In ModifiableImpl this throws IllegalStateException for an undefined pattern or one that
   * already has a modifier.
   */
  Modifier createModifier(ModifierPatternBase pattern);

  RateFactorAvailabilityContext getRateFactorAvailabilityContext(ModifierPatternBase modifierPattern);

  /**
   * Builds the symbol set that is used for product model based availability of Modifiers and RateFactors
   * on the current Modifiable object.
   * @return A symbol set holding the Modifiable.
   */
  SymbolSet makeModifiableAvailabilitySymbolSet();
}
