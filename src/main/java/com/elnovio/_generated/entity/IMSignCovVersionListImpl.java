/*
 * Gives a typed view of an IMSignCov's versions and its Costs array by forwarding each call to
 * helpers inherited from EffDatedVersionListImpl. getCosts, CostsAsOf and addToCosts all pass the
 * same Costs property descriptor, so they act on one array. An instance is built from an owning
 * IMSignCov or from a Bundle and EffDatedKey.
 */
package com.elnovio._generated.entity;

import com.elnovio.pl.system.entity.proxy.EffDatedVersionListImpl;

import entity.IMSignCov;
import entity.IMSignCovCost;
import entity.windowed.IMSignCovCostVersionList;
import entity.windowed.IMSignCovVersionList;

import gw.entity.IArrayPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.effdate.EffDatedKey;

import java.util.Date;
import java.util.List;

public class IMSignCovVersionListImpl extends EffDatedVersionListImpl implements IMSignCovVersionList
{
  public IMSignCovVersionListImpl(final IMSignCov owner)
  {
    super(owner);
  }

  public IMSignCovVersionListImpl(final Bundle bundle, final EffDatedKey key)
  {
    super(bundle, key);
  }

  public IMSignCov AsOf(final Date date)
  {
    // The cast throws ClassCastException if the inherited lookup returns a non-IMSignCov.
    return (IMSignCov)getVersionAsOf(date);
  }

  public List<? extends IMSignCovCostVersionList> getCosts()
  {
    return getArray((IArrayPropertyInfo) IMSignCov.COSTS_PROP.get());
  }

  public List<? extends IMSignCovCost> CostsAsOf(final Date date)
  {
    return getArrayAsOf((IArrayPropertyInfo) IMSignCov.COSTS_PROP.get(), date);
  }

  public void addToCosts(final IMSignCovCost bean)
  {
    addToArray((IArrayPropertyInfo) IMSignCov.COSTS_PROP.get(),bean);
  }

  public List <? extends IMSignCov> getAllVersions()
  {
    // This generic cast is unchecked, so the element type is not verified here.
    return (List <? extends IMSignCov>) getAllVersionsUntyped();
  }

}
