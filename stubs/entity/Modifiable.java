// Stand-in for the host platform's Modifiable: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.api.productmodel.ModifierPatternBase;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.BundleProvider;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.Jurisdiction;

public interface Modifiable extends com.elnovio._generated.entity.ModifiableInternal, EffDated {
  EntityTypeReference<Modifiable> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Modifiable");

  default entity.PolicyLine getModifiableLine() {
    return ((com.elnovio.pc.domain.policy.ModifiablePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.ModifiablePublicMethods")).getModifiableLine();
  }

  default entity.PolicyPeriod getModifiablePolicyPeriod() {
    return ((com.elnovio.pc.domain.policy.ModifiablePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.ModifiablePublicMethods")).getModifiablePolicyPeriod();
  }

  default java.util.Date getModifiableReferenceDate() {
    return ((com.elnovio.pc.domain.policy.ModifiablePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.ModifiablePublicMethods")).getModifiableReferenceDate();
  }

  default typekey.Jurisdiction getModifiableState() {
    return ((com.elnovio.pc.domain.policy.ModifiablePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.ModifiablePublicMethods")).getModifiableState();
  }

  default entity.Modifier getModifier(gw.api.productmodel.ModifierPatternBase modifierPattern) {
    return ((com.elnovio.pc.domain.policy.ModifiablePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.ModifiablePublicMethods")).getModifier(modifierPattern);
  }

  default entity.Modifier getModifier(final String modifierPatternBase) {
    return ((com.elnovio.pc.domain.policy.ModifiablePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.ModifiablePublicMethods")).getModifier(modifierPatternBase);
  }

  default entity.Modifier[] getModifiers() {
    return ((com.elnovio.pc.domain.policy.ModifiablePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.ModifiablePublicMethods")).getModifiers();
  }

  default PolicyLine getPolicyLine() {
    return this instanceof PolicyLine ? (PolicyLine) this : (PolicyLine) StandInFieldStore.get(this, "PolicyLine");
  }

  default typekey.Jurisdiction getState() {
    return (typekey.Jurisdiction) StandInFieldStore.get(this, "State");
  }

  default java.util.Date getReferenceDateInternal() {
    return (java.util.Date) StandInFieldStore.get(this, "ReferenceDateInternal");
  }

  default void setReferenceDateInternal(java.util.Date date) {
    StandInFieldStore.set(this, "ReferenceDateInternal", date);
  }
}
