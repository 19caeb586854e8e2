/*
 * Answers date questions for entities with an effective date and an optional expiration date,
 * where a null expiration means open-ended. isEffectiveAt treats the range as half-open: effective
 * inclusive, expiration exclusive.
 */
package com.elnovio.pc.domain.product.impl;

import com.elnovio.pc.domain.product.SimpleEffDatedPublicMethods;
import com.elnovio.pl.system.entity.aspect.AspectBase;

import entity.SimpleEffDated;

import java.util.Date;

/**
 * This class defines the methods for the SimpleEffDated aspect.
 */
public class SimpleEffDatedImpl extends AspectBase implements SimpleEffDatedPublicMethods
{
  public SimpleEffDatedImpl(SimpleEffDated owner)
  {
    super(owner);
  }

  protected SimpleEffDated getOwner()
  {
    return (SimpleEffDated) super.getOwner();
  }

  public boolean isEffectiveAt(Date date)
  {
    if (date == null)
      throw new IllegalArgumentException("Date cannot be null");

    Date effectiveDate = getEffectiveDate();

    if (effectiveDate == null)
      throw new IllegalArgumentException("Effective date cannot be null");

    // Example: effective day 10, expiration day 20. Day 9 gives false, days 10 and 19 give true,
    // and day 20 gives false.
    if (date.before(effectiveDate))
      return false;

    Date expDate = getExpirationDate();

    return expDate == null || date.before(expDate);
  }

  public boolean isEffective( Date start, Date end )
  {
    // True only if the range covers all of start..end, with both bounds inclusive. Example:
    // effective 10, expiration 20, start 10, end 20 gives true; the effective date is read through
    // the type's dynamic property.
    return ((Date)getFieldValue(SimpleEffDated.EFFECTIVEDATE_DYNPROP.get(getOwner().getIntrinsicType()))).compareTo(start) <= 0 &&  (getExpirationDate() == null || getExpirationDate().compareTo(end) >= 0);
  }

  private Date getExpirationDate()
  {
    return getOwner().getExpirationDate();
  }

  public boolean isOverlap( SimpleEffDated other )
  {
    // Two ranges overlap when the other starts before this one expires and expires after this one
    // starts. Ranges that only touch, such as the other expiring exactly at this effective date,
    // don't overlap.
    return (getOwner().getExpirationDate() == null || other.getEffectiveDate().before(getOwner().getExpirationDate()))
        && (other.getExpirationDate() == null || other.getExpirationDate().after(getOwner().getEffectiveDate()));
  }

  private Date getEffectiveDate(){
    return getOwner().getEffectiveDate();
  }

}
