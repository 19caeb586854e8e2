// Stand-in for the host platform's IMSignCovCost: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class IMSignCovCost extends Cost {
  public static final EntityTypeReference<IMSignCovCost> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.IMSignCovCost");
}
