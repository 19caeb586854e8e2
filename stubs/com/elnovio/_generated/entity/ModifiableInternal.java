// Stand-in for the host platform's ModifiableInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pc.domain.productmodel.RateFactorAvailabilityContext;
import com.elnovio.pl.system.expression.SymbolSet;
import gw.api.domain.ModifiableAdapter;
import gw.api.productmodel.ModifierPatternBase;

/**
 * Keeps modifiers in the bean's Modifiers array through StandInLinks, pointing each added
 * modifier's OwningModifiable back at this bean, and hands creation, rate-factor context and
 * symbol-set calls to ModifiableInternalMethods; postUpdateModifiers does nothing here.
 */
public interface ModifiableInternal extends ModifiableAdapter {
  default void createModifier(ModifierPatternBase modifierPatternBase) {
    ((com.elnovio.pc.domain.policy.impl.ModifiableInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.policy.impl.ModifiableInternalMethods")).createModifier(modifierPatternBase);
  }

  default RateFactorAvailabilityContext getRateFactorAvailabilityContext(ModifierPatternBase modifierPatternBase) {
    return ((com.elnovio.pc.domain.policy.impl.ModifiableInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.policy.impl.ModifiableInternalMethods")).getRateFactorAvailabilityContext(modifierPatternBase);
  }

  default SymbolSet makeModifiableAvailabilitySymbolSet() {
    return ((com.elnovio.pc.domain.policy.impl.ModifiableInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.policy.impl.ModifiableInternalMethods")).makeModifiableAvailabilitySymbolSet();
  }

  // The modifiable's modifiers, kept in its Modifiers array.


  default entity.PolicyPeriod getPolicyPeriod() {
    return StandInLinks.branchOf(this);
  }


  default entity.Modifier[] getAllModifiers() {
    return StandInLinks.array(this, "Modifiers", entity.Modifier.class);
  }

  default void addToModifiers(entity.Modifier modifier) {
    StandInLinks.addTo(this, "Modifiers", modifier, entity.Modifier.class);
    StandInLinks.set(modifier, "OwningModifiable", this);
  }

  default void removeFromModifiers(entity.Modifier modifier) {
    StandInLinks.removeFrom(this, "Modifiers", modifier);
  }

  default entity.Modifier createRawModifier() {
    return StandInLinks.newIn(this, new entity.Modifier());
  }

  default void postUpdateModifiers() {
  }


}
