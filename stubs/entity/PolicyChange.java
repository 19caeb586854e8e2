// Stand-in for the host platform's PolicyChange: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public interface PolicyChange extends Job {
  EntityTypeReference<PolicyChange> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PolicyChange");
}
