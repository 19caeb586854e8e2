// Stand-in for the host platform's Retireable: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;

public interface Retireable extends com.elnovio._generated.entity.RetireableInternal, KeyableBean {
  EntityTypeReference<Retireable> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Retireable");
  DynamicEntityPropertyInfoReference<IColumnPropertyInfo> RETIRED_DYNPROP = new DynamicEntityPropertyInfoReference<>("Retired", false);

  default Boolean isRetired() {
    return (Boolean) StandInFieldStore.get(this, "Retired");
  }
}
