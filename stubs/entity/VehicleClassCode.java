// Stand-in for the host platform's VehicleClassCode: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;

public class VehicleClassCode extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<VehicleClassCode> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.VehicleClassCode");

  public String getCode() {
    return (String) StandInFieldStore.get(this, "Code");
  }

  public typekey.VehicleType getVehicleType() {
    return (typekey.VehicleType) StandInFieldStore.get(this, "VehicleType");
  }

  public typekey.VehiclePrimaryUse getPrimaryUse() {
    return (typekey.VehiclePrimaryUse) StandInFieldStore.get(this, "PrimaryUse");
  }

  public typekey.VehicleSizeClass getSizeClass() {
    return (typekey.VehicleSizeClass) StandInFieldStore.get(this, "SizeClass");
  }

  public typekey.RadiusCode getRadius() {
    return (typekey.RadiusCode) StandInFieldStore.get(this, "Radius");
  }

  public typekey.FleetType getFleet() {
    return (typekey.FleetType) StandInFieldStore.get(this, "Fleet");
  }

  public typekey.CombinedDriverExp getExperience() {
    return (typekey.CombinedDriverExp) StandInFieldStore.get(this, "Experience");
  }
}
