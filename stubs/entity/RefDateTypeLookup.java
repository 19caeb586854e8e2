// Stand-in for the host platform's RefDateTypeLookup: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;

public interface RefDateTypeLookup extends KeyableBean {
  EntityTypeReference<RefDateTypeLookup> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.RefDateTypeLookup");

  default void setLookupTableCode(String s) {
    StandInFieldStore.set(this, "LookupTableCode", s);
  }
}
