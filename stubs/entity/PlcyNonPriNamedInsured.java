// Stand-in for the host platform's PlcyNonPriNamedInsured: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public interface PlcyNonPriNamedInsured extends PolicyNamedInsured {
  EntityTypeReference<PlcyNonPriNamedInsured> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PlcyNonPriNamedInsured");
}
