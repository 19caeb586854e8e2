// Stand-in for the host platform's Rewrite: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityTypeReference;

public class Rewrite implements Job {
  public static final EntityTypeReference<Rewrite> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Rewrite");

  public Rewrite(gw.pl.persistence.core.Bundle bundle) {
    bundle.add(this);
  }

}
