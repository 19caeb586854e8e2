// Stand-in for the host platform's LaborClient: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;

public class LaborClient extends com.elnovio.pl.persistence.code.StandInBean implements AccountContactRole {
  public static final EntityTypeReference<LaborClient> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.LaborClient");

  LaborClient() {
  }

  public LaborClient(gw.pl.persistence.core.Bundle bundle) {
    bundle.add(this);
  }
}
