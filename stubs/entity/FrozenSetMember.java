// Stand-in for the host platform's FrozenSetMember: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;

public interface FrozenSetMember extends com.elnovio._generated.entity.FrozenSetMemberInternal, KeyableBean {
  EntityTypeReference<FrozenSetMember> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.FrozenSetMember");
}
