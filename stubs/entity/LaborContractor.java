// Stand-in for the host platform's LaborContractor: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;

public class LaborContractor extends com.elnovio.pl.persistence.code.StandInBean implements AccountContactRole {
  public static final EntityTypeReference<LaborContractor> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.LaborContractor");

  LaborContractor() {
  }

  public LaborContractor(gw.pl.persistence.core.Bundle bundle) {
    bundle.add(this);
  }
}
