// Stand-in for the host platform's EffDatedContainer: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.entity.IEntityType;
import gw.pl.persistence.type.EntityTypeReference;

public interface EffDatedContainer extends KeyableBean {
  EntityTypeReference<EffDatedContainer> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.EffDatedContainer");

}
