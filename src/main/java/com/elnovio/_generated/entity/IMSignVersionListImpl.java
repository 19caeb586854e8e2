/*
 * Gives a typed view of an IMSign's versions and its Coverages array through inherited
 * EffDatedVersionListImpl helpers. Each Coverages element is an IMSignCov, whose version list is
 * IMSignCovVersionList. So getCoverages leads into the per-coverage lists that expose Costs. An
 * instance is built from an owning IMSign or from a Bundle and EffDatedKey.
 */
package com.elnovio._generated.entity;

import com.elnovio.pl.system.entity.proxy.EffDatedVersionListImpl;

import entity.IMSign;
import entity.IMSignCov;
import entity.windowed.IMSignCovVersionList;
import entity.windowed.IMSignVersionList;

import gw.entity.IArrayPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.effdate.EffDatedKey;

import java.util.Date;
import java.util.List;

public class IMSignVersionListImpl extends EffDatedVersionListImpl implements IMSignVersionList
{
  public IMSignVersionListImpl(final IMSign owner)
  {
    super(owner);
  }

  public IMSignVersionListImpl(final Bundle bundle, final EffDatedKey key)
  {
    super(bundle, key);
  }

  public IMSign AsOf(final Date date)
  {
    return (IMSign)getVersionAsOf(date);
  }

  public List<? extends IMSignCovVersionList> getCoverages()
  {
    return getArray((IArrayPropertyInfo) IMSign.COVERAGES_PROP.get());
  }

  public List<? extends IMSignCov> CoveragesAsOf(final Date date)
  {
    // Returns IMSignCov entities for the given date rather than their version lists.
    return getArrayAsOf((IArrayPropertyInfo) IMSign.COVERAGES_PROP.get(), date);
  }

  public void addToCoverages(final IMSignCov bean)
  {
    addToArray((IArrayPropertyInfo) IMSign.COVERAGES_PROP.get(),bean);
  }

  public List <? extends IMSign> getAllVersions()
  {
    // This generic cast is unchecked, so the element type is not verified here.
    return (List <? extends IMSign>) getAllVersionsUntyped();
  }

}
