/*
 * Wraps an MVR entity as an editable, retireable bean proxy and presents it as IMVRData. Most
 * getters read straight through to the owning entity. Incidents, licenses and the parent order are
 * returned as their IMVR interface types. Setting the parent order goes through the entity's
 * internal interface.
 */
package com.elnovio.pc.domain.motorvehiclerecord.impl;

import com.elnovio.pc.domain.motorvehiclerecord.MVRPublicMethods;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import entity.MVR;
import entity.MVRIncident;
import entity.MVRLicense;
import entity.MVROrder;

import gw.api.motorvehiclerecord.IMVRIncident;
import gw.api.motorvehiclerecord.IMVRLicense;
import gw.api.motorvehiclerecord.IMVROrder;

import java.util.Date;

import typekey.GenderType;

public class MVRImpl extends AbstractEditableRetireableBeanProxy
  implements MVRPublicMethods
{
  public MVRImpl(MVR owner)
  {
    super(owner);
  }

  protected MVR getOwner()
  {
    return ((MVR)super.getOwner());
  }

  /**
   * Java array covariance lets the MVRIncident array from the entity be returned as IMVRIncident[]
   * with no conversion. The same applies to licenses below.
   */
  public IMVRIncident[] getIncidents()
  {
    return getIncidentEntities();
  }

  public IMVRLicense[] getLicenses()
  {
    return getLicenseEntities();
  }

  public IMVROrder getMVROrderParent()
  {
    return getMVROrder();
  }

  public void setMVROrderParent(IMVROrder param)
  {
    // Only MVROrder entities are accepted. Any other IMVROrder implementation, or null, is ignored
    // without error and the current order stays.
    if ((param instanceof MVROrder))
      setMVROrder((MVROrder)param);
  }

  private boolean equal_helper(Object a, Object b)
  {
    // Two nulls count as equal and a null first argument never equals a non-null one. Otherwise
    // a.equals(b) decides.
    if ((a == null) && (b == null))
      return true;
    if (a == null) {
      return false;
    }
    return a.equals(b);
  }

  private MVRIncident[] getIncidentEntities()
  {
    return getOwner().getIncidentEntities();
  }

  private MVRLicense[] getLicenseEntities()
  {
    return getOwner().getLicenseEntities();
  }

  private MVROrder getMVROrder()
  {
    return getOwner().getMVROrder();
  }

  private void setMVROrder(MVROrder param)
  {
    // The order link is written through the internal interface returned by
    // InternalMethods.asMVRInternal.
    InternalMethods.asMVRInternal(getOwner()).setMVROrder(param);
  }

  /**
   * From here on each getter returns the owner's field as it is, so an unset field reaches the
   * caller as null.
   */
  public Integer getReportNumber()
  {
    return getOwner().getReportNumber();
  }

  public String getFirstName()
  {
    return getOwner().getFirstName();
  }

  public String getLastName()
  {
    return getOwner().getLastName();
  }

  public String getMiddleName()
  {
    return getOwner().getMiddleName();
  }

  public String getAddress()
  {
    return getOwner().getAddress();
  }

  public String getSSN()
  {
    return getOwner().getSSN();
  }

  public Date getDateOfBirth()
  {
    return getOwner().getDateOfBirth();
  }

  public GenderType getGender()
  {
    return getOwner().getGender();
  }

  public Integer getYearsRequested()
  {
    return getOwner().getYearsRequested();
  }

  public Date getReportDate()
  {
    return getOwner().getReportDate();
  }

  public String getHeight()
  {
    return getOwner().getHeight();
  }

  public String getWeight()
  {
    return getOwner().getWeight();
  }

  public String getEyes()
  {
    return getOwner().getEyes();
  }

  public String getHair()
  {
    return getOwner().getHair();
  }

  public String getRace()
  {
    return getOwner().getRace();
  }

  /**
   * Returns a Boolean object rather than a primitive, so the result can be null and unboxing it
   * directly would throw NullPointerException.
   */
  public Boolean isDonor()
  {
    return getOwner().isDonor();
  }

  public String getMiscellaneous()
  {
    return getOwner().getMiscellaneous();
  }

  public String getAdditionalDrivers()
  {
    return getOwner().getAdditionalDrivers();
  }
}
