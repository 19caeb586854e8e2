// Stand-in for the host platform's BOPCovCost: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class BOPCovCost extends Cost {
  public static final EntityTypeReference<BOPCovCost> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.BOPCovCost");
}
