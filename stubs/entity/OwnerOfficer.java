// Stand-in for the host platform's OwnerOfficer: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;

public class OwnerOfficer extends com.elnovio.pl.persistence.code.StandInBean implements AccountContactRole {
  public static final EntityTypeReference<OwnerOfficer> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.OwnerOfficer");

  OwnerOfficer() {
  }

  public OwnerOfficer(gw.pl.persistence.core.Bundle bundle) {
    bundle.add(this);
  }
}
