/*
 * Wraps the effective-dated version history of a BusinessVehicleCov in typed methods, each a
 * single call into EffDatedVersionListImpl. The methods that touch costs resolve the Costs array
 * property from COSTS_PROP and hand it to the generic array helpers, so the property lookup
 * happens on every call.
 */
package com.elnovio._generated.entity;

import com.elnovio.pl.system.entity.proxy.EffDatedVersionListImpl;

import entity.BusinessVehicleCov;
import entity.BusinessVehicleCovCost;
import entity.windowed.BusinessVehicleCovCostVersionList;
import entity.windowed.BusinessVehicleCovVersionList;

import gw.entity.IArrayPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.effdate.EffDatedKey;

import java.util.Date;
import java.util.List;

public class BusinessVehicleCovVersionListImpl extends EffDatedVersionListImpl implements BusinessVehicleCovVersionList {

  public BusinessVehicleCovVersionListImpl(BusinessVehicleCov base) {
    super(base);
  }

  /**
   * Builds the list from a bundle and key rather than from an existing BusinessVehicleCov.
   */
  public BusinessVehicleCovVersionListImpl(Bundle bundle, EffDatedKey key) {
    super(bundle, key);
  }

  @Override
  public BusinessVehicleCov AsOf(Date asOfTime) {
    return(BusinessVehicleCov)getVersionAsOf(asOfTime);
  }

  @Override
  public java.util.List<? extends BusinessVehicleCovCost> CostsAsOf(Date asOfTime) {
    return getArrayAsOf((IArrayPropertyInfo) BusinessVehicleCov.COSTS_PROP.get(), asOfTime);
  }

  @Override
  public void addToCosts(BusinessVehicleCovCost bean) {
    addToArray((IArrayPropertyInfo) BusinessVehicleCov.COSTS_PROP.get(), bean);
  }

  @Override
  public java.util.List<? extends BusinessVehicleCov> getAllVersions() {
    // The untyped list is cast without checking its elements, so a wrong element type fails only
    // when read.
    return(java.util.List<? extends BusinessVehicleCov>) getAllVersionsUntyped();
  }

  @Override
  public java.util.List<? extends BusinessVehicleCovCostVersionList> getCosts() {
    return getArray((IArrayPropertyInfo) BusinessVehicleCov.COSTS_PROP.get());
  }
}
