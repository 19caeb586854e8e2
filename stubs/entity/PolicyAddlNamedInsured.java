// Stand-in for the host platform's PolicyAddlNamedInsured: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public interface PolicyAddlNamedInsured extends PlcyNonPriNamedInsured {
  EntityTypeReference<PolicyAddlNamedInsured> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PolicyAddlNamedInsured");
  default void setRelationship(Object o) {
    StandInFieldStore.set(this, "Relationship", o);
  }

  final class Instance extends com.elnovio.pl.persistence.code.StandInBean implements PolicyAddlNamedInsured {
  }
}
