// Stand-in for the host platform's BAStateCovCost: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class BAStateCovCost extends Cost {
  public static final EntityTypeReference<BAStateCovCost> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.BAStateCovCost");
}
