// Stand-in for the host platform's DestructionRootPinnable: only the members this code base calls.
package entity;

import gw.api.domain.PinnableVisitor;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Collection;

public interface DestructionRootPinnable extends Contact {
  EntityTypeReference<DestructionRootPinnable> TYPE = null;

  default void accept(PinnableVisitor pinnableVisitor) {
  }


  default String getDisplayName() {
    return null;
  }


  default Collection getPinnableChildren() {
    return null;
  }

  default Collection<? extends Object> getPinnableDescendants() {
    return null;
  }

  default Iterable<DestructionRootPinnable> getPinnableParents() {
    return null;
  }

  default boolean isDoNotDestroy() {
    return false;
  }

  default boolean isPurgeableEvenWithUnpurgeableSiblings() {
    return false;
  }
}
