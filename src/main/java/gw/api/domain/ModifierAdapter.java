/*
 * Internal extension of the modifier domain methods that adds a factory for a raw rate factor.
 */
package gw.api.domain;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.RateFactor;

@EntityInterface(InterfaceVisibility.INTERNAL)
public interface ModifierAdapter extends ModifierAbstractDomainMethods {
  RateFactor createRawRateFactor();
}
