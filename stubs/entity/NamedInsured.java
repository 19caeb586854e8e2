// Stand-in for the host platform's NamedInsured: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;

public class NamedInsured extends com.elnovio.pl.persistence.code.StandInBean implements AccountContactRole {
  public static final EntityTypeReference<NamedInsured> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.NamedInsured");

  NamedInsured() {
  }

  public NamedInsured(gw.pl.persistence.core.Bundle bundle) {
    bundle.add(this);
  }
}
