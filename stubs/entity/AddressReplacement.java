// Stand-in for the host platform's AddressReplacement: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;

public interface AddressReplacement extends KeyableBean {
  EntityTypeReference<AddressReplacement> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.AddressReplacement");

  default void setMergedPublicID(String b) {
    StandInFieldStore.set(this, "MergedPublicID", b);
  }
}
