// Stand-in for the host platform's LastAssignedUserContainer: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public interface LastAssignedUserContainer extends com.elnovio._generated.entity.LastAssignedUserContainerInternal, KeyableBean {
  EntityTypeReference<LastAssignedUserContainer> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.LastAssignedUserContainer");
}
