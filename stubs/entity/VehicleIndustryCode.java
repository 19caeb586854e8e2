// Stand-in for the host platform's VehicleIndustryCode: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;

public class VehicleIndustryCode extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<VehicleIndustryCode> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.VehicleIndustryCode");

  public String getCode() {
    return (String) StandInFieldStore.get(this, "Code");
  }

  public typekey.VehicleIndustry getIndustry() {
    return (typekey.VehicleIndustry) StandInFieldStore.get(this, "Industry");
  }

  public typekey.VehicleIndustryUse getIndustryUse() {
    return (typekey.VehicleIndustryUse) StandInFieldStore.get(this, "IndustryUse");
  }
}
