// Stand-in for the host platform's PolicyBillingContact: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;

public class PolicyBillingContact extends com.elnovio.pl.persistence.code.StandInBean implements PolicyContactRole {
  public static final EntityTypeReference<PolicyBillingContact> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PolicyBillingContact");

  PolicyBillingContact() {
  }

  public PolicyBillingContact(gw.pl.persistence.core.Bundle bundle) {
    bundle.add(this);
  }
}
