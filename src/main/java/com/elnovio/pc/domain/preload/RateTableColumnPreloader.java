/*
 * Preloader for RateTableColumn beans that adds nothing to PreloaderBase; the other rate table
 * preloaders return it for column arrays.
 */
package com.elnovio.pc.domain.preload;

import com.elnovio.commons.preload.PreloaderBase;

import entity.RateTableColumn;

/**
 * Generated preloader class for entity.RateTableColumn
 */
public class RateTableColumnPreloader
  extends PreloaderBase<RateTableColumn>
{
  public RateTableColumnPreloader(Iterable<RateTableColumn> beans)
  {
    super(beans);
  }
  
}
