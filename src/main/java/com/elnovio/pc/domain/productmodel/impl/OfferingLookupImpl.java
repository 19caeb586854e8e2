/*
 * Backs an OfferingLookup entity and exposes, as its lookup target key, the Offering pattern whose
 * public ID equals the entity's stored offering code.
 */
package com.elnovio.pc.domain.productmodel.impl;

import com.elnovio.pc.domain.productmodel.OfferingLookupPublicMethods;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import entity.OfferingLookup;

import gw.api.productmodel.Offering;

public class OfferingLookupImpl extends AbstractEditableRetireableBeanProxy implements OfferingLookupPublicMethods, LookupInternalMethods
{
  public OfferingLookupImpl( final OfferingLookup owner )
  {
    super( owner );
  }

  protected OfferingLookup getOwner()
  {
    return (OfferingLookup) super.getOwner();
  }

  // callback required by LookupInternalMethods
  public Object getLookupTargetKey()
  {
    return getOffering();
  }

  private Offering getOffering()
  {
    // Nothing is cached: every call reads the owner's current offering code and looks the pattern
    // up again, so a changed code takes effect at once.
    return gw.api.productmodel.OfferingLookup.getByPublicID( getOfferingCode() );
  }

  private String getOfferingCode()
  {
    return getOwner().getOfferingCode();
  }
}
