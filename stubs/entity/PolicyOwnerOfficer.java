// Stand-in for the host platform's PolicyOwnerOfficer: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;

public class PolicyOwnerOfficer extends com.elnovio.pl.persistence.code.StandInBean implements PolicyContactRole {
  public static final EntityTypeReference<PolicyOwnerOfficer> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PolicyOwnerOfficer");

  PolicyOwnerOfficer() {
  }

  public PolicyOwnerOfficer(gw.pl.persistence.core.Bundle bundle) {
    bundle.add(this);
  }
}
