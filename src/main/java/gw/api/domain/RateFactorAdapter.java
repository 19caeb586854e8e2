/*
 * Domain-visible contract giving a rate factor access to the modifier it belongs to.
 */
package gw.api.domain;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Modifier;

@EntityInterface(InterfaceVisibility.DOMAIN)
public interface RateFactorAdapter {
  Modifier getModifier();
}
