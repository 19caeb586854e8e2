/*
 * Gives a typed view over the effective-dated versions of one BusinessOwnersCov by delegating
 * every call to EffDatedVersionListImpl and casting the results. The cost methods pass the Costs
 * array property, read from COSTS_PROP and cast to IArrayPropertyInfo, to the inherited array
 * helpers.
 */
package com.elnovio._generated.entity;

import com.elnovio.pl.system.entity.proxy.EffDatedVersionListImpl;

import entity.BOPCovCost;
import entity.BusinessOwnersCov;
import entity.windowed.BOPCovCostVersionList;
import entity.windowed.BusinessOwnersCovVersionList;

import gw.entity.IArrayPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.effdate.EffDatedKey;

import java.util.Date;
import java.util.List;

public class BusinessOwnersCovVersionListImpl extends EffDatedVersionListImpl implements BusinessOwnersCovVersionList {

  public BusinessOwnersCovVersionListImpl(BusinessOwnersCov base) {
    super(base);
  }

  public BusinessOwnersCovVersionListImpl(Bundle bundle, EffDatedKey key) {
    super(bundle, key);
  }

  @Override
  public BusinessOwnersCov AsOf(Date asOfTime) {
    // The cast relies on the version found for asOfTime being a BusinessOwnersCov; any other type
    // throws ClassCastException.
    return(BusinessOwnersCov)getVersionAsOf(asOfTime);
  }

  @Override
  public java.util.List<? extends BOPCovCost> CostsAsOf(Date asOfTime) {
    return getArrayAsOf((IArrayPropertyInfo) BusinessOwnersCov.COSTS_PROP.get(), asOfTime);
  }

  @Override
  public void addToCosts(BOPCovCost bean) {
    addToArray((IArrayPropertyInfo) BusinessOwnersCov.COSTS_PROP.get(), bean);
  }

  @Override
  public java.util.List<? extends BusinessOwnersCov> getAllVersions() {
    // Unchecked generic cast: elements are not checked here.
    return(java.util.List<? extends BusinessOwnersCov>) getAllVersionsUntyped();
  }

  @Override
  public java.util.List<? extends BOPCovCostVersionList> getCosts() {
    return getArray((IArrayPropertyInfo) BusinessOwnersCov.COSTS_PROP.get());
  }
}
