// Stand-in for the host platform's PolicyLinePatternFilteredLookup: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;

public interface PolicyLinePatternFilteredLookup extends KeyableBean {
  EntityTypeReference<PolicyLinePatternFilteredLookup> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PolicyLinePatternFilteredLookup");

  default String getPolicyLinePatternCode() {
    return (String) StandInFieldStore.get(this, "PolicyLinePatternCode");
  }
}
