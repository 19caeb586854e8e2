/*
 * Preloader for RateTableMatchOp beans, reached through RateTableDefinitionPreloader.loadMatchOps.
 * loadParams loads each match op's params array and returns those RateTableColumn children in
 * their own preloader.
 */
package com.elnovio.pc.domain.preload;

import com.elnovio.commons.preload.PreloaderBase;

import entity.RateTableMatchOp;

import gw.entity.IArrayPropertyInfo;

/**
 * Generated preloader class for entity.RateTableMatchOp
 */
public class RateTableMatchOpPreloader
  extends PreloaderBase<RateTableMatchOp>
{
  public RateTableMatchOpPreloader(Iterable<RateTableMatchOp> beans)
  {
    super(beans);
  }
  
  public RateTableColumnPreloader loadParams()
  {
    return new RateTableColumnPreloader(loadArray((IArrayPropertyInfo) RateTableMatchOp.PARAMS_PROP.get()));
  }
  
  
}
