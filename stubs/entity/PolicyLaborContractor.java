// Stand-in for the host platform's PolicyLaborContractor: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;

public class PolicyLaborContractor extends com.elnovio.pl.persistence.code.StandInBean implements PolicyContactRole {
  public static final EntityTypeReference<PolicyLaborContractor> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PolicyLaborContractor");

  PolicyLaborContractor() {
  }

  public PolicyLaborContractor(gw.pl.persistence.core.Bundle bundle) {
    bundle.add(this);
  }
}
