// Stand-in for the host platform's PolicyPriNamedInsured: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;

public interface PolicyPriNamedInsured extends PolicyNamedInsured, PolicyContactRole {
  EntityTypeReference<PolicyPriNamedInsured> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PolicyPriNamedInsured");



  final class Instance implements PolicyPriNamedInsured {
  }
}
