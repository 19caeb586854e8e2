/*
 * Wraps a ClaimSet entity as a versionable bean proxy and adds one claims filter slot that callers
 * set and read back unchanged.
 */
package com.elnovio.pc.domain.losshistory.impl;

import com.elnovio.pc.domain.losshistory.ClaimSetPublicMethods;
import com.elnovio.pl.system.entity.proxy.AbstractVersionableBeanProxy;

import entity.ClaimSet;

public class ClaimSetImpl extends AbstractVersionableBeanProxy
  implements ClaimSetPublicMethods
{
  /**
   * This field belongs to this proxy instance rather than to the owning ClaimSet, and it is null
   * until setClaimsFilter is called.
   */
  Object claimFilter;

  public ClaimSetImpl(ClaimSet owner) {
    super(owner);
  }

  protected ClaimSet getOwner()
  {
    return ((ClaimSet)super.getOwner());
  }

  public void setClaimsFilter(Object param)
  {
    this.claimFilter = param;
  }

  public Object getClaimsFilter()
  {
    return this.claimFilter;
  }
}
