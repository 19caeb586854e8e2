/*
 * Gives typed access to the dated versions of a BAStateCov and their costs. Each method hands off
 * to an untyped base-class helper and casts or narrows what comes back, and every cost method
 * reaches the costs through the same BAStateCov.COSTS_PROP handle.
 */
package com.elnovio._generated.entity;

import com.elnovio.pl.system.entity.proxy.EffDatedVersionListImpl;

import entity.BAStateCov;
import entity.BAStateCovCost;
import entity.windowed.BAStateCovCostVersionList;
import entity.windowed.BAStateCovVersionList;

import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.effdate.EffDatedKey;

import java.util.Date;
import java.util.List;

public class BAStateCovVersionListImpl extends EffDatedVersionListImpl implements BAStateCovVersionList 
{
  public BAStateCovVersionListImpl( BAStateCov owner ){
    super( owner ) ;
  }

  /**
   * Builds the list from a bundle and an effective-dated key instead of an owner object.
   */
  public BAStateCovVersionListImpl( Bundle bundle, EffDatedKey eck ){
    super( bundle, eck ) ;
  }

  /**
   * Picks the version in effect on asOfDate through the base lookup, then casts it.
   */
  public BAStateCov AsOf( Date asOfDate ){
    return ( BAStateCov )getVersionAsOf( asOfDate ) ;
  }

  public List<? extends BAStateCovCost> CostsAsOf( Date asOfDate ){
    return getArrayAsOf( BAStateCov.COSTS_PROP.get(), asOfDate ) ;
  }

  /**
   * Writes under the same COSTS_PROP key that CostsAsOf and getCosts read.
   */
  public void addToCosts( BAStateCovCost bean ){
    addToArray( BAStateCov.COSTS_PROP.get(), bean ) ;
  }

  public List<? extends BAStateCov> getAllVersions(){
    return getAllVersionsUntyped() ;
  }

  public List<? extends BAStateCovCostVersionList> getCosts(){
    return getArray( BAStateCov.COSTS_PROP.get() ) ;
  }

}
