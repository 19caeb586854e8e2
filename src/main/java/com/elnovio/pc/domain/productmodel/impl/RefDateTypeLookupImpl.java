/*
 * Proxies a reference date type lookup entity that shares the common lookup interface but has no
 * target to look up.
 */
package com.elnovio.pc.domain.productmodel.impl;

import com.elnovio.pc.domain.productmodel.RefDateTypeLookupPublicMethods;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import entity.RefDateTypeLookup;

/**
 * Reference date type lookup; it has no lookup target key.
 **/

public class RefDateTypeLookupImpl extends AbstractEditableRetireableBeanProxy implements RefDateTypeLookupPublicMethods, LookupInternalMethods
{
  public RefDateTypeLookupImpl(RefDateTypeLookup owner)
  {
    super(owner);
  }

  @Override
  protected RefDateTypeLookup getOwner()
  {
    return (RefDateTypeLookup) super.getOwner();
  }

  @Override
  public Object getLookupTargetKey() {
     // Always throws, so generic lookup code must not ask this type for a target key.
     throw new UnsupportedOperationException("Can't get lookup target key on a RefDateTypeLookup");
   }
}
