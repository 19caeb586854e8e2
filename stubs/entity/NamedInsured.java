// Stand-in for the host platform's NamedInsured: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;

public interface NamedInsured extends AccountContactRole {
  EntityTypeReference<NamedInsured> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.NamedInsured");

  final class Instance implements NamedInsured {
  }
}
