/*
 * Thin proxy over a NameClearanceOffer that adds no behaviour beyond the base versionable proxy,
 * only narrowing getOwner to return the offer type.
 */
package com.elnovio.pc.domain.product.impl;

import com.elnovio.pc.domain.product.NameClearanceOfferPublicMethods;
import com.elnovio.pl.system.entity.proxy.AbstractVersionableBeanProxy;

import entity.NameClearanceOffer;

public class NameClearanceOfferImpl
  extends AbstractVersionableBeanProxy
  implements NameClearanceOfferPublicMethods
{
  public NameClearanceOfferImpl( NameClearanceOffer owner )
  {
    super( owner );
  }

  @Override
  protected NameClearanceOffer getOwner()
  {
    return (NameClearanceOffer) super.getOwner();
  }
}
