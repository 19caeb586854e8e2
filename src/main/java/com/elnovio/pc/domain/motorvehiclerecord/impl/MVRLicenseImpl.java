/*
 * Wraps an MVRLicense entity as an editable, retireable bean proxy exposed through IMVRLicense.
 * Its parent is the owning MVR, widened to IMVRData. Every other getter returns the matching
 * entity field as stored, and no setters are defined here.
 */
package com.elnovio.pc.domain.motorvehiclerecord.impl;

import com.elnovio.pc.domain.motorvehiclerecord.MVRLicensePublicMethods;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import entity.MVR;
import entity.MVRLicense;

import gw.api.motorvehiclerecord.IMVRData;

import java.util.Date;

import typekey.State;

public class MVRLicenseImpl extends AbstractEditableRetireableBeanProxy
  implements MVRLicensePublicMethods
{
  public MVRLicenseImpl(MVRLicense owner)
  {
    super(owner);
  }

  protected MVRLicense getOwner()
  {
    return ((MVRLicense)super.getOwner());
  }

  /**
   * The parent is the MVR the license belongs to, returned through the interface type so callers
   * need not see the entity.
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
   * Returns a Boolean object, so the result can be null and unboxing it directly would throw
   * NullPointerException.
   */
  public Boolean isPrimaryLicense()
  {
    return getOwner().isPrimaryLicense();
  }

  public String getLicenseNumber()
  {
    return getOwner().getLicenseNumber();
  }

  /**
   * License state comes back as a State typekey, whereas license type, class and status are plain
   * strings.
   */
  public State getLicenseState()
  {
    return getOwner().getLicenseState();
  }

  public String getLicenseClass()
  {
    return getOwner().getLicenseClass();
  }

  public Date getOriginallyIssued()
  {
    return getOwner().getOriginallyIssued();
  }

  public Date getIssuedDate()
  {
    return getOwner().getIssuedDate();
  }

  public Date getExpireDate()
  {
    return getOwner().getExpireDate();
  }

  public String getLicenseType()
  {
    return getOwner().getLicenseType();
  }

  public String getLicenseStatus()
  {
    return getOwner().getLicenseStatus();
  }

  public String getRestrictions()
  {
    return getOwner().getRestrictions();
  }

  public String getEndorsements()
  {
    return getOwner().getEndorsements();
  }

  /**
   * Points are an Integer and may be null, so guard before arithmetic.
   */
  public Integer getPoints()
  {
    return getOwner().getPoints();
  }

  public Date getReinstateDate()
  {
    return getOwner().getReinstateDate();
  }

  public Boolean isNonResidentMilitary()
  {
    return getOwner().isNonResidentMilitary();
  }

  public String getBoatClass()
  {
    return getOwner().getBoatClass();
  }
}
