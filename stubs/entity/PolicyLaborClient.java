// Stand-in for the host platform's PolicyLaborClient: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;

public class PolicyLaborClient extends com.elnovio.pl.persistence.code.StandInBean implements PolicyContactRole {
  public static final EntityTypeReference<PolicyLaborClient> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PolicyLaborClient");

  PolicyLaborClient() {
  }

  public PolicyLaborClient(gw.pl.persistence.core.Bundle bundle) {
    bundle.add(this);
  }
}
