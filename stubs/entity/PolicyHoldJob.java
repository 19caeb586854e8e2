// Stand-in for the host platform's PolicyHoldJob: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;

public interface PolicyHoldJob extends KeyableBean {
  EntityTypeReference<PolicyHoldJob> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PolicyHoldJob");
}
