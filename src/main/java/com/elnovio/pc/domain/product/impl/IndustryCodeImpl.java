/*
 * Proxy adding date availability to an IndustryCode: isAvailable reads the owner's effective and
 * expiration dates and asks DateTimeUtil.isWithinPeriod whether the reference date falls within
 * that period.
 */
package com.elnovio.pc.domain.product.impl;

import com.elnovio.pc.domain.product.IndustryCodePublicMethods;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;
import com.elnovio.pl.system.util.DateTimeUtil;

import entity.IndustryCode;

import java.util.Date;

public class IndustryCodeImpl
  extends AbstractEditableRetireableBeanProxy
  implements IndustryCodePublicMethods
{
  public IndustryCodeImpl( IndustryCode owner )
  {
    super( owner );
  }

  /**
   * Narrows the base-class owner to IndustryCode so the private getters can read its date fields
   * without casting.
   */
  @Override
  protected IndustryCode getOwner()
  {
    return (IndustryCode) super.getOwner();
  }

  @Override
  public boolean isAvailable( Date referenceDate )
  {
    return DateTimeUtil.isWithinPeriod( getEffectiveDate(), getExpirationDate(), referenceDate);
  }

  private Date getExpirationDate()
  {
    IndustryCode thisO = getOwner();
    return thisO.getExpirationDate(); 
  }

  private Date getEffectiveDate()
  {
    IndustryCode thisO = getOwner();
    return thisO.getEffectiveDate(); 
  }

}
