// Stand-in for the host platform's AddlInterest: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;

public class AddlInterest extends com.elnovio.pl.persistence.code.StandInBean implements AccountContactRole {
  public static final EntityTypeReference<AddlInterest> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.AddlInterest");

  AddlInterest() {
  }

  public AddlInterest(gw.pl.persistence.core.Bundle bundle) {
    bundle.add(this);
  }
}
