/*
 * Clears the local product model's caches for any message passed in, without checking its type,
 * since the transport routes messages by class.
 */
package com.elnovio.pc.domain.productmodel.impl;

import com.elnovio.pc.system.dependency.PCDependencies;

import gw.api.system.PCLoggerCategory;

public class ProductModelClearCachesReceiver extends ProductModelMessageReceiver
{
  public void receive( ProductModelMessage message )
  {
    PCLoggerCategory.PRODUCT_MODEL.info( "Clearing product model caches" );
    ( (ProductModelImpl) PCDependencies.getProductModel() ).clearCaches();
  }
}
