// Stand-in for the host platform's PolicyAddlInsured: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class PolicyAddlInsured extends com.elnovio.pl.persistence.code.StandInBean implements PolicyContactRole {
  public static final EntityTypeReference<PolicyAddlInsured> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PolicyAddlInsured");

  PolicyAddlInsured() {
  }

  public PolicyAddlInsured(gw.pl.persistence.core.Bundle bundle) {
    bundle.add(this);
  }
}
