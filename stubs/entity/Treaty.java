// Stand-in for the host platform's Treaty: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.pl.persistence.core.Bundle;

public class Treaty extends com.elnovio.pl.persistence.code.StandInBean implements RIAgreement {
  public static final EntityTypeReference<Treaty> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Treaty");
}
