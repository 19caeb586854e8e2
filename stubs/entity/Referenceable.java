// Stand-in for the host platform's Referenceable: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;

public interface Referenceable extends com.elnovio._generated.entity.ReferenceableInternal, KeyableBean {
  EntityTypeReference<Referenceable> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Referenceable");
  DynamicEntityPropertyInfoReference REFERENCED_DYNPROP = new DynamicEntityPropertyInfoReference<>("Referenced", false);


  default boolean isReferenced() {
    Object value = StandInFieldStore.get(this, "Referenced");
    return value == null ? false : (Boolean) value;
  }

  default void mergeReferenceWith(entity.Referenceable referenceable) {
    ((com.elnovio.pc.domain.archiving.ReferenceablePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.archiving.ReferenceablePublicMethods")).mergeReferenceWith(referenceable);
  }

  default void setFieldValue(IEntityPropertyInfo iEntityPropertyInfo, boolean b) {
    StandInFieldStore.set(this, iEntityPropertyInfo, b);
  }
}
