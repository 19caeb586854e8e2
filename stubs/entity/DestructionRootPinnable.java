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
  }



  default java.util.List<DestructionRootPinnable> getPinnableChildren() {
    return (java.util.List<DestructionRootPinnable>) StandInFieldStore.get(this, "PinnableChildren");
  }

  default java.util.List<DestructionRootPinnable> getPinnableDescendants() {
    return (java.util.List<DestructionRootPinnable>) StandInFieldStore.get(this, "PinnableDescendants");
  }

  default java.util.List<DestructionRootPinnable> getPinnableParents() {
    return (java.util.List<DestructionRootPinnable>) StandInFieldStore.get(this, "PinnableParents");
  }

  default boolean isDoNotDestroy() {
    Object value = StandInFieldStore.get(this, "DoNotDestroy");
    return value == null ? false : (Boolean) value;
  }

  default boolean isPurgeableEvenWithUnpurgeableSiblings() {
    Object value = StandInFieldStore.get(this, "PurgeableEvenWithUnpurgeableSiblings");
    return value == null ? false : (Boolean) value;
  }
}
