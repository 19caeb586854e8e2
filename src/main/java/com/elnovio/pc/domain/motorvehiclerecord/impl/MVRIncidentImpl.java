/*
 * Wraps an MVRIncident entity as an editable, retireable bean proxy exposed through IMVRIncident.
 * Its parent is the owning MVR, returned as IMVRData. Every other getter passes the matching
 * entity field through unchanged, and no setter is defined here.
 */
package com.elnovio.pc.domain.motorvehiclerecord.impl;

import com.elnovio.pc.domain.motorvehiclerecord.MVRIncidentPulicMethods;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import entity.MVR;
import entity.MVRIncident;

import gw.api.motorvehiclerecord.IMVRData;

import java.util.Date;

import typekey.MVRIncidentType;

public class MVRIncidentImpl extends AbstractEditableRetireableBeanProxy
  implements MVRIncidentPulicMethods
{
  public MVRIncidentImpl(MVRIncident owner)
  {
    super(owner);
  }

  protected MVRIncident getOwner()
  {
    return ((MVRIncident)super.getOwner());
  }

  /**
   * The parent comes from the entity's motor vehicle record link, typed as MVR, which the return
   * widens to IMVRData.
   */
  public IMVRData getMVRDataParent()
  {
    return getMotorVehicleRecord();
  }

  private MVR getMotorVehicleRecord()
  {
    return getOwner().getMotorVehicleRecord();
  }

  /**
   * The incident type is an MVRIncidentType typekey, while violation codes, disposition and speed
   * fields are plain strings returned as stored.
   */
  public MVRIncidentType getIncidentType()
  {
    return getOwner().getIncidentType();
  }

  public String getCarrierViolationCode()
  {
    return getOwner().getCarrierViolationCode();
  }

  public Date getConvictionDate()
  {
    return getOwner().getConvictionDate();
  }

  public String getDescription()
  {
    return getOwner().getDescription();
  }

  /**
   * Points come back as an Integer, so callers must allow for null before unboxing or adding them
   * up.
   */
  public Integer getPoints()
  {
    return getOwner().getPoints();
  }

  public Date getViolationDate()
  {
    return getOwner().getViolationDate();
  }

  public String getLocation()
  {
    return getOwner().getLocation();
  }

  public String getState()
  {
    return getOwner().getState();
  }

  public String getViolationCode()
  {
    return getOwner().getViolationCode();
  }

  public String getCourt()
  {
    return getOwner().getCourt();
  }

  public Date getEligibleDate()
  {
    return getOwner().getEligibleDate();
  }

  public String getOrderNumber()
  {
    return getOwner().getOrderNumber();
  }

  public String getDisposition()
  {
    return getOwner().getDisposition();
  }

  public String getSpeed()
  {
    return getOwner().getSpeed();
  }

  public String getSpeedZone()
  {
    return getOwner().getSpeedZone();
  }

  public String getAccident()
  {
    return getOwner().getAccident();
  }

  public String getMisc()
  {
    return getOwner().getMisc();
  }

  /**
   * The incident number is likewise an Integer and may be null by type, so compare it with equals
   * rather than ==.
   */
  public Integer getIncidentNumber()
  {
    return getOwner().getIncidentNumber();
  }
}
