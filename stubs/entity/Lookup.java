// Stand-in for the host platform's Lookup: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public interface Lookup extends KeyableBean, com.elnovio._generated.entity.LookupInternal {
  EntityTypeReference<Lookup> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Lookup");
  DynamicEntityPropertyInfoReference LOOKUPTABLECODE_DYNPROP = new DynamicEntityPropertyInfoReference<>("LookupTableCode", false);

  default void setLookupTableCode(String s) {
    StandInFieldStore.set(this, "LookupTableCode", s);
  }
}
