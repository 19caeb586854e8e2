/*
 * Describes one incident on a motor vehicle record, returned by IMVRData.getIncidents, with
 * getMVRDataParent leading back to that record; every member is read-only.
 */
package gw.api.motorvehiclerecord;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import java.util.Date;

import typekey.MVRIncidentType;

@EntityInterface(InterfaceVisibility.PUBLIC)
public interface IMVRIncident {
  IMVRData getMVRDataParent();
  MVRIncidentType getIncidentType();
  String getCarrierViolationCode();
  Date getConvictionDate();
  String getDescription();
  Integer getPoints();
  Date getViolationDate();
  String getLocation();
  String getState();
  String getViolationCode();
  String getCourt();
  Date getEligibleDate();
  String getOrderNumber();
  String getDisposition();
  /**
   * Speed and speed zone are text, not numbers, so they compare as strings.
   */
  String getSpeed();
  String getSpeedZone();
  String getAccident();
  String getMisc();
  Integer getIncidentNumber();
}
