/*
 * Gives a typed view over the effective-dated versions of one hired-special-peril coverage, built
 * either from a bundle and key or from an existing bean. Each method delegates to the untyped base
 * list and casts the result, and it uses the coverage's COSTS array property to reach the cost
 * children.
 */
package com.elnovio._generated.entity;

import com.elnovio.pl.system.entity.proxy.EffDatedVersionListImpl;

import entity.BAHiredSpecPerilCov;
import entity.BAStateCovCost;
import entity.windowed.BAHiredSpecPerilCovVersionList;
import entity.windowed.BAStateCovCostVersionList;

import gw.entity.IArrayPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.effdate.EffDatedKey;

public class BAHiredSpecPerilCovVersionListImpl extends EffDatedVersionListImpl implements BAHiredSpecPerilCovVersionList
{
  public BAHiredSpecPerilCovVersionListImpl( Bundle bundle, EffDatedKey key )
  {
    super( bundle, key);
  }

  public BAHiredSpecPerilCovVersionListImpl( BAHiredSpecPerilCov bean )
  {
    super( bean);
  }

  /**
   * Returns the version in effect on the given date, cast to the coverage type.
   */
  public BAHiredSpecPerilCov AsOf ( java.util.Date date )
  {
    return (BAHiredSpecPerilCov) getVersionAsOf( date );
  }

  public java.util.List<? extends BAStateCovCost>  CostsAsOf(java.util.Date effDate)
  {
    return getArrayAsOf((IArrayPropertyInfo) BAHiredSpecPerilCov.COSTS_PROP.get(), (effDate));
  }

  public void addToCosts(BAStateCovCost element) {addToArray((IArrayPropertyInfo) BAHiredSpecPerilCov.COSTS_PROP.get(), element); }


  public java.util.List<? extends BAHiredSpecPerilCov> getAllVersions() {
    return (java.util.List<? extends BAHiredSpecPerilCov>) getAllVersionsUntyped();
  }

  /**
   * Unlike CostsAsOf, this returns per-cost version lists across all dates instead of the cost
   * rows in effect on one date.
   */
  public java.util.List<? extends BAStateCovCostVersionList>  getCosts()
  {
    return ( java.util.List<? extends BAStateCovCostVersionList> ) getArray((IArrayPropertyInfo) BAHiredSpecPerilCov.COSTS_PROP.get());
  }

}
