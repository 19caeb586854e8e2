// Stand-in for the host platform's BusinessVehicleCovCost: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class BusinessVehicleCovCost extends Cost {
  public static final EntityTypeReference<BusinessVehicleCovCost> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.BusinessVehicleCovCost");
}
