// Stand-in for the host platform's VehicleClassCode: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;

public class VehicleClassCode implements KeyableBean {
  public static final EntityTypeReference<VehicleClassCode> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.VehicleClassCode");
}
