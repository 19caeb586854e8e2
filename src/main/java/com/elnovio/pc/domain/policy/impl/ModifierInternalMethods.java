/*
 * Internal-only entity interface that adds selection checking, pattern assignment and rate-factor
 * creation on top of the modifier's public methods.
 */
package com.elnovio.pc.domain.policy.impl;

import com.elnovio.pc.domain.policy.ModifierPublicMethods;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.RateFactor;

import gw.api.productmodel.ModifierPatternBase;
import gw.api.productmodel.RateFactorPatternBase;

@EntityInterface(InterfaceVisibility.INTERNAL)
public interface ModifierInternalMethods extends ModifierPublicMethods {

  public boolean isSelected();

  public void setPattern(ModifierPatternBase pattern);

  public RateFactor createRateFactor(RateFactorPatternBase rateFactorPattern);

}
