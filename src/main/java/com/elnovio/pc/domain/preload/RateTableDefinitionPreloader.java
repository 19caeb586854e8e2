/*
 * Preloads child arrays for a set of RateTableDefinition beans. Each load method loads one array
 * property for all the beans and wraps the children in their own preloader, so calls can chain,
 * for example loadMatchOps().loadParams().
 */
package com.elnovio.pc.domain.preload;

import com.elnovio.commons.preload.PreloaderBase;

import entity.RateTableDefinition;

import gw.entity.IArrayPropertyInfo;

/**
 * Generated preloader class for entity.RateTableDefinition
 */
public class RateTableDefinitionPreloader
  extends PreloaderBase<RateTableDefinition>
{
  public RateTableDefinitionPreloader(Iterable<RateTableDefinition> beans)
  {
    super(beans);
  }
  
  public RateTableMatchOpPreloader loadMatchOps()
  {
    return new RateTableMatchOpPreloader(loadArray((IArrayPropertyInfo) RateTableDefinition.MATCHOPS_PROP.get()));
  }
  
  /**
   * The factors array holds RateTableColumn beans, so it returns the column preloader.
   */
  public RateTableColumnPreloader loadFactors()
  {
    return new RateTableColumnPreloader(loadArray((IArrayPropertyInfo) RateTableDefinition.FACTORS_PROP.get()));
  }
  
  
}
