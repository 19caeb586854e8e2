// Stand-in for the host platform's Driver: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;

public class Driver extends com.elnovio.pl.persistence.code.StandInBean implements AccountContactRole {
  public static final EntityTypeReference<Driver> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Driver");

  Driver() {
  }

  public Driver(gw.pl.persistence.core.Bundle bundle) {
    bundle.add(this);
  }
}
