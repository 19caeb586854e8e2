// Stand-in for the host platform's PolicyPriNamedInsured: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;

public class PolicyPriNamedInsured extends com.elnovio.pl.persistence.code.StandInBean implements PolicyNamedInsured, PolicyContactRole {
  public static final EntityTypeReference<PolicyPriNamedInsured> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PolicyPriNamedInsured");

  PolicyPriNamedInsured() {
  }

  public PolicyPriNamedInsured(gw.pl.persistence.core.Bundle bundle) {
    bundle.add(this);
  }


}
