/*
 * Wraps an MVROrder entity as an editable, retireable bean proxy exposed through IMVROrder.
 * getMVRData returns the order's MVR entities as IMVRData. The remaining getters read status,
 * response, dates and request IDs straight from the entity.
 */
package com.elnovio.pc.domain.motorvehiclerecord.impl;

import com.elnovio.pc.domain.motorvehiclerecord.MVROrderPublicMethods;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import entity.MVR;
import entity.MVROrder;

import gw.api.motorvehiclerecord.IMVRData;

import java.util.Date;

import typekey.MVRResponse;
import typekey.MVRStatus;

public class MVROrderImpl extends AbstractEditableRetireableBeanProxy
  implements MVROrderPublicMethods
{
  public MVROrderImpl(MVROrder owner)
  {
    super(owner);
  }

  protected MVROrder getOwner()
  {
    return ((MVROrder)super.getOwner());
  }

  public IMVRData[] getMVRData()
  {
    // Java array covariance lets the MVR array stand as IMVRData[], so storing a different
    // IMVRData implementation into it would throw ArrayStoreException.
    return getMVREntities();
  }

  private MVR[] getMVREntities()
  {
    return getOwner().getMVREntities();
  }

  public String getInternalRequestID()
  {
    return getOwner().getInternalRequestID();
  }

  public MVRStatus getOrderStatus()
  {
    return getOwner().getOrderStatus();
  }

  public MVRResponse getMVRResponse()
  {
    return getOwner().getMVRResponse();
  }

  public Date getStatusDate()
  {
    return getOwner().getStatusDate();
  }

  public Date getReportRequestedDate()
  {
    return getOwner().getReportRequestedDate();
  }

  public String getProviderRequestID()
  {
    return getOwner().getProviderRequestID();
  }
}
