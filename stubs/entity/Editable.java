// Stand-in for the host platform's Editable: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;

public interface Editable extends com.elnovio._generated.entity.EditableInternal, KeyableBean {
  EntityTypeReference<Editable> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Editable");
  DynamicEntityPropertyInfoReference CREATETIME_DYNPROP = new DynamicEntityPropertyInfoReference<>("CreateTime", false);
}
