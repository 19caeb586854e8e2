// Stand-in for the host platform's MVRIncident: only the members this code base calls.
package entity;

import java.util.Date;
import typekey.MVRIncidentType;

public class MVRIncident {
  public String getAccident() {
    return null;
  }

  public String getCarrierViolationCode() {
    return null;
  }

  public Date getConvictionDate() {
    return null;
  }

  public String getCourt() {
    return null;
  }

  public String getDescription() {
    return null;
  }

  public String getDisposition() {
    return null;
  }

  public Date getEligibleDate() {
    return null;
  }

  public Integer getIncidentNumber() {
    return null;
  }

  public MVRIncidentType getIncidentType() {
    return null;
  }

  public String getLocation() {
    return null;
  }

  public String getMisc() {
    return null;
  }

  public MVR getMotorVehicleRecord() {
    return null;
  }

  public String getOrderNumber() {
    return null;
  }

  public Integer getPoints() {
    return null;
  }

  public String getSpeed() {
    return null;
  }

  public String getSpeedZone() {
    return null;
  }

  public String getState() {
    return null;
  }

  public String getViolationCode() {
    return null;
  }

  public Date getViolationDate() {
    return null;
  }
}
