// Stand-in for the host platform's AddlInsured: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;

public class AddlInsured extends com.elnovio.pl.persistence.code.StandInBean implements AccountContactRole {
  public static final EntityTypeReference<AddlInsured> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.AddlInsured");

  AddlInsured() {
  }

  public AddlInsured(gw.pl.persistence.core.Bundle bundle) {
    bundle.add(this);
  }
}
