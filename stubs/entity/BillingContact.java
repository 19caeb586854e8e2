// Stand-in for the host platform's BillingContact: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;

public class BillingContact extends com.elnovio.pl.persistence.code.StandInBean implements AccountContactRole {
  public static final EntityTypeReference<BillingContact> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.BillingContact");

  BillingContact() {
  }

  public BillingContact(gw.pl.persistence.core.Bundle bundle) {
    bundle.add(this);
  }
}
