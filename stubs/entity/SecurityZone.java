// Stand-in for the host platform's SecurityZone: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;

public interface SecurityZone extends KeyableBean {
  EntityTypeReference<SecurityZone> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.SecurityZone");
}
