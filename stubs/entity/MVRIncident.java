// Stand-in for the host platform's MVRIncident: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;
import typekey.MVRIncidentType;

public class MVRIncident extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean, gw.api.motorvehiclerecord.IMVRIncident {
  public static final EntityTypeReference<MVRIncident> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.MVRIncident");
  public String getAccident() {
    return (String) StandInFieldStore.get(this, "Accident");
  }

  public String getCarrierViolationCode() {
    return (String) StandInFieldStore.get(this, "CarrierViolationCode");
  }

  public java.util.Date getConvictionDate() {
    return (java.util.Date) StandInFieldStore.get(this, "ConvictionDate");
  }

  public String getCourt() {
    return (String) StandInFieldStore.get(this, "Court");
  }

  public String getDescription() {
    return (String) StandInFieldStore.get(this, "Description");
  }

  public String getDisposition() {
    return (String) StandInFieldStore.get(this, "Disposition");
  }

  public java.util.Date getEligibleDate() {
    return (java.util.Date) StandInFieldStore.get(this, "EligibleDate");
  }

  public Integer getIncidentNumber() {
    return (Integer) StandInFieldStore.get(this, "IncidentNumber");
  }

  public typekey.MVRIncidentType getIncidentType() {
    return (typekey.MVRIncidentType) StandInFieldStore.get(this, "IncidentType");
  }

  public String getLocation() {
    return (String) StandInFieldStore.get(this, "Location");
  }

  public String getMisc() {
    return (String) StandInFieldStore.get(this, "Misc");
  }

  public MVR getMotorVehicleRecord() {
    return (MVR) StandInFieldStore.get(this, "MotorVehicleRecord");
  }

  public String getOrderNumber() {
    return (String) StandInFieldStore.get(this, "OrderNumber");
  }

  public Integer getPoints() {
    return (Integer) StandInFieldStore.get(this, "Points");
  }

  public String getSpeed() {
    return (String) StandInFieldStore.get(this, "Speed");
  }

  public String getSpeedZone() {
    return (String) StandInFieldStore.get(this, "SpeedZone");
  }

  public String getState() {
    return (String) StandInFieldStore.get(this, "State");
  }

  public String getViolationCode() {
    return (String) StandInFieldStore.get(this, "ViolationCode");
  }

  public java.util.Date getViolationDate() {
    return (java.util.Date) StandInFieldStore.get(this, "ViolationDate");
  }

  @Override
  public gw.api.motorvehiclerecord.IMVRData getMVRDataParent() {
    return (gw.api.motorvehiclerecord.IMVRData) StandInFieldStore.get(this, "MVRDataParent");
  }
}
