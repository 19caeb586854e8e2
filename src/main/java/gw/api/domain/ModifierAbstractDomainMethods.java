/*
 * Domain-visible contract for a modifier: it exposes its rate factors, lets callers add or remove
 * one, and returns the modifiable that owns it.
 */
package gw.api.domain;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Modifiable;
import entity.RateFactor;

@EntityInterface(InterfaceVisibility.DOMAIN)
public interface ModifierAbstractDomainMethods {
  RateFactor[] getRateFactors();

  void addToRateFactors( RateFactor rf );

  void removeFromRateFactors( RateFactor rf );

  Modifiable getOwningModifiable();
}
