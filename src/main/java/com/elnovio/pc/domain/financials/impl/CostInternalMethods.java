/*
 * Internal-visibility entity interface for costs that adds, to the public cost methods, a
 * key-based FX rate setter marked as overriding the generated accessor.
 */
package com.elnovio.pc.domain.financials.impl;

import com.elnovio.pc.domain.financials.CostPublicMethods;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;
import com.elnovio.pl.persistence.codegen.annotation.OverridesAccessor;

import gw.pl.persistence.core.Key;

@EntityInterface( InterfaceVisibility.INTERNAL )
public interface CostInternalMethods extends CostPublicMethods {
  @OverridesAccessor
  void setPolicyFXRateID(Key currencyConverterID);
}
