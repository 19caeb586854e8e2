// Stand-in for the host platform's PolicyNamedInsured: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;

public interface PolicyNamedInsured extends PolicyContactRole {
  EntityTypeReference<PolicyNamedInsured> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PolicyNamedInsured");

  default PolicyPeriod getBranch() {
    return (PolicyPeriod) StandInFieldStore.get(this, "Branch");
  }

  default void updateOfficialIDs() {
    ((com.elnovio.pc.domain.contact.PolicyNamedInsuredPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.contact.PolicyNamedInsuredPublicMethods")).updateOfficialIDs();
  }
}
