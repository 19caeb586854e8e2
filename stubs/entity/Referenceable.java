// Stand-in for the host platform's Referenceable: only the members this code base calls.
package entity;

import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;

public interface Referenceable {
  DynamicEntityPropertyInfoReference REFERENCED_DYNPROP = null;


  default boolean isReferenced() {
    return false;
  }

  default void mergeReferenceWith(Referenceable referenceable) {
  }

  default void setFieldValue(IEntityPropertyInfo iEntityPropertyInfo, boolean b) {
  }
}
