// Stand-in for the host platform's DestructionRootPinnable: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.api.domain.PinnableVisitor;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Collection;

public interface DestructionRootPinnable extends KeyableBean {
  EntityTypeReference<DestructionRootPinnable> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.DestructionRootPinnable");

  default void accept(PinnableVisitor pinnableVisitor) {
    ((com.elnovio.pc.domain.personaldata.PinnableDomainMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.personaldata.PinnableDomainMethods")).accept(pinnableVisitor);
  }



  default java.util.List<DestructionRootPinnable> getPinnableChildren() {
    return ((com.elnovio.pc.domain.personaldata.PinnableDomainMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.personaldata.PinnableDomainMethods")).getPinnableChildren();
  }

  default java.util.List<DestructionRootPinnable> getPinnableDescendants() {
    return ((com.elnovio.pc.domain.personaldata.PinnableDomainMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.personaldata.PinnableDomainMethods")).getPinnableDescendants();
  }

  default java.util.List<DestructionRootPinnable> getPinnableParents() {
    return ((com.elnovio.pc.domain.personaldata.PinnableDomainMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.personaldata.PinnableDomainMethods")).getPinnableParents();
  }

  default boolean isDoNotDestroy() {
    Object value = StandInFieldStore.get(this, "DoNotDestroy");
    return value == null ? false : (Boolean) value;
  }

  default boolean isPurgeableEvenWithUnpurgeableSiblings() {
    return ((com.elnovio.pc.domain.personaldata.PinnableDomainMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.personaldata.PinnableDomainMethods")).isPurgeableEvenWithUnpurgeableSiblings();
  }
}
