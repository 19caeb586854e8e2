// Stand-in for the host platform's PolicySecNamedInsured: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;

public interface PolicySecNamedInsured extends PlcyNonPriNamedInsured, PolicyContactRole {
  EntityTypeReference<PolicySecNamedInsured> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PolicySecNamedInsured");


  final class Instance extends com.elnovio.pl.persistence.code.StandInBean implements PolicySecNamedInsured {
  }
}
